/*
 * Declares the remote service's commands, one nested ProtocolObj command per request, all built
 * the same way. Each init first gives every argument and reply field a zero default, with fresh
 * arrays and buffers where the field is one, then copies the constructor's args into the argument
 * fields by position. getArgs and getReps return the field at the current mArgIndex, and update
 * stores a value into the reply field at that index. The case numbers therefore fix each field's
 * position, and any index past the last gives null or is dropped. Menu commands take an entry
 * number, sel, and OptionNext, OptionDown and OptionUp answer with the next entry number to ask
 * about, while the config commands name the phone by btid instead of uuid.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The remote service of the AM2000 robots (service 0x83): pairing a phone, its keyboard, the setup
 * menu and the configuration (EEPROM), read and written in blocks of 8 bytes. Every command but
 * EraseErrors carries the id of the paired phone (Client.getUUID, 6 bytes).
 */
public class Remote {

    // PairRequest -----------------------------------------------------------
    /**
     * Asks to pair this phone (its 6-byte id) with the robot. result: 0 while the robot's owner has
     * not accepted the phone, else the remote protocol version (1 to 3; higher: a protocol this app
     * doesn't speak).
     */
    public static class PairRequest extends ProtocolObj.ProtocolCommand {
        /**
         * Remote codes run from 0x20 to 0x3d. 0x20 is also the boot loader's Poll code, so a code
         * names a command only within its service.
         */
        public static final byte Code = (byte) 0x20;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;

        // replies
        public Byte resultRep;

