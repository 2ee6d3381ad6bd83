/*
 * Describes one feature card: its type, its title, description and background resource ids, the
 * Intent to launch, a request code, and a flag that binding reads as btOnly.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.Intent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FeatureViewModel extends BaseObservable {
    public enum FEATURE {
        GRASS, UPDATE, DATETIME, PASSWORD, DRIVE
    }

    final int mTitleResId;
    final int mDescResId;
    final int mBackgroundImageResId;
    final Intent mIntentDest;
    final FEATURE mFeature;

    /**
     * Defaults kept unless a constructor overrides them: mBtOnly is true and mRequestCode is
     * FEATURE_RC, 9001.
     */
    boolean mBtOnly = true;
    int mRequestCode = FEATURE_RC;
    public static final int FEATURE_RC = 9001;

    public FeatureViewModel(FEATURE feature, int titleResId, int descResId, int backgroundImageResId, Intent destIntent) {
        mFeature = feature;
        mTitleResId = titleResId;
        mDescResId = descResId;
        mBackgroundImageResId = backgroundImageResId;
        mIntentDest = destIntent;
    }

    /**
     * Same as the first constructor but with a caller-supplied request code; mBtOnly stays true.
     */
    public FeatureViewModel(FEATURE feature, int titleResId, int descResId, int backgroundImageResId, Intent destIntent, int requestCode) {
        mFeature = feature;
        mTitleResId = titleResId;
        mDescResId = descResId;
        mBackgroundImageResId = backgroundImageResId;
        mIntentDest = destIntent;
        mRequestCode = requestCode;
    }

    /**
     * Overrides mBtOnly instead; the request code stays FEATURE_RC, since no constructor sets
     * both.
     */
    public FeatureViewModel(FEATURE feature, int titleResId, int descResId, int backgroundImageResId, Intent destIntent, boolean bt) {
        mFeature = feature;
        mTitleResId = titleResId;
        mDescResId = descResId;
        mBackgroundImageResId = backgroundImageResId;
        mIntentDest = destIntent;
        mBtOnly = bt;
    }

    @Bindable
    public int getTitle() {
        return mTitleResId;
    }

    @Bindable
    public int getDescription() {
        return mDescResId;
    }

    @Bindable
    public int getBackgroundImage() {
        return mBackgroundImageResId;
    }

    /**
     * Nothing in this class notifies, because every value is set only in a constructor.
     */
    public Intent getDestIntent() {
        return mIntentDest;
    }

    @Bindable
    public boolean getBtOnly() {
        return mBtOnly;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public FEATURE getFeature() {
        return mFeature;
    }
}
