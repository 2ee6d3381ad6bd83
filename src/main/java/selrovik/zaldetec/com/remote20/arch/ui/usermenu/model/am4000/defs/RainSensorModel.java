/*
 * A rain sensor menu entry of value type that carries its current byte value and the resource ids
 * of its label and icon arrays.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import android.content.res.Resources;

public class RainSensorModel extends Defs.MenuModel {

    /**
     * Stored as a byte, so only values from -128 to 127 fit.
     */
    byte mValue;

    int mLabelsArrayResId;

    int mDrawableArrayResId;

    public RainSensorModel(Resources res, int name,
                           int tag,
                           int labelsArrayResId,
                           int drawableArrayResId,
                           byte value) {
        super(res, name, tag);
        mType = Defs.MenuModelType.VALUE_TYPE;
        mLabelsArrayResId = labelsArrayResId;
        mDrawableArrayResId = drawableArrayResId;
        mValue = value;
    }

}
