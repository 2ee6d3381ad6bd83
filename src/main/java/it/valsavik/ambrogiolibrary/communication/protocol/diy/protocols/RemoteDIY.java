/*
 * Defines the commands of the DIY remote service, one class per command, each with a one-byte Code
 * from 0x40 to 0x4a, public argument fields and reply fields. Every class follows one pattern:
 * init zeroes each field or creates a new eight-entry array, then copies any passed values into
 * the argument fields by position. getArgs and getReps hand out the field at the shared mArgIndex
 * position, and update stores the reply for that position. All commands except GetVersion,
 * SecurityLockGet and ReadConfig take a PIN as their first argument.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The remote service of the DIY robots (service 0x83): login with the robot's PIN, status (which
 * also carries the keys of the drive), security lock, clock, PIN change and the configuration
 * (EEPROM), read and written in blocks of 8 bytes. The L60 robots speak the same commands, with the
 * same codes, plus their own (RemoteL60).
 */
public class RemoteDIY {

    // Login -----------------------------------------------------------------
    /**
     * Logs in with the robot's PIN; result is 1 when the PIN is right.
     */
    public static class Login extends ProtocolObj.ProtocolCommand {
        /**
         * Code is passed to the base by the no-argument and varargs constructors, but the raw-data
         * constructor does not pass it; every command in this file follows that split.
         */
        public static final byte Code = (byte) 0x40;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;

