package it.valsavik.ambrogiolibrary.communication.protocol;

import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every protocol object: commands, notifications, structs and arrays.
 * <p>
 * A subclass holds its values in numbered slots: getArgs (and, for commands, getReps) returns the
 * value of slot mArgIndex, null past the last one, and update stores a decoded value in that slot.
 * Encoding walks the slots from 0 and writes each value by its runtime type, big-endian: Byte 1
 * byte, Short 2, Integer 4, Long 8, a ByteBuffer its whole capacity, a nested ProtocolObj its own
 * slots. Decoding walks the same slots, reads a value of the type the slot holds and hands it to
 * update; nested objects are decoded in place. Decoding stops quietly where the data ends, leaving
 * the remaining slots at their defaults.
 */
public abstract class ProtocolObj {

    protected int mArgIndex;

    protected ProtocolObj() {
    }

    protected void resetArgIndex() {
        mArgIndex = 0;
    }

    /** Sets every slot to its default, then copies args into the slots by position. */
    public abstract void init(Object... args) throws InstantiationException, IllegalAccessException;

    protected abstract Object getArgs();

    public abstract void update(Object value);

    /** The slots that encode() writes and decode() reads. */
    protected Object slot() {
        return getArgs();
    }

    public byte[] encode() {
        ByteBuffer out = ByteBuffer.allocate(size());
        writeTo(out);
        return out.array();
    }

    public void decode(byte[] data) {
        if (data != null) {
            readFrom(ByteBuffer.wrap(data));
        }
    }

    int size() {
        int size = 0;
        for (mArgIndex = 0; ; mArgIndex++) {
            Object value = slot();
            if (value == null) {
                break;
            }
            size += sizeOf(value);
        }
        resetArgIndex();
        return size;
    }

    void writeTo(ByteBuffer out) {
        for (mArgIndex = 0; ; mArgIndex++) {
            Object value = slot();
            if (value == null) {
                break;
            }
            int index = mArgIndex;
            write(out, value);
            mArgIndex = index;
        }
        resetArgIndex();
    }

    /** Returns false where the data ran out. */
    boolean readFrom(ByteBuffer in) {
        try {
            for (mArgIndex = 0; ; mArgIndex++) {
                Object current = slot();
                if (current == null) {
                    return true;
                }
                int index = mArgIndex;
                Object value = read(in, current);
                mArgIndex = index;
                if (value == null) {
                    return false;
                }
                update(value);
            }
        } finally {
            resetArgIndex();
        }
    }