        public PairRequest() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * Unlike the other two constructors, this one passes no Code, only the raw bytes.
         */
        public PairRequest(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * args[0] must be the 6-entry uuid array.
         */
        public PairRequest(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each init makes a new array, so commands built without args never share one uuid
            // object.
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // 0 is the not-yet-accepted value, so an unanswered request reads as waiting, not as
            // paired.
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop borrows mArgIndex as its counter. Elements after the uuid match no case
                // and are ignored, and a non-array first element throws ClassCastException.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The cast is unchecked: the element type is erased, so only the
                            // ProtocolArray class is checked here.
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // The init loop leaves mArgIndex at 1 for one argument, and 1 falls through to null
            // here.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Versions 1 to 3 fit well below 127, so they read the same in this signed
                    // Byte with no masking.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Keypress --------------------------------------------------------------
    /**
     * A key of the robot's keyboard pressed from a paired phone (drive keys: 'L', 'R', 'P', 'H',
     * 'S'...); ok is 0xFF when taken.
     */
    public static class Keypress extends ProtocolObj.ProtocolCommand {
        /**
         * 0x21 is also the boot service's Version code.
         */
        public static final byte Code = (byte) 0x21;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * One byte per key: a char such as 'L' has to be passed as (byte) 'L', which is 0x4C.
         */
        public Byte keyArg;

        // replies
        public Byte okRep;

        public Keypress() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Keypress(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Keypress(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // Key 0 is kept unless args[1] supplies a key.
            keyArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the key. A third element matches no case and is
                // ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Passing 'L' straight into the varargs autoboxes it to Character, and
                            // this cast then throws ClassCastException, so cast to byte first.
                            keyArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Arguments come out in the order uuid, then key, and index 2 or higher gives null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return keyArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The one reply is at index 0, and other indexes give null.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF arrives in a signed Byte as -1, so compare with (byte) 0xFF, not with
                    // the int 0xFF.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // MenuEntry -------------------------------------------------------------
    /**
     * Enters the robot's setup menu; ok is 0xFF when entered.
     */
    public static class MenuEntry extends ProtocolObj.ProtocolCommand {
        /**
         * 0x22 is also the boot service's Run code.
         */
        public static final byte Code = (byte) 0x22;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;

        // replies
        public Byte okRep;

        public MenuEntry() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MenuEntry(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Only args[0], the uuid array, is read, and further elements are ignored.
         */
        public MenuEntry(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A fresh 6-entry array each time, replaced by args[0] when one is given.
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // The default 0 is not 0xFF, so an unanswered command reads as not entered.
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // With one argument the loop ends with mArgIndex at 1, past the only case of
                // getArgs below.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The cast checks only the ProtocolArray class, because the element
                            // type is erased.
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 0, the uuid, is the only argument, and other indexes give null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Any byte but 0xFF, including the default 0, means the menu was not entered.
                    // In Java, 0xFF is held here as -1.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // MenuExit --------------------------------------------------------------
    /**
     * Leaves the robot's setup menu; ok is 0xFF when left.
     */
    public static class MenuExit extends ProtocolObj.ProtocolCommand {
        /**
         * 0x23 follows MenuEntry's 0x22.
         */
        public static final byte Code = (byte) 0x23;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;

        // replies
        public Byte okRep;

        public MenuExit() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MenuExit(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * args[0] must be the uuid array, and later elements are ignored.
         */
        public MenuExit(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A new array per init, so no default uuid is shared between commands.
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // The default 0 reads as not left until update stores the real reply.
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop counts with the shared mArgIndex and leaves it at args.length, past the
                // single argument case.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // A wrongly typed element throws ClassCastException here, but the
                            // element type of the array is not checked because of erasure.
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Only index 0 is an argument, and every other index returns null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Success is 0xFF, which is (byte) -1 in this signed field.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionNext ------------------------------------------------------------
    /**
     * The menu entry after sel on the same level (sel itself at the end of the level).
     */
    public static class OptionNext extends ProtocolObj.ProtocolCommand {
        /**
         * OptionNext, OptionDown and OptionUp share the same argument layout: uuid, then sel. Only
         * the reply field differs.
         */
        public static final byte Code = (byte) 0x24;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry number to start from. The reply repeats sel at the end of a level, so when
         * next_id equals the sel sent, the level is done.
         */
        public Byte selArg;

        // replies
        public Byte next_idRep;

        public OptionNext() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionNext(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionNext(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // The default entry 0 is sent unless args[1] names another.
            selArg = (byte) 0;
            next_idRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry. A third element matches no case and
                // is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The entry must be a Byte. A plain int such as 5 autoboxes to Integer
                            // and throws here, so pass (byte) 5.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, then sel, and index 2 or higher gives null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The single reply sits at index 0, and other indexes give null.
            switch (mArgIndex) {
                case 0: {
                    return next_idRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Sending next_id back as sel walks a level. For example, sel 7 answered by 7
                    // means 7 was the last entry.
                    next_idRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionDown ------------------------------------------------------------
    /**
     * The first entry under sel.
     */
    public static class OptionDown extends ProtocolObj.ProtocolCommand {
        /**
         * 0x25 sits between OptionNext (0x24) and OptionUp (0x26).
         */
        public static final byte Code = (byte) 0x25;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry whose first child is wanted.
         */
        public Byte selArg;

        // replies
        public Byte child_idRep;

        public OptionDown() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionDown(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionDown(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // Entry 0 is the default unless args[1] gives one.
            selArg = (byte) 0;
            child_idRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Elements after the entry match no case and are dropped, and the loop leaves
                // mArgIndex at args.length.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so an int literal needs a (byte) cast before it is
                            // passed.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 0 returns the uuid, index 1 returns sel, and any other index returns null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return child_idRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The child's number can be sent as sel to OptionNext to walk the level below,
                    // or to OptionDown to go deeper.
                    child_idRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionUp --------------------------------------------------------------
    /**
     * The entry sel is under.
     */
    public static class OptionUp extends ProtocolObj.ProtocolCommand {
        /**
         * The reverse of OptionDown: it gives the entry that sel hangs under.
         */
        public static final byte Code = (byte) 0x26;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry whose parent is wanted.
         */
        public Byte selArg;

        // replies
        public Byte parent_idRep;

        public OptionUp() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionUp(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionUp(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // Entry 0 is used unless args[1] sets another.
            selArg = (byte) 0;
            parent_idRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop uses mArgIndex as its counter, so args beyond the entry are ignored and
                // the index ends at args.length.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // An int literal autoboxes to Integer and fails this cast, so pass a
                            // byte.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, then sel.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return parent_idRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Sending parent_id as sel moves back up one level of the menu.
                    parent_idRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionLabel -----------------------------------------------------------
    /**
     * The label of entry sel, as the robot's display shows it (16 characters).
     */
    public static class OptionLabel extends ProtocolObj.ProtocolCommand {
        /**
         * Label and string replies are both 16-byte buffers: see GetString.
         */
        public static final byte Code = (byte) 0x27;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry whose label is wanted.
         */
        public Byte selArg;

        // replies
        public ByteBuffer labelRep;

        public OptionLabel() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionLabel(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionLabel(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // ByteBuffer.allocate gives 16 zero bytes, with position 0 and limit 16.
            labelRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and any further element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so cast ints with (byte).
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The label is the only reply, at index 0.
            switch (mArgIndex) {
                case 0: {
                    return labelRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The decoded buffer replaces the default rather than being copied into it, so
                    // read its own position and limit instead of assuming 16 bytes.
                    labelRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // OptionType ------------------------------------------------------------
    /**
     * The type of entry sel (0x02 date, 0x03 time, 0x04 value, 0x05 and 0x08 single choice, 0x09
     * phone number, 0x11 cycle time, 0x13 text...).
     */
    public static class OptionType extends ProtocolObj.ProtocolCommand {
        /**
         * Reading the type first tells which of the Get and Set commands below fits the entry.
         */
        public static final byte Code = (byte) 0x28;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry whose type is wanted.
         */
        public Byte selArg;

        // replies
        public Byte typeRep;

        public OptionType() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionType(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionType(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            // Entry 0 is used unless args[1] gives one.
            selArg = (byte) 0;
            typeRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Elements past the entry match no case and are dropped.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so an Integer element throws ClassCastException
                            // here.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, then sel.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return typeRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Every listed type code is below 0x80, so it reads the same in this signed
                    // Byte, and a switch on it can use plain int cases.
                    typeRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetString -------------------------------------------------------------
    /**
     * The text of a text entry (16 characters).
     */
    public static class GetString extends ProtocolObj.ProtocolCommand {
        /**
         * GetString only reads text: none of the commands in this service writes a text entry.
         */
        public static final byte Code = (byte) 0x29;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the text entry.
         */
        public Byte selArg;

        // replies
        public ByteBuffer messageRep;

        public GetString() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetString(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetString(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // 16 zero bytes with position 0 and limit 16, the same size as an OptionLabel reply.
            messageRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and extra elements are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so pass (byte) n, not an int.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, then sel.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return messageRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // update puts the decoded buffer in place of the default, so its bounds come
                    // from the decoder, not from the allocate call above.
                    messageRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // OptionSingleGet -------------------------------------------------------
    /**
     * The chosen option of a single choice entry.
     */
    public static class OptionSingleGet extends ProtocolObj.ProtocolCommand {
        /**
         * OptionSingleGet and OptionSingleSet read and write the same single choice entry.
         */
        public static final byte Code = (byte) 0x2a;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the single choice entry.
         */
        public Byte selArg;

        // replies
        public Byte single_idRep;

        public OptionSingleGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionSingleGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionSingleGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // The default 0 stands until update stores the chosen option.
            single_idRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and later elements are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // An int literal autoboxes to Integer and fails this cast, so cast it
                            // to byte first.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, then sel.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return single_idRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The chosen option, in the same numbering that OptionSingleSet's new_sel
                    // takes.
                    single_idRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionSingleSet -------------------------------------------------------
    /**
     * Chooses an option of a single choice entry; ok is 0xFF when set.
     */
    public static class OptionSingleSet extends ProtocolObj.ProtocolCommand {
        /**
         * OptionSingleSet takes three arguments: uuid, the entry, and the option to choose.
         */
        public static final byte Code = (byte) 0x2b;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The single choice entry to change.
         */
        public Byte selArg;
        /**
         * The option to make the chosen one.
         */
        public Byte new_selArg;

        // replies
        public Byte okRep;

        public OptionSingleSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionSingleSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionSingleSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // Both numbers default to 0, so the choice a bare command sends is option 0 of entry
            // 0.
            new_selArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0, 1 and 2 map to uuid, sel and new_sel, and a fourth element is
                // ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Must be a Byte like sel, otherwise ClassCastException is thrown.
                            new_selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, then new_sel, and index 3 or higher gives null.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return new_selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, held here as -1, means the option was set.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionValueGet --------------------------------------------------------
    /**
     * A value entry: the value, its range and step, and its unit (8 characters).
     */
    public static class OptionValueGet extends ProtocolObj.ProtocolCommand {
        /**
         * Of the commands shown, this is the only one with five replies.
         */
        public static final byte Code = (byte) 0x2c;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the value entry.
         */
        public Byte selArg;

        // replies
        public Short valueRep;
        /**
         * value, min, max and step are signed 16-bit numbers, so each lies between -32768 and
         * 32767.
         */
        public Short minRep;
        public Short maxRep;
        public Short stepRep;
        /**
         * The unit text, 8 bytes.
         */
        public ByteBuffer descRep;

        public OptionValueGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionValueGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionValueGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            valueRep = (short) 0;
            minRep = (short) 0;
            maxRep = (short) 0;
            stepRep = (short) 0;
            // 8 zero bytes, with position 0 and limit 8.
            descRep = ByteBuffer.allocate(8);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry. This command takes no value argument.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so pass (byte) n.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Replies go by index: 0 value, 1 min, 2 max, 3 step, 4 unit, and 5 or higher gives
            // null.
            switch (mArgIndex) {
                case 0: {
                    return valueRep;
                }
                case 1: {
                    return minRep;
                }
                case 2: {
                    return maxRep;
                }
                case 3: {
                    return stepRep;
                }
                case 4: {
                    return descRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // For example, value 12 with min 0, max 20 and step 2 lets the value move in
                    // 2s, so OptionValueSet would send 14 after one step up.
                    valueRep = (Short) value;
                    break;
                }
                case 1: {
                    minRep = (Short) value;
                    break;
                }
                case 2: {
                    maxRep = (Short) value;
                    break;
                }
                case 3: {
                    stepRep = (Short) value;
                    break;
                }
                case 4: {
                    // The unit buffer is replaced, not filled, so its bounds are whatever the
                    // decoder produced.
                    descRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // OptionValueSet --------------------------------------------------------
    /**
     * Sets a value entry; ok is 0xFF when set.
     */
    public static class OptionValueSet extends ProtocolObj.ProtocolCommand {
        /**
         * The write side of OptionValueGet, taking a single 16-bit value.
         */
        public static final byte Code = (byte) 0x2d;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        public Byte selArg;
        /**
         * Must be a Short: a plain 14 autoboxes to Integer and throws in init, so pass (short) 14.
         */
        public Short valueArg;

        // replies
        public Byte okRep;

        public OptionValueSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionValueSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionValueSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // The value defaults to 0 unless args[2] gives one.
            valueArg = (short) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0, 1 and 2 hold uuid, sel and value, and a fourth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // This cast is where a wrongly boxed number fails.
                            valueArg = (Short) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, then value.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return valueArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The ok byte is 0xFF on success, which reads as -1 in Java.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionCycletimeGet ----------------------------------------------------
    /**
     * A work cycle entry: start and stop (seconds of the day) and the time format.
     */
    public static class OptionCycletimeGet extends ProtocolObj.ProtocolCommand {
        /**
         * Start and stop are ints, not shorts, because a day has up to 86399 seconds, far beyond
         * 32767.
         */
        public static final byte Code = (byte) 0x2e;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the work cycle entry.
         */
        public Byte selArg;

        // replies
        public Integer start_timeRep;
        public Integer stop_timeRep;
        /**
         * The time format byte comes back alongside the times.
         */
        public Byte time_formatRep;

        public OptionCycletimeGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionCycletimeGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionCycletimeGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            start_timeRep = 0;
            stop_timeRep = 0;
            // All three replies stay 0 until update stores them.
            time_formatRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and any further element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so an Integer element throws here.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Replies go by index: 0 start, 1 stop, 2 format.
            switch (mArgIndex) {
                case 0: {
                    return start_timeRep;
                }
                case 1: {
                    return stop_timeRep;
                }
                case 2: {
                    return time_formatRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    start_timeRep = (Integer) value;
                    break;
                }
                case 1: {
                    // For example, a stop of 61200 is 17:00, since 17 * 3600 = 61200.
                    stop_timeRep = (Integer) value;
                    break;
                }
                case 2: {
                    time_formatRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionCycletimeSet ----------------------------------------------------
    /**
     * Sets a work cycle entry (seconds of the day); result is 0xFF when set.
     */
    public static class OptionCycletimeSet extends ProtocolObj.ProtocolCommand {
        /**
         * The write side of OptionCycletimeGet, with the same units in seconds.
         */
        public static final byte Code = (byte) 0x2f;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        public Byte selArg;
        /**
         * Seconds since midnight: 09:15 is 9 * 3600 + 15 * 60 = 33300.
         */
        public Integer start_timeArg;
        /**
         * Same units as start, in the range 0 to 86399.
         */
        public Integer stop_timeArg;

        // replies
        public Byte resultRep;

        public OptionCycletimeSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionCycletimeSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionCycletimeSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            start_timeArg = 0;
            // Both times default to 0, which is midnight.
            stop_timeArg = 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 3 hold uuid, sel, start and stop, and a fifth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Must be an Integer. A long value or a short value would fail this
                            // cast.
                            start_timeArg = (Integer) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            stop_timeArg = (Integer) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, start, then stop.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return start_timeArg;
                }
                case 3: {
                    return stop_timeArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Here success is 0xFF, which is -1 as a signed byte, even though the field is
                    // called result.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionTimeGet ---------------------------------------------------------
    /**
     * A time entry.
     */
    public static class OptionTimeGet extends ProtocolObj.ProtocolCommand {
        /**
         * OptionTimeGet and OptionTimeSet handle a time entry as two separate bytes, unlike the
         * seconds used by the cycle commands.
         */
        public static final byte Code = (byte) 0x30;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the time entry.
         */
        public Byte selArg;

        // replies
        public Byte hourRep;
        public Byte minuteRep;

        public OptionTimeGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionTimeGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionTimeGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            hourRep = (byte) 0;
            // Both stay 0 until update stores the reply.
            minuteRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and later elements are dropped.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so cast ints to byte first.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Replies go by index: 0 hour, 1 minute.
            switch (mArgIndex) {
                case 0: {
                    return hourRep;
                }
                case 1: {
                    return minuteRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    hourRep = (Byte) value;
                    break;
                }
                case 1: {
                    // For example, 14:05 arrives as hour 14 and minute 5.
                    minuteRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionTimeSet ---------------------------------------------------------
    /**
     * Sets a time entry; ok is 0xFF when set.
     */
    public static class OptionTimeSet extends ProtocolObj.ProtocolCommand {
        /**
         * The write side of OptionTimeGet.
         */
        public static final byte Code = (byte) 0x31;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        public Byte selArg;
        /**
         * Must be a Byte: pass (byte) 14, not 14.
         */
        public Byte hourArg;
        /**
         * Must be a Byte as well.
         */
        public Byte minuteArg;

        // replies
        public Byte okRep;

        public OptionTimeSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionTimeSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionTimeSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            hourArg = (byte) 0;
            // Unset fields send 0, so giving only uuid and sel would write 00:00.
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 3 hold uuid, sel, hour and minute, and a fifth element is
                // ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // A plain int here throws ClassCastException because of autoboxing.
                            hourArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            minuteArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, hour, then minute.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return hourArg;
                }
                case 3: {
                    return minuteArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, which is -1 in this field, means the time was set.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionDateGet ---------------------------------------------------------
    /**
     * A date entry; the year counts from 2000.
     */
    public static class OptionDateGet extends ProtocolObj.ProtocolCommand {
        /**
         * The date is three separate bytes, with the year stored as an offset from 2000.
         */
        public static final byte Code = (byte) 0x32;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the date entry.
         */
        public Byte selArg;

        // replies
        public Byte dayRep;
        public Byte monthRep;
        /**
         * The year is the reply minus nothing: add 2000 to get it. For example, 7 means 2007.
         */
        public Byte yearRep;

        public OptionDateGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionDateGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionDateGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            dayRep = (byte) 0;
            monthRep = (byte) 0;
            // All three stay 0 until update stores the reply.
            yearRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and extra elements are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Replies go by index: 0 day, 1 month, 2 year, and 3 or higher gives null.
            switch (mArgIndex) {
                case 0: {
                    return dayRep;
                }
                case 1: {
                    return monthRep;
                }
                case 2: {
                    return yearRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    dayRep = (Byte) value;
                    break;
                }
                case 1: {
                    monthRep = (Byte) value;
                    break;
                }
                case 2: {
                    // A signed byte holds up to 127, so years past 2127 could not be read back as
                    // positive values.
                    yearRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionDateSet ---------------------------------------------------------
    /**
     * Sets a date entry (year from 2000); ok is 0xFF when set.
     */
    public static class OptionDateSet extends ProtocolObj.ProtocolCommand {
        /**
         * The write side of OptionDateGet, taking five arguments.
         */
        public static final byte Code = (byte) 0x33;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        public Byte selArg;
        /**
         * Must be a Byte, such as (byte) 9.
         */
        public Byte dayArg;
        public Byte monthArg;
        /**
         * Subtract 2000 from the year before sending: 2012 becomes 12.
         */
        public Byte yearArg;

        // replies
        public Byte okRep;

        public OptionDateSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionDateSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionDateSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            dayArg = (byte) 0;
            monthArg = (byte) 0;
            // Unset parts send 0, so a bare command writes day 0, month 0, year 2000.
            yearArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 4 hold uuid, sel, day, month and year, and a sixth element is
                // ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            dayArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            monthArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 4: {
                            // A plain int here autoboxes to Integer and throws.
                            yearArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, day, month, then year.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return dayArg;
                }
                case 3: {
                    return monthArg;
                }
                case 4: {
                    return yearArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, which is -1 in this field, means the date was set.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionMultipleGet -----------------------------------------------------
    /**
     * Whether option sel of the multiple choice entry id is ticked (not 0).
     */
    public static class OptionMultipleGet extends ProtocolObj.ProtocolCommand {
        /**
         * Argument names differ from OptionMultipleSet: here id is the entry and sel is the
         * option, while the Set command calls the entry sel.
         */
        public static final byte Code = (byte) 0x34;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the multiple choice entry.
         */
        public Byte idArg;
        /**
         * The option within that entry.
         */
        public Byte selArg;

        // replies
        public Byte selRep;

        public OptionMultipleGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionMultipleGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionMultipleGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            idArg = (byte) 0;
            selArg = (byte) 0;
            // 0 reads as not ticked until update stores the reply.
            selRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 2 hold uuid, id and sel, and a fourth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, as must sel.
                            idArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, id, then sel, so the entry comes before the option.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return idArg;
                }
                case 2: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return selRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Test for ticked with != 0, not == 1, because any non-zero value counts as
                    // ticked.
                    selRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionMultipleSet -----------------------------------------------------
    /**
     * Ticks (result 1) or clears (0) option new_sel of the multiple choice entry sel; ok is 0xFF when
     * set.
     */
    public static class OptionMultipleSet extends ProtocolObj.ProtocolCommand {
        /**
         * It takes four arguments, with the tick state itself passed as an argument named result.
         */
        public static final byte Code = (byte) 0x35;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The multiple choice entry, called id in OptionMultipleGet.
         */
        public Byte selArg;
        /**
         * The option to tick or clear.
         */
        public Byte new_selArg;
        /**
         * 1 ticks the option and 0 clears it.
         */
        public Byte resultArg;

        // replies
        public Byte okRep;

        public OptionMultipleSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionMultipleSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionMultipleSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            new_selArg = (byte) 0;
            // The tick state defaults to 0, so leaving out args[3] clears the option.
            resultArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 3 hold uuid, sel, new_sel and result.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            new_selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            // Must be a Byte: pass (byte) 1 to tick the option.
                            resultArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, new_sel, then result.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return new_selArg;
                }
                case 3: {
                    return resultArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, which is -1 in this field, means the change was applied.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionPhoneGet --------------------------------------------------------
    /**
     * A phone number entry: 16 BCD digits, high nibble first, 0x0F after the last.
     */
    public static class OptionPhoneGet extends ProtocolObj.ProtocolCommand {
        /**
         * Phone numbers travel as 8 bytes of BCD, two digits per byte.
         */
        public static final byte Code = (byte) 0x36;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The number of the phone entry.
         */
        public Byte selArg;

        // replies
        public ProtocolObj.ProtocolArray<Byte> numberRep;

        public OptionPhoneGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionPhoneGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionPhoneGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // 8 entries hold 16 digits. For example, 123 fills the nibbles 1, 2, 3 and then 0x0F,
            // giving 0x12 0x3F, with the rest left as it comes.
            numberRep = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the uuid and args[1] the entry, and further elements are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte.
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The number array is the only reply, at index 0.
            switch (mArgIndex) {
                case 0: {
                    return numberRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The cast is unchecked because of erasure, so the entries' type shows up only
                    // when they are read.
                    numberRep = (ProtocolObj.ProtocolArray<Byte>) value;
                    break;
                }
            }
        }
    }

    // OptionPhoneSet --------------------------------------------------------
    /**
     * Sets a phone number entry (BCD, as OptionPhoneGet); ok is 0xFF when set.
     */
    public static class OptionPhoneSet extends ProtocolObj.ProtocolCommand {
        /**
         * The number goes out as a ByteBuffer, while OptionPhoneGet returns a ProtocolArray, so a
         * value read back has to be converted before it is written again.
         */
        public static final byte Code = (byte) 0x37;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        public Byte selArg;
        /**
         * 8 bytes of BCD, two digits per byte, high nibble first, with 0x0F after the last digit.
         */
        public ByteBuffer numberArg;

        // replies
        public Byte okRep;

        public OptionPhoneSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionPhoneSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionPhoneSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // The default is 8 zero bytes, with position 0 and limit 8.
            numberArg = ByteBuffer.allocate(8);
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 2 hold uuid, sel and number, and a fourth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Must be a ByteBuffer. A byte[] would throw here, so wrap it with
                            // ByteBuffer.wrap.
                            numberArg = (ByteBuffer) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, then number.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return numberArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, which is -1 in this field, means the number was stored.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OptionPinInsert -------------------------------------------------------
    /**
     * The PIN that a protected entry asks for: up to 6 digits, one a byte, index of them typed;
     * result is 1 when it is the robot PIN.
     */
    public static class OptionPinInsert extends ProtocolObj.ProtocolCommand {
        /**
         * It takes four arguments: uuid, the protected entry, the PIN buffer, and how many digits
         * it holds.
         */
        public static final byte Code = (byte) 0x38;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> uuidArg;
        /**
         * The entry that asks for the PIN.
         */
        public Byte selArg;
        /**
         * Six bytes, one digit per byte.
         */
        public ByteBuffer pinArg;
        /**
         * Tells how many of the six bytes were typed.
         */
        public Byte indexArg;

        // replies
        public Byte resultRep;

        public OptionPinInsert() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OptionPinInsert(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OptionPinInsert(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            uuidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            selArg = (byte) 0;
            // The default is 6 zero bytes, with position 0 and limit 6.
            pinArg = ByteBuffer.allocate(6);
            indexArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 3 hold uuid, sel, pin and index, and a fifth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            uuidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            selArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Must be a ByteBuffer, so wrap a byte[] before passing it.
                            pinArg = (ByteBuffer) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            indexArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is uuid, sel, pin, then index.
            switch (mArgIndex) {
                case 0: {
                    return uuidArg;
                }
                case 1: {
                    return selArg;
                }
                case 2: {
                    return pinArg;
                }
                case 3: {
                    return indexArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 1 means the PIN matched. The default 0, or any other value, means it did
                    // not.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // EraseErrors -----------------------------------------------------------
    /**
     * Clears the robot's error log; ok is 0xFF when cleared.
     */
    public static class EraseErrors extends ProtocolObj.ProtocolCommand {
        /**
         * This is the one command here without a uuid.
         */
        public static final byte Code = (byte) 0x39;

        // replies
        public Byte okRep;

        public EraseErrors() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public EraseErrors(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * There are no arguments, so init never reads args.
         */
        public EraseErrors(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // 0 is not 0xFF, so an unanswered command reads as not cleared.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The single reply sits at index 0.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 0xFF, which is -1 in this field, means the log was cleared.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OpenConfig ------------------------------------------------------------
    /**
     * Opens the robot's configuration (EEPROM) to a paired phone; result is 1 when opened, version is
     * the layout version of the configuration.
     */
    public static class OpenConfig extends ProtocolObj.ProtocolCommand {
        /**
         * OpenConfig, ReadConfig, WriteConfig and CloseConfig name the phone in a field called
         * btid, with the same 6-entry layout as uuid.
         */
        public static final byte Code = (byte) 0x3a;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> btidArg;

        // replies
        public Byte resultRep;
        /**
         * The layout version: the same kind of number that Config.Update takes as its desired
         * version.
         */
        public Byte versionRep;

        public OpenConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public OpenConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public OpenConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A fresh 6-entry array, replaced by args[0] when one is given.
            btidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            resultRep = (byte) 0;
            // Both replies stay 0 until update stores them, so 0 reads as not opened.
            versionRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only args[0] is read, and the loop leaves mArgIndex at args.length.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The cast is unchecked because of erasure.
                            btidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // btid is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return btidArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Replies go by index: 0 result, 1 version, and 2 or higher gives null.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
                case 1: {
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
                case 1: {
                    // The version only matters when result is 1.
                    versionRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // ReadConfig ------------------------------------------------------------
    /**
     * Block number block (8 bytes) of the open configuration.
     */
    public static class ReadConfig extends ProtocolObj.ProtocolCommand {
        /**
         * Configuration is read one 8-byte block at a time.
         */
        public static final byte Code = (byte) 0x3b;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> btidArg;
        /**
         * Block n covers configuration bytes 8n to 8n+7, so block 3 holds bytes 24 to 31. Blocks
         * above 127 must be passed as (byte) n, which Java holds as a negative number.
         */
        public Byte blockArg;

        // replies
        public ProtocolObj.ProtocolArray<Byte> block_dataRep;

        public ReadConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ReadConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ReadConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            btidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            blockArg = (byte) 0;
            // 8 entries, one block.
            block_dataRep = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // args[0] is the btid and args[1] the block, and a third element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            btidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Must be a Byte, so cast the block number.
                            blockArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is btid, then block.
            switch (mArgIndex) {
                case 0: {
                    return btidArg;
                }
                case 1: {
                    return blockArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return block_dataRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The cast is unchecked, and the array replaces the default one rather than
                    // being copied into it.
                    block_dataRep = (ProtocolObj.ProtocolArray<Byte>) value;
                    break;
                }
            }
        }
    }

    // WriteConfig -----------------------------------------------------------
    /**
     * Writes block number block (8 bytes) of the open configuration; result is 1 when written.
     */
    public static class WriteConfig extends ProtocolObj.ProtocolCommand {
        /**
         * Writes use the same block numbering as ReadConfig: block n covers configuration bytes 8n
         * to 8n+7.
         */
        public static final byte Code = (byte) 0x3c;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> btidArg;
        /**
         * The block to overwrite, cast to byte as in ReadConfig.
         */
        public Byte blockArg;
        /**
         * The 8 bytes to store in that block.
         */
        public ProtocolObj.ProtocolArray<Byte> block_dataArg;

        // replies
        public Byte resultRep;

        public WriteConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WriteConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WriteConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            btidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            blockArg = (byte) 0;
            // The default is 8 entries, sent unless args[2] replaces them.
            block_dataArg = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 2 hold btid, block and data, and a fourth element is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            btidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            blockArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // The element type is not checked because of erasure, so a mistyped
                            // array gets through here.
                            block_dataArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Argument order is btid, block, then data.
            switch (mArgIndex) {
                case 0: {
                    return btidArg;
                }
                case 1: {
                    return blockArg;
                }
                case 2: {
                    return block_dataArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 1 means the block was written. The default 0 reads as not written.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // CloseConfig -----------------------------------------------------------
    /**
     * Closes the configuration; result is 1 when closed.
     */
    public static class CloseConfig extends ProtocolObj.ProtocolCommand {
        /**
         * Closes the configuration that OpenConfig opened, named by the same btid.
         */
        public static final byte Code = (byte) 0x3d;

        // arguments
        public ProtocolObj.ProtocolArray<Byte> btidArg;

        // replies
        public Byte resultRep;

        public CloseConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public CloseConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public CloseConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A fresh array, replaced by args[0] when one is given.
            btidArg = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only args[0] is read, and extra elements are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            btidArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // btid is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return btidArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // 1 means the configuration was closed. The default 0 reads as still open.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