        public Login() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * With no arguments Java picks the no-argument constructor over the varargs one, and a
         * lone byte[] picks this one, so a byte[] can never reach the varargs constructor as a
         * single value.
         */
        public Login(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Values are positional and must be boxed to the field types: new Login((short) 1234) sets
         * passwordArg, while new Login(1234) boxes an Integer that the Short cast in init rejects
         * with ClassCastException.
         */
        public Login(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Fields are zeroed before copying, so an omitted PIN stays 0 and resultRep reads 0
            // until update fills it, which makes an unanswered login look the same as a wrong PIN.
            passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop counts with the shared mArgIndex; positions with no case, here anything
                // past 0, are skipped, so extra values are dropped without error.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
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
                    return passwordArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // getArgs and getReps switch on the same mArgIndex but name different fields: at 0 the
            // first gives the PIN and the second the result.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // update never writes argument fields.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the remote protocol.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x41;

        // replies
        public Byte versionRep;

        /**
         * Any constructor gives the same fields, since init copies no arguments.
         */
        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Passed values are ignored and mArgIndex is left untouched, because there is no
            // argument to copy; versionRep stays 0 until update sets it.
            versionRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // A single reply at position 0; every other position gives null.
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    versionRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Status ----------------------------------------------------------------
    /**
     * The robot's status, asked with its PIN; key: a key of the robot's keyboard pressed at the same
     * time (0: none).
     */
    public static class Status extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x42;

        // arguments
        public Short passwordArg;
        /**
         * A Byte, so pass (byte) values; when omitted it stays 0, the no-key value.
         */
        public Byte keyArg;

        // replies
        public Integer datetime;
        /**
         * The replies carry no Rep suffix, unlike the other commands, and are reached as positions
         * 0 to 6 in their declaration order, from datetime to blade_rmp.
         */
        public Byte battery_percentage;
        public Short battery_voltage;
        public Short flags;
        public Byte code;
        public Byte wheels_mpm;
        public Short blade_rmp;

        public Status() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Status(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * new Status((short) pin, (byte) key) fills both arguments, while new Status((short) pin)
         * leaves keyArg at 0.
         */
        public Status(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            keyArg = (byte) 0;
            datetime = 0;
            battery_percentage = (byte) 0;
            battery_voltage = (short) 0;
            flags = (short) 0;
            code = (byte) 0;
            wheels_mpm = (byte) 0;
            // All seven replies start at 0, so a Status never answered reads as all zero, datetime
            // included.
            blade_rmp = (short) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only positions 0 and 1 are copied; with one value keyArg keeps 0 and mArgIndex
                // ends at 1, the position update would take as battery_percentage, hence the
                // reset.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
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
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                // Position 1 exists in getArgs for keyArg, while getReps at 1 gives
                // battery_percentage, so the same index names different fields in the two.
                case 1: {
                    return keyArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Seven positions, mirrored in update with matching casts; a pair swapped in only one
            // of them would put, for example, a Short into a Byte field and throw
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    return datetime;
                }
                case 1: {
                    return battery_percentage;
                }
                case 2: {
                    return battery_voltage;
                }
                case 3: {
                    return flags;
                }
                // The reply field code is distinct from the class constant Code, since Java names
                // are case sensitive.
                case 4: {
                    return code;
                }
                case 5: {
                    return wheels_mpm;
                }
                case 6: {
                    return blade_rmp;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    datetime = (Integer) value;
                    break;
                }
                case 1: {
                    battery_percentage = (Byte) value;
                    break;
                }
                case 2: {
                    // Position 2 expects a Short and position 1 a Byte; each cast must match the
                    // field's declared box.
                    battery_voltage = (Short) value;
                    break;
                }
                case 3: {
                    flags = (Short) value;
                    break;
                }
                case 4: {
                    code = (Byte) value;
                    break;
                }
                case 5: {
                    wheels_mpm = (Byte) value;
                    break;
                }
                case 6: {
                    // The last reply; update past position 6 changes nothing.
                    blade_rmp = (Short) value;
                    break;
                }
            }
        }
    }

    // SecurityLockGet -------------------------------------------------------
    /**
     * Whether the security lock is on (not 0).
     */
    public static class SecurityLockGet extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x43;

        // replies
        public Byte enabledRep;

        public SecurityLockGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SecurityLockGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SecurityLockGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Reply only, and passed values are ignored; 0 here reads as lock off until update
            // stores the answer.
            enabledRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return enabledRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    enabledRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SecurityLockSet -------------------------------------------------------
    /**
     * Turns the security lock on (1) or off (0); result is 1 when set.
     */
    public static class SecurityLockSet extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x44;

        // arguments
        public Short passwordArg;
        /**
         * 1 turns the lock on and 0 off; with only the PIN passed it stays at its default 0, which
         * asks for off.
         */
        public Byte enableArg;

        // replies
        public Byte resultRep;

        public SecurityLockSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SecurityLockSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * new SecurityLockSet((short) pin, (byte) 1) asks to turn the lock on; a plain 1 would box
         * to Integer and fail the Byte cast.
         */
        public SecurityLockSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            enableArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            enableArg = (Byte) args[mArgIndex];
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
            // PIN at 0 and enable flag at 1, the order in which init copies them.
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return enableArg;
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
            // resultRep is the only reply; update at any position but 0 changes nothing.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // DatetimeSet -----------------------------------------------------------
    /**
     * Sets the robot's clock (seconds since 2000-01-01); result is 1 when set.
     */
    public static class DatetimeSet extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x45;

        // arguments
        public Short passwordArg;
        /**
         * A boxed Integer of seconds; a long from java.time must be narrowed with (int) before it
         * is passed, because the Integer cast in init rejects a Long.
         */
        public Integer datetimeArg;

        // replies
        public Byte resultRep;

        public DatetimeSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public DatetimeSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public DatetimeSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            datetimeArg = 0;
            // resultRep 0 is both the starting value and a reply other than the documented 1, so
            // the two cannot be told apart.
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // PIN at 0 and time at 1; with only the PIN passed, datetimeArg stays 0, the start
                // of the scale the class comment gives.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            datetimeArg = (Integer) args[mArgIndex];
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
                    return passwordArg;
                }
                case 1: {
                    return datetimeArg;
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
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // ChangePassword --------------------------------------------------------
    /**
     * Changes the PIN; result is 1 when old_password was right and the PIN changed.
     */
    public static class ChangePassword extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x46;

        // arguments
        public Short old_passwordArg;
        /**
         * Both PINs are Shorts, so a value above 32767 must be passed as its (short) cast; for
         * example, (short) 40000 is -25536 with the same 16 bits.
         */
        public Short new_passwordArg;

        // replies
        public Byte resultRep;

        public ChangePassword() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ChangePassword(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ChangePassword(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            old_passwordArg = (short) 0;
            new_passwordArg = (short) 0;
            // resultRep 0 means the change was not confirmed, whether the old PIN was wrong or no
            // answer has been stored yet.
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Position 0 is the old PIN and 1 the new one; nothing here tells them apart, so
                // swapped values swap their roles.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            old_passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            new_passwordArg = (Short) args[mArgIndex];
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
                    return old_passwordArg;
                }
                case 1: {
                    return new_passwordArg;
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
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // OpenConfig ------------------------------------------------------------
    /**
     * Opens the robot's configuration (EEPROM); result is 1 when opened, version is the layout
     * version of the configuration.
     */
    public static class OpenConfig extends ProtocolObj.ProtocolCommand {
        /**
         * OpenConfig, ReadConfig, WriteConfig and CloseConfig use the consecutive codes 0x47 to
         * 0x4a.
         */
        public static final byte Code = (byte) 0x47;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;
        /**
         * Second reply, at position 1; resultRep at 0 comes before it in both getReps and update.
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
            passwordArg = (short) 0;
            resultRep = (byte) 0;
            // Both replies start at 0, so versionRep stays 0 until update reaches position 1.
            versionRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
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
                    return passwordArg;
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
        public static final byte Code = (byte) 0x48;

        // arguments
        public Byte blockArg;

        // replies
        public ProtocolObj.ProtocolArray<Byte> block_dataRep;

        public ReadConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ReadConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * new ReadConfig((byte) 3) asks for block 3; a plain 3 would box to Integer and fail the
         * Byte cast.
         */
        public ReadConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // No PIN here, unlike OpenConfig, WriteConfig and CloseConfig; as a signed Byte, a
            // block number above 127 is passed as its (byte) cast, for example (byte) 200 is -56.
            blockArg = (byte) 0;
            // The starting reply is a new eight-entry array; update replaces the whole object, so
            // a reference to the old array kept from before does not see the data read.
            block_dataRep = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only the block number is copied; values past position 0 are dropped.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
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
            switch (mArgIndex) {
                case 0: {
                    return blockArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    // Returns the array object itself, so reading it after update gives what
                    // update stored.
                    return block_dataRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The cast checks only ProtocolArray, since the Byte element type is erased;
                    // elements of another type surface only when read as Byte.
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
        public static final byte Code = (byte) 0x49;

        // arguments
        public Short passwordArg;
        public Byte blockArg;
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
            // Pass a (short) PIN, a (byte) block, then a ProtocolArray<Byte>; a byte[] or Byte[]
            // in position 2 fails the ProtocolArray cast in init.
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            blockArg = (byte) 0;
            // A passed array replaces this default as is; init checks neither its length nor its
            // element type, so keep it at the eight entries that the default and ReadConfig's
            // reply have.
            block_dataArg = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            blockArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // The passed array object is kept, not copied, so later changes the
                            // caller makes to it also change block_dataArg.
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
            // The order is PIN, block number, data, the same positions init copies from; getReps
            // has its own single position 0 for resultRep.
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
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
        public static final byte Code = (byte) 0x4a;

        // arguments
        public Short passwordArg;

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
            passwordArg = (short) 0;
            // resultRep 0 as a starting value cannot be told apart from a reply other than 1, so a
            // missing reply looks like a refusal.
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only the PIN is copied; further values are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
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
                    return passwordArg;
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
            // One reply position; update at any other position changes nothing.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
