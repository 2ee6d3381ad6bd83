package it.valsavik.ambrogiolibrary.robots.programmers.board;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A board of a robot, as the programmers detect and update it and the detect/update screens show
 * it: its device type (a Devices value) and, where a robot has several of a type, its position
 * (a Devices.Labels value); what it runs (program id, revision, boot loader) and its serial; and
 * where detection or update stands. A board created with only a type is the placeholder row of a
 * board not reported yet.
 */
public class BaseBoard extends BaseObservable {

    /** Names shown for the boards that have one; the others show their type. */
    private static final Map<String, Integer> NAMES = new HashMap<>();

    static {
        NAMES.put(Devices.DIS4000, R.string.display);
        NAMES.put(Devices.CONNECT, R.string.connect);
        NAMES.put(Devices.INDUCTIVE, R.string.inductive_charge);
        NAMES.put(Devices.Receivers.RXC1_LEFT, R.string.receiverleft);
        NAMES.put(Devices.Receivers.RXC1_RIGHT, R.string.receiverright);
        NAMES.put(Devices.Brushless.CENTERBLADE_BRUSHLESS, R.string.brushelessblade_center);
        NAMES.put(Devices.Brushless.LEFTBLADE_BRUSHLESS, R.string.brushelessblade_left);
        NAMES.put(Devices.Brushless.RIGHTBLADE_BRUSHLESS, R.string.brushelessblade_right);
        NAMES.put(Devices.Motor.LEFT_MOTOR, R.string.left_motor);
        NAMES.put(Devices.Motor.RIGHT_MOTOR, R.string.right_motor);
        NAMES.put(Devices.Motor.BLADE_MOTOR, R.string.blade_motor);
    }

    private final String mType;
    private final String mPosition;
    private final int mBootId;
    private String mName;
    private String mSerial;
    private int mProgramId;
    private int mRevision;
    private int mBootVersion;
    private int mHardwareRevision;
    private boolean mDetecting;
    private boolean mUpdating;
    private boolean mUpdated;
    private boolean mNotFound;
    private boolean mError;
    private boolean mOptional;
    private int mProgress;

    /** The placeholder row of a board of deviceType, named for context. */
    public BaseBoard(Context context, String deviceType, boolean optional) {
        this(deviceType, "", (byte) 0, (byte) 0);
        mOptional = optional;
        updateWithContext(context);
    }

    /**
     * A board of type at position ("" when a robot has one), whose boot loader runs bootId and
     * whose application runs programId.
     */
    protected BaseBoard(String type, String position, byte bootId, byte programId) {
        mType = type;
        mPosition = position;
        mBootId = bootId;
        mProgramId = programId & 0xFF;
        mName = getFullType().toUpperCase(Locale.ROOT);
    }

    /** The device type, as the robot's device list names it. */
    @Bindable
    public String getType() {
        return mType;
    }

    /** The type and the position, e.g. "brushlessleftblade". */
    public String getFullType() {
        return mType + mPosition;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    /** Names the board in the language of context. */
    public void updateWithContext(Context context) {
        Integer name = NAMES.get(getFullType());
        if (name != null) {
            mName = context.getString(name);
            notifyPropertyChanged(BR.name);
        }
    }

    @Bindable
    public String getSerial() {
        return mSerial;
    }

    /** The serial as the board gives it, in hex digits. */
    public void setSerial(byte[] serial) {
        StringBuilder hex = new StringBuilder();
        for (byte b : serial) {
            hex.append(String.format("%02X", b));
        }
        setSerial(hex.toString());
    }

    public void setSerial(String serial) {
        mSerial = serial;
        notifyPropertyChanged(BR.serial);
    }

    /** The program id, 0..255. */
    @Bindable
    public int getProgramId() {
        return mProgramId;
    }

    public void setProgramId(int programId) {
        mProgramId = programId & 0xFF;
        notifyPropertyChanged(BR.programId);
    }

    public void setProgramId(byte programId) {
        setProgramId((int) programId);
    }

    @Bindable
    public int getRevision() {
        return mRevision;
    }

    public void setRevision(int revision) {
        mRevision = revision;
        notifyPropertyChanged(BR.revision);
    }

    /**
     * The program id of the board's boot loader, signed as the byte of a version word (0x90 is
     * -112).
     */
    public int getBootId() {
        return mBootId;
    }

    /** The revision of the boot loader. */
    public void setBootVersion(int bootVersion) {
        mBootVersion = bootVersion;
    }

    public int getHardwareRevision() {
        return mHardwareRevision;
    }

    public void setHardwareRevision(int hardwareRevision) {
        mHardwareRevision = hardwareRevision;
    }

    /** The hardware revision, which picks the firmware among those for the board. */
    public int getHwRevision() {
        return mHardwareRevision;
    }

    @Bindable
    public boolean getDetecting() {
        return mDetecting;
    }

    public boolean isDetecting() {
        return mDetecting;
    }

    public void setDetecting(boolean detecting) {
        mDetecting = detecting;
        notifyPropertyChanged(BR.detecting);
    }

    @Bindable
    public boolean getUpdating() {
        return mUpdating;
    }

    public void setUpdating(boolean updating) {
        mUpdating = updating;
        notifyPropertyChanged(BR.updating);
    }

    /** True when the board runs the firmware it should. */
    @Bindable
    public boolean isUpdated() {
        return mUpdated;
    }

    public void setUpdated(boolean updated) {
        mUpdated = updated;
        notifyChange();
    }

    /** The update succeeded. */
    public void setUpdated() {
        mError = false;
        setUpdated(true);
    }

    /** Nothing to update: the board is up to date. */
    public void setUptodate() {
        setUpdated(true);
    }

    /** The update failed. */
    public void setError() {
        mError = true;
        mUpdated = false;
        notifyChange();
    }

    @Bindable
    public boolean isNotFound() {
        return mNotFound;
    }

    public void setNotFound(boolean notFound) {
        mNotFound = notFound;
        notifyChange();
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        notifyPropertyChanged(BR.progress);
    }

    /** True for a board that a robot may lack. */
    @Bindable
    public boolean getOptional() {
        return mOptional;
    }

    public void setOptional(boolean optional) {
        mOptional = optional;
        notifyPropertyChanged(BR.optional);
    }

    /** The icon of where the board stands: failed, not found, up to date, or to update. */
    public int getResultDrawable() {
        if (mError) {
            return R.drawable.cancel2;
        }
        if (mNotFound) {
            return R.drawable.interrorgativo;
        }
        return mUpdated ? R.drawable.ok : R.drawable.update;
    }

    @Override
    public String toString() {
        return getFullType() + " " + mProgramId + " r" + mRevision;
    }
}
