/*
 * Wraps a Client's remote menu service as static calls that share one client and one six-byte
 * UUID, and every request except eraseCommand carries that UUID. setClient must run first; init
 * then switches the client to REMOTE_SERVICE before navigation or reads. Navigation calls walk
 * menu item ids. menuGetField reads an item's label and type, then dispatches to a type-specific
 * getter that fills an Android Bundle for the GUI. Setters send new values and, for times and
 * dates, write a formatted "stringValue" back into the caller's Bundle.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.GregorianCalendar;

/**
 * Menu manager, invoca il servizio menu
 */

public class MenuManager {
    private static final String TAG = "SETUP";
    /**
     * Shared by every method; it is null until setClient runs, so any call made before that fails.
     */
    private static Client client;

    /**
     * Byte value -1, which menuNext returns when the device reports no further item.
     */
    public static final byte MENU_NO_NEXT = -1;
    /**
     * Six-byte identifier built from the client's UUID and passed in every menu command.
     */
    private static ProtocolObj.ProtocolArray<Byte> uuid;

    public static void setClient (Client client) {
        MenuManager.client = client;

        // Only the first six bytes of the client's UUID are copied, so getUUID must return at
        // least six.
        byte UUIDarray[] = client.getUUID();
        try {
            MenuManager.uuid = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class, UUIDarray[0], UUIDarray[1], UUIDarray[2], UUIDarray[3], UUIDarray[4], UUIDarray[5]);
        } catch (InstantiationException | IllegalAccessException e) {
            // If building the array fails, uuid keeps its previous value, which is null on the
            // first call.
            e.printStackTrace();
        }
    }

    /**
     * Imposta il servizio attivo a 0x83
     * Da chiamare prima di invocare qualsiasi altro comando
     */
    public static boolean init() {
        try {
            // Any exception while switching service is reported as false, and callers then skip
            // their command.
            client.setService(ClientService.REMOTE_SERVICE);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean menuEnter() throws IllegalAccessException, InstantiationException {
        boolean res = false;
        if (init()) {
            // Success needs both a reply and okRep equal to (byte) 0xFF, which is -1 as a signed
            // byte; the same check is used by most setters below.
            Remote.MenuEntry ret = client.command(new Remote.MenuEntry(uuid));
            if (ret != null && ret.okRep.equals((byte) (0xFF)))
                res = true;

        }
        return res;
    }

    public static boolean menuExit() throws IllegalAccessException, InstantiationException {
        boolean res = false;
        if (init()) {
            Remote.MenuExit ret = client.command(new Remote.MenuExit(uuid));
            if (ret != null && ret.okRep.equals((byte) (0xFF)))
                res = true;
        }
        return res;
    }

    public static Byte menuDown(byte sel) throws IllegalAccessException, InstantiationException {

        if (init()) {
            // Returns the first child id of sel, or 0 when init fails or no reply arrives, so 0
            // doubles as the failure value.
            Remote.OptionDown ret = client.command(new Remote.OptionDown(uuid, sel));
            if (ret != null)
                return ret.child_idRep;
        }
        return 0;
    }

    /**
     * Issues OptionDown on the parent of sel and returns the child id found, or 0 when init
     * fails or no reply arrives.
     */
    public static Byte menuUp(byte sel) throws IllegalAccessException, InstantiationException {
        if (init()) {
            Remote.OptionUp ret = client.command(new Remote.OptionUp(uuid, sel));
            if (ret != null)
                return menuDown(ret.parent_idRep);
        }
        return 0;
    }

    public static boolean menuGetLabel(byte sel, final Bundle out) throws InstantiationException, IllegalAccessException {
        // Uses "name" as the default Bundle key for the label.
        return menuGetLabel(sel, out, "name");
    }

    public static boolean menuGetLabel(byte sel, final Bundle out, final String key) throws IllegalAccessException, InstantiationException {
        // This method does not call init, so it relies on the service already being set, as
        // menuGetField does.
        Remote.OptionLabel ret = client.command(new Remote.OptionLabel(uuid, sel));
        if (ret != null) {
            // The label bytes are decoded with the platform default charset.
            out.putString(key, new String(ret.labelRep.array()));
            Log.d(TAG, "" + new String(ret.labelRep.array()));
        }
        return ret != null;
    }

    public static boolean menuGetType(byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionType ret = client.command(new Remote.OptionType(uuid, sel));
        if (ret != null) out.putByte("type", ret.typeRep);
        return ret != null;
    }

    public static boolean menuSingleGet(byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionSingleGet ret = client.command(new Remote.OptionSingleGet(uuid, sel));
        if (ret != null) {
            // The id of the currently chosen option is stored, then its own label is fetched under
            // "singleLabel", so the return value reflects that second lookup.
            byte single_id = ret.single_idRep;
            out.putByte("singleSelectedId", single_id);
            return menuGetLabel(single_id, out, "singleLabel");
        }
        return false;
    }

    public static boolean menuStringGet(byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.GetString ret = client.command(new Remote.GetString(uuid, sel));
        if (ret != null) {
            out.putString("stringValue", new String(ret.messageRep.array()));
        }
        return ret != null;
    }

    public static boolean menuValueGet(byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionValueGet ret = client.command(new Remote.OptionValueGet(uuid, sel));
        if (ret != null) {
            // Current value plus its min, max and step are stored as shorts so the GUI can build a
            // bounded editor.
            out.putShort("value", ret.valueRep);
            out.putShort("min", ret.minRep);
            out.putShort("max", ret.maxRep);
            out.putShort("step", ret.stepRep);
            out.putString("desc", new String(ret.descRep.array()));
        }
        return ret != null;
    }

    public static boolean menuCycleGet(final Context context, byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionCycletimeGet ret = client.command(new Remote.OptionCycletimeGet(uuid, sel));
        if (ret != null) {
            final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
            // Start and stop are kept raw in the Bundle and also shown as a formatted range.
            int start_time = ret.start_timeRep, stop_time = ret.stop_timeRep;
            out.putInt("startTime", start_time);
            out.putInt("stopTime", stop_time);
            out.putByte("timeFormat", ret.time_formatRep);
            out.putString("stringValue",
                    String.format("%s - %s",
                            timeFormat.format(Utils.getSecondFromZeroDate(start_time * 1000L)),
                            timeFormat.format(Utils.getSecondFromZeroDate(stop_time * 1000L))
                    )
            );
        }
        return ret != null;
    }

    public static boolean menuTimeGet(final Context context, byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionTimeGet ret = client.command(new Remote.OptionTimeGet(uuid, sel));
        if (ret != null) {

            final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
            int hour = ret.hourRep, min = ret.minuteRep;
            out.putByte("hour", ret.hourRep);
            out.putByte("minute", ret.minuteRep);
            // Hour and minute become milliseconds in int arithmetic, for example 7:30 gives (25200
            // + 1800) * 1000 = 27,000,000; 23:59 gives 86,340,000, which fits in an int.
            out.putString("stringValue", timeFormat.format(Utils.getSecondFromZeroDate((hour * 60 * 60 + min * 60) * 1000)));
        }
        return ret != null;
    }

    public static boolean menuDateGet(final Context context, byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionDateGet ret = client.command(new Remote.OptionDateGet(uuid, sel));
        if (ret != null) {

            final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
            int day = ret.dayRep, month = ret.monthRep, year = ret.yearRep;
            Log.d(TAG, "Date get: " + day + "/" + month + "/" + year);
            out.putByte("day", (byte) day);
            out.putByte("month", (byte) month);
            out.putByte("year", (byte) year);
            // The year is stored as an offset from 2000 and the month is 1-based, so day 15, month
            // 3, year 24 becomes a GregorianCalendar for 15 March 2024 (month index 2).
            out.putString("stringValue", dateFormat.format(new GregorianCalendar(year + 2000, month - 1, day).getTime()));
        }
        return ret != null;
    }

    /**
     * Legge lo stato di una selezione multipla (checkbox) e lo aggiunge a "multipleList"
     *
     * @param in  Bundle contenente l'id e la lista "multipleList"
     * @param sel voce della selezione multipla
     * @return stato della checkbox
     */
    public static boolean menuMultipleGet(final Bundle in, byte sel) throws IllegalAccessException, InstantiationException {
        // The caller's Bundle must already hold "id" and a "multipleList" array, possibly empty.
        byte id = in.getByte("id");
        byte[] prevArray = in.getByteArray("multipleList");
        Remote.OptionMultipleGet mret = client.command(new Remote.OptionMultipleGet(uuid, id, sel));
        // A missing reply counts as unchecked.
        boolean check = mret != null && mret.selRep != 0;
        // Each call appends a (sel, state) pair, so [] becomes [sel, 1] for a checked box and the
        // array grows by two every time.
        byte newArray[] = new byte[prevArray.length + 2];
        System.arraycopy(prevArray, 0, newArray, 0, prevArray.length);
        newArray[newArray.length - 2] = sel;
        newArray[newArray.length - 1] = (byte) (check ? 1 : 0);
        Log.d(TAG, "check " + sel + ": " + check);
        for (int i = 0; i < newArray.length; i++) {
            Log.d(TAG, "[" + newArray[i] + "]");
        }
        // The grown list is written back into the caller's Bundle, not into a new one.
        in.putByteArray("multipleList", newArray);
        return check;
    }

    public static boolean menuPhoneGet(byte sel, final Bundle out) throws IllegalAccessException, InstantiationException {
        Remote.OptionPhoneGet ret = client.command(new Remote.OptionPhoneGet(uuid, sel));
        if (ret != null) {
            byte[] number = new byte[8];
            // The eight BCD bytes are copied out of the protocol array before decoding.
            for (int i = 0; i < 8; ++i)
                number[i] = ret.numberRep.getItem(i);
            // numero in BCD, 0x0F indica la fine delle cifre
            byte[] phone = new byte[16];
            int i = 0;
            for (byte b = 0; b < 8; b++) {
                // Each byte gives two digits, high nibble first; for example 0x12 0x3F gives
                // "123", because the low nibble 0xF of the second byte ends the loop.
                phone[b * 2] = (byte) ((number[b] >> 4) & 0x0F);
                phone[b * 2 + 1] = (byte) (number[b] & 0x0F);
                if ((phone[b * 2] & 0xFF) == 0x0F)
                    break;
                // i counts only digits converted to ASCII, so the string is cut just before the
                // terminator, with at most 16 digits.
                i++;
                phone[b * 2] += '0';
                if ((phone[b * 2 + 1] & 0xFF) == 0x0F)
                    break;
                i++;
                phone[b * 2 + 1] += '0';
            }
            out.putString("number", new String(phone, 0, i));
            return true;
        }
        return false;
    }

    /**
     * Recupera lo stato di un determinato campo del menu
     *
     * @param context contesto usato per i formati di data e ora
     * @param sel     campo del menu
     * @param in      Bundle con la selezione multipla da aggiornare, puo' essere null
     * @return Bundle con i valori del campo, null se il servizio non e' disponibile
     */
    public static Bundle menuGetField(final Context context, byte sel, final Bundle in) throws InstantiationException, IllegalAccessException {
        // Returns null before any request when the service switch fails; later failed reads just
        // leave their keys missing from the Bundle.
        if (!init()) {
            return null;
        }
        // setto il bundle da inviare alla gui
        Bundle out = new Bundle();
        out.putByte("id", sel);
        // Label and type are always requested first, because the switch below depends on "type".
        menuGetLabel(sel, out);
        menuGetType(sel, out);
        // When given, the multiple-selection Bundle is updated in place and is not copied into
        // out.
        if (in != null) menuMultipleGet(in, sel);
        Log.d(TAG, "Type " + out.getByte("type"));
        // A missing type reads as 0, and any type not listed leaves out with only id, label and
        // type.
        switch (out.getByte("type")) {
            case 0x02:
                menuDateGet(context, sel, out);
                break;
            case 0x03:
                menuTimeGet(context, sel, out);
                break;
            case 0x04:
                menuValueGet(sel, out);
                break;
            case 0x05:
                menuSingleGet(sel, out);
                break;
            // Types 0x05 and 0x08 are read the same way, through the single-selection getter.
            case 0x08:
                menuSingleGet(sel, out);
                break;
            case 0x09:
                menuPhoneGet(sel, out);
                break;
            case 0x11:
                menuCycleGet(context, sel, out);
                break;
            case 0x13:
                menuStringGet(sel, out);
                break;
        }
        return out;
    }

    public static Byte menuNext(byte sel) throws IllegalAccessException, InstantiationException {
        if (init()) {
            Remote.OptionNext ret = client.command(new Remote.OptionNext(uuid, sel));
            if (ret != null) {
                // An item that reports itself as its own next marks the end of the list; for
                // example, sel 4 with next_idRep 4 returns MENU_NO_NEXT.
                return ret.next_idRep != sel ? ret.next_idRep : MENU_NO_NEXT;
            }
        }
        // Init failure and a missing reply also return -1, the same value as MENU_NO_NEXT, so
        // callers cannot tell end-of-list from failure.
        return (byte) -1;
    }

    public static boolean menuSingleSet(byte sel, byte new_sel) throws IllegalAccessException, InstantiationException {
        Remote.OptionSingleSet ret = client.command(new Remote.OptionSingleSet(uuid, sel, new_sel));
        return ret != null && ret.okRep.equals((byte) (0xFF));
    }

    public static boolean menuValueSet(byte sel, Short new_value) throws IllegalAccessException, InstantiationException {
        Remote.OptionValueSet ret = client.command(new Remote.OptionValueSet(uuid, sel, new_value));
        return ret != null && ret.okRep.equals((byte) (0xFF));
    }

    public static boolean menuPinCheck(byte sel, ByteBuffer new_pin, byte index) throws IllegalAccessException, InstantiationException {
        Remote.OptionPinInsert ret = client.command(new Remote.OptionPinInsert(uuid, sel, new_pin, index));
        // PIN success is signalled by resultRep equal to 1, unlike the 0xFF used by the other
        // commands.
        return ret != null && ret.resultRep.equals((byte) 1);
    }

    public static boolean menuCycleSet(final Context context, byte sel, final Bundle in) throws IllegalAccessException, InstantiationException {
        Remote.OptionCycletimeSet ret = client.command(
                new Remote.OptionCycletimeSet(uuid, sel, in.getInt("startTime"), in.getInt("stopTime")));

        if (ret != null && ret.resultRep.equals((byte) 0xFF)) {
            final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
            // Here the scaling is in int; a full day of 86,400 seconds gives 86,400,000, which
            // still fits.
            int start_time = in.getInt("startTime") * 1000, stop_time = in.getInt("stopTime") * 1000;
            // The formatted range is written back into the input Bundle only when the device
            // confirms with 0xFF.
            in.putString("stringValue",
                    String.format("%s - %s",
                            timeFormat.format(Utils.getSecondFromZeroDate(start_time)),
                            timeFormat.format(Utils.getSecondFromZeroDate(stop_time))
                    )
            );
            return true;
        } else {
            return false;
        }
    }

    public static boolean menuTimeSet(final Context context, byte sel, final Bundle in) throws IllegalAccessException, InstantiationException {
        final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
        Remote.OptionTimeSet ret = client.command(
                new Remote.OptionTimeSet(uuid, sel, in.getByte("hour"), in.getByte("minute")));
        if (ret != null && ret.okRep.equals((byte) 0xFF)) {
            in.putString("stringValue",
                    timeFormat.format(Utils.getSecondFromZeroDate((in.getByte("hour") * 60 * 60 + in.getByte("minute") * 60) * 1000)));
            return true;
        } else {
            return false;
        }
    }

    public static boolean menuDateSet(final Context context, byte sel, final Bundle in) throws IllegalAccessException, InstantiationException {
        final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
        Log.d(TAG, "Date set: " + in.getByte("day") + " " + in.getByte("month") + " " + in.getByte("year"));

        Remote.OptionDateSet ret = client.command(
                new Remote.OptionDateSet(uuid, sel, in.getByte("day"), in.getByte("month"), in.getByte("year")));
        if (ret != null && ret.okRep.equals((byte) 0xFF)) {
            in.putString("stringValue", dateFormat.format(
                    new GregorianCalendar(in.getByte("year") + 2000, in.getByte("month") - 1, in.getByte("day")).getTime()
            ));
            return true;
        } else {
            return false;
        }
    }

    public static boolean menuMultipleSet(byte sel, byte new_sel, byte result) throws IllegalAccessException, InstantiationException {
        Remote.OptionMultipleSet ret = client.command(new Remote.OptionMultipleSet(uuid, sel, new_sel, result));
        return ret != null && ret.okRep.equals((byte) 0xFF);
    }

    public static boolean menuPhoneSet(byte sel, final Bundle in) throws IllegalAccessException, InstantiationException {
        ByteBuffer phoneNumber = ByteBuffer.allocate(8);
        ((Buffer) phoneNumber).mark();
        String number = in.getString("number");
        // Two digits are packed per byte, up to eight bytes; (length + 1) / 2 rounds up, so
        // "12345" uses three bytes.
        for (int i = 0; i < 8 && i < (number.length() + 1) / 2; i++) {
            byte[] numberByte = new byte[2];
            numberByte[0] = (byte) (number.charAt(i * 2) - '0');
            // For an odd length the missing second digit becomes 0xF in the low nibble, which
            // menuPhoneGet treats as the end.
            numberByte[1] = (byte) (0xFF);
            if (i * 2 + 1 < number.length()) {
                numberByte[1] = (byte) (number.charAt(i * 2 + 1) - '0');
            }
            // For example, "12345" packs to 0x12 0x34 0x5F.
            phoneNumber.put((byte) ((numberByte[0] << 4) & 0xF0 | (numberByte[1] & 0x0F)));
        }

        // Unused bytes are padded with 0xFF, so "12345" is sent as 0x12 0x34 0x5F 0xFF 0xFF 0xFF
        // 0xFF 0xFF.
        while (phoneNumber.remaining() > 0)
            phoneNumber.put((byte) 0xFF);
        ((Buffer) phoneNumber).rewind();
        // The buffer is rewound first so the command reads it from position 0.
        Remote.OptionPhoneSet ret = client.command(new Remote.OptionPhoneSet(uuid, sel, phoneNumber));
        return ret != null && ret.okRep.equals((byte) (0xFF));
    }

    /**
     * Rimuove tutti gli errori presenti dal quadro
     *
     * @return successo dell'operazione o meno
     */
    public static boolean eraseCommand() throws IllegalAccessException, InstantiationException {
        // Sent without the UUID and without calling init, so it uses whatever service the client
        // is currently set to.
        Remote.EraseErrors eraseErrors = client.command(new Remote.EraseErrors());
        return eraseErrors != null && eraseErrors.okRep.equals((byte) (0xFF));
    }
}
