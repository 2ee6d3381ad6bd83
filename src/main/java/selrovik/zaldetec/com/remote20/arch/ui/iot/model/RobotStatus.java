/*
 * Holds one robot's observable state for data binding: status code, timestamp, position,
 * connection, loading and error flags. It is built either from plain values or from a JSON status
 * message whose keys are the StatusParam strings. Most setters notify only the bound properties
 * they change. setConnected refreshes all of them, because the displayed timestamp depends on the
 * connection flag. Error text is resolved on demand from the stored code through
 * ErrorLogXmlParser.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.gms.maps.model.LatLng;
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser;
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.Utils.DateUtils;

public class RobotStatus extends BaseObservable {
    

    int mStatus;
    String mTimestamp;
    double mlatitude;
    double mLongitude;

    boolean error;
    int errorCode;

    boolean mConnected;
    boolean mLoading;

    /**
     * Chains to the full constructor with position 0.0, 0.0 and not connected.
     */
    public RobotStatus(final int status){
        this(status, null, 0.0, 0.0, false);
    }

    public RobotStatus(final int status,
                       @Nullable final String timestamp){
        this(status, timestamp, 0.0, 0.0, false);
    }

    public RobotStatus(final int status,
                       @Nullable final String timestamp,
                       final boolean connected){
        this(status, timestamp, 0.0, 0.0, connected);
    }

    public RobotStatus(final int status,
                       @Nullable final String timestamp,
                       final double lat,
                       final double lng,
                       final boolean connected){
        mStatus = status;
        mTimestamp = timestamp;
        mlatitude = lat;
        mLongitude = lng;

        mConnected = connected;
        mLoading = false;
    }

    /**
     * The state key is read first. If it is absent, getInt throws, the exception is printed,
     * nothing later is read, and the fields keep their defaults of 0, null and 0.0. lat and lng
     * are read only when present. mConnected and mLoading are not set here and stay false.
     */
    public RobotStatus(final JSONObject jsonObject){

        try {
            this.mStatus = jsonObject.getInt(StatusParam.status);
            this.mTimestamp = jsonObject.getString(StatusParam.ts);
            if (jsonObject.has(StatusParam.latitude))
                this.mlatitude = jsonObject.getDouble(StatusParam.latitude);
            if (jsonObject.has(StatusParam.longitude))
                this.mLongitude = jsonObject.getDouble(StatusParam.longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public int getStatus(){
        return mStatus;
    }

    public void setStatus(final int status) {
        if (mStatus != status) {
            this.mStatus = status;
            notifyPropertyChanged(BR.status);
        }
    }

    @Bindable
    public String getTimestamp() {
        String formatted = null;
        // A connected robot shows " Now", with a leading space, instead of a date. A disconnected
        // robot with no timestamp yields null.
        if (mConnected){
            formatted = " Now";
        } else {
            if (mTimestamp != null){
                formatted = DateUtils.ConvertDateFromISO(mTimestamp);
            }
        }
        return formatted;
    }

    @Bindable
    public double getLatitude(){
        return mlatitude;
    }

    @Bindable
    public double getLongitude(){
        return mLongitude;
    }

    @Bindable
    public LatLng getPosition(){
        // Builds a new LatLng on every call from the two stored coordinates.
        return new LatLng(mlatitude, mLongitude);
    }

    @Bindable
    public boolean getError(){
        return error;
    }

    @Bindable
    public boolean getConnected(){
        return mConnected;
    }

    /**
     * notifyChange refreshes every bound property. This includes the timestamp text, which
     * switches between " Now" and the formatted date.
     */
    public void setConnected(final boolean connected) {
        this.mConnected = connected;
        notifyChange();
    }

    @Bindable
    public String getErrorMessage(){
        if (error) {
            // Looks up the description in the device language first and falls back to English. If
            // neither has the code, an error code of 42 is shown as "CODE: 42".
            String locale = Locale.getDefault().getLanguage().toLowerCase();
            ErrorGroup.ErrorItem errorItem = ErrorLogXmlParser.Companion.getError(
                    errorCode, locale);

            if (errorItem == null) {
                errorItem = ErrorLogXmlParser.Companion.getError(errorCode, "en");
            }

            return errorItem != null ? errorItem.getDescription() : String.format("CODE: %d", errorCode);
        } else return null;
    }

    public void setErrorCode(final int code){
        error = true;
        errorCode = code;

        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.errorMessage);
    }

    /**
     * errorCode is kept and only the flag is reset, so getErrorMessage returns null until
     * setErrorCode is called again.
     */
    public void clearError(){
        error = false;
        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.errorMessage);
    }

    public void setTimestamp(final String timestamp) {

        // A null timestamp is always stored and notified. A non-null one is stored only when its
        // text differs, so setting the same string twice notifies once.
        if (timestamp == null){
            mTimestamp = timestamp;
            notifyPropertyChanged(BR.timestamp);
        } else {
            if (mTimestamp == null || !mTimestamp.contentEquals(timestamp)) {
                mTimestamp = timestamp;
                notifyPropertyChanged(BR.timestamp);
            }
        }
    }

    @Bindable
    public boolean getLoading(){
        return mLoading;
    }

    public void setLoading(final boolean loading){
        if (mLoading != loading) {
            mLoading = loading;
            notifyPropertyChanged(BR.loading);
        }
    }

    @Bindable
    public int getBattery(){
        return 70;
    }

    /**
     * Keys of the JSON status messages. status maps to the key "state", and latitude and longitude
     * map to "lat" and "lng".
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({StatusParam.msg, StatusParam.cmd, StatusParam.status, StatusParam.success, StatusParam.ts,
            StatusParam.params, StatusParam.duration, StatusParam.latitude, StatusParam.longitude})
    public @interface StatusParam{
        String msg = "msg";
        String cmd = "cmd";
        String status = "state";
        String success = "success";
        String ts = "ts";
        String params = "params";
        String duration = "duration";
        String latitude ="lat";
        String longitude = "lng";
    }
}