    static int sizeOf(Object value) {
        if (value instanceof Byte || value instanceof Boolean) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer || value instanceof Float) return 4;
        if (value instanceof Long || value instanceof Double) return 8;
        if (value instanceof ByteBuffer) return ((ByteBuffer) value).capacity();
        if (value instanceof ProtocolObj) return ((ProtocolObj) value).size();
        throw new IllegalArgumentException("No wire form for " + value.getClass().getName());
    }

    static void write(ByteBuffer out, Object value) {
        if (value instanceof Byte) out.put((Byte) value);
        else if (value instanceof Boolean) out.put((byte) ((Boolean) value ? 1 : 0));
        else if (value instanceof Short) out.putShort((Short) value);
        else if (value instanceof Integer) out.putInt((Integer) value);
        else if (value instanceof Long) out.putLong((Long) value);
        else if (value instanceof Float) out.putFloat((Float) value);
        else if (value instanceof Double) out.putDouble((Double) value);
        else if (value instanceof ByteBuffer) {
            ByteBuffer b = (ByteBuffer) value;
            byte[] bytes = new byte[b.capacity()];
            ByteBuffer copy = b.duplicate();
            copy.clear();
            copy.get(bytes);
            out.put(bytes);
        } else if (value instanceof ProtocolObj) ((ProtocolObj) value).writeTo(out);
        else throw new IllegalArgumentException("No wire form for " + value.getClass().getName());
    }

    /** A value of current's type read from in, or null when in holds too few bytes. */
    static Object read(ByteBuffer in, Object current) {
        try {
            if (current instanceof Byte) return in.get();
            if (current instanceof Boolean) return in.get() != 0;
            if (current instanceof Short) return in.getShort();
            if (current instanceof Integer) return in.getInt();
            if (current instanceof Long) return in.getLong();
            if (current instanceof Float) return in.getFloat();
            if (current instanceof Double) return in.getDouble();
            if (current instanceof ByteBuffer) {
                int capacity = ((ByteBuffer) current).capacity();
                ByteBuffer b = ByteBuffer.allocate(capacity);
                int n = Math.min(capacity, in.remaining());
                if (n == 0) {
                    return null;
                }
                byte[] bytes = new byte[n];
                in.get(bytes);
                b.put(bytes);
                b.rewind();
                return b;
            }
        } catch (BufferUnderflowException e) {
            return null;
        }
        if (current instanceof ProtocolObj) {
            if (!in.hasRemaining()) {
                return null;
            }
            ((ProtocolObj) current).readFrom(in);
            return current;
        }
        throw new IllegalArgumentException("No wire form for " + current.getClass().getName());
    }

    /** The value of the public static final byte Code of cls. */
    static byte codeOf(Class<?> cls) {
        try {
            Field f = cls.getField("Code");
            return f.getByte(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(cls.getName() + " has no public static byte Code", e);
        }
    }

    /**
     * A command: encode() gives its code followed by its arguments (getArgs); decode(reply) reads
     * the reply payload into its replies (getReps, stored through update).
     */
    public abstract static class ProtocolCommand extends ProtocolObj {
        private final byte code;
        private boolean readingArgs;

        protected ProtocolCommand(byte code) throws InstantiationException, IllegalAccessException {
            this.code = code;
            init();
            resetArgIndex();
        }

        /** A command whose replies are decoded from rawReply. */
        protected ProtocolCommand(byte[] rawReply) throws InstantiationException, IllegalAccessException {
            this.code = codeOf(getClass());
            init();
            resetArgIndex();
            decode(rawReply);
        }

        protected ProtocolCommand(byte code, Object... args) throws InstantiationException, IllegalAccessException {
            this.code = code;
            init(args);
            resetArgIndex();
        }

        public byte getCode() {
            return code;
        }

        protected Object getReps() {
            return null;
        }

        @Override
        protected Object slot() {
            return readingArgs ? getArgs() : getReps();
        }

        @Override
        public byte[] encode() {
            readingArgs = true;
            try {
                byte[] args = super.encode();
                byte[] out = new byte[args.length + 1];
                out[0] = code;
                System.arraycopy(args, 0, out, 1, args.length);
                return out;
            } finally {
                readingArgs = false;
            }
        }

        @Override
        public void decode(byte[] reply) {
            readingArgs = false;
            super.decode(reply);
        }

        /** The reply payload, as the peer that answers this command sends it. */
        public byte[] encodeReply() {
            readingArgs = false;
            return super.encode();
        }

        /**
         * The peer's side of decode: reads the arguments that follow the code byte and sets them
         * through init, as a caller passing them to the constructor would.
         */
        public void decodeArgs(byte[] args) throws InstantiationException, IllegalAccessException {
            List<Object> values = new ArrayList<>();
            ByteBuffer in = ByteBuffer.wrap(args != null ? args : new byte[0]);
            readingArgs = true;
            try {
                for (mArgIndex = 0; ; mArgIndex++) {
                    Object current = getArgs();
                    if (current == null) {
                        break;
                    }
                    int index = mArgIndex;
                    Object value = read(in, current);
                    mArgIndex = index;
                    if (value == null) {
                        break;
                    }
                    values.add(value);
                }
            } finally {
                readingArgs = false;
                resetArgIndex();
            }
            init(values.toArray());
            resetArgIndex();
        }
    }

    /**
     * An unsolicited message: its code, then its arguments, which decode from the payload that
     * follows the code.
     */
    public abstract static class ProtocolNotification extends ProtocolObj {
        private final byte code;

        protected ProtocolNotification(byte code) throws InstantiationException, IllegalAccessException {
            this.code = code;
            init();
            resetArgIndex();
        }

        protected ProtocolNotification(byte[] payload) throws InstantiationException, IllegalAccessException {
            this.code = codeOf(getClass());
            init();
            resetArgIndex();
            decode(payload);
        }

        protected ProtocolNotification(byte code, Object... args) throws InstantiationException, IllegalAccessException {
            this.code = code;
            init(args);
            resetArgIndex();
        }

        /** The code as an unsigned number, 0..255. */
        public int getCode() {
            return code & 0xFF;
        }
    }

    /** A record of values, nested in commands, notifications and other structs. */
    public abstract static class ProtocolStruct extends ProtocolObj {

        protected ProtocolStruct() throws InstantiationException, IllegalAccessException {
            init();
            resetArgIndex();
        }

        protected ProtocolStruct(byte[] data) throws InstantiationException, IllegalAccessException {
            init();
            resetArgIndex();
            decode(data);
        }

        protected ProtocolStruct(Object... values) throws InstantiationException, IllegalAccessException {
            init(values);
            resetArgIndex();
        }
    }

    /**
     * A fixed number of items of one type: Byte, Short, Integer, or a ProtocolObj subclass with a
     * public no-argument constructor.
     */
    public static class ProtocolArray<T> extends ProtocolObj {
        private final Class<T> cls;
        private final List<T> items;

        public ProtocolArray(int size, Class<T> cls) throws InstantiationException, IllegalAccessException {
            this.cls = cls;
            this.items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add(null);
            }
            init();
        }

        public ProtocolArray(int size, Class<T> cls, byte[] buffer) throws InstantiationException, IllegalAccessException {
            this(size, cls);
            decode(buffer);
        }

        public ProtocolArray(int size, Class<T> cls, Object... values) throws InstantiationException, IllegalAccessException {
            this(size, cls);
            init(values);
        }

        /** Every item to its default (0, or a new instance), then values copied in by position. */
        @Override
        @SuppressWarnings("unchecked")
        public void init(Object... values) throws InstantiationException, IllegalAccessException {
            for (int i = 0; i < items.size(); i++) {
                items.set(i, defaultItem());
            }
            if (values != null) {
                for (int i = 0; i < values.length && i < items.size(); i++) {
                    items.set(i, (T) values[i]);
                }
            }
            resetArgIndex();
        }

        @SuppressWarnings("unchecked")
        private T defaultItem() throws InstantiationException, IllegalAccessException {
            if (cls == Byte.class) return (T) Byte.valueOf((byte) 0);
            if (cls == Short.class) return (T) Short.valueOf((short) 0);
            if (cls == Integer.class) return (T) Integer.valueOf(0);
            if (cls == Long.class) return (T) Long.valueOf(0);
            return cls.newInstance();
        }

        @Override
        protected Object getArgs() {
            return mArgIndex < items.size() ? items.get(mArgIndex) : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void update(Object value) {
            if (mArgIndex < items.size()) {
                items.set(mArgIndex, (T) value);
            }
        }

        public T getItem(int index) {
            return items.get(index);
        }

        public void setItem(int index, T item) {
            items.set(index, item);
        }

        public List<T> getItems() {
            return items;
        }
    }
}
