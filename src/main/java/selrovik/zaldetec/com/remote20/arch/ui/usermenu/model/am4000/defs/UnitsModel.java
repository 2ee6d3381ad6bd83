/*
 * Holds three unit preferences as flags that Android data binding can observe. Each setter changes
 * its flag and fires that flag's property id only when the value really changes. The six
 * no-argument methods pair up per flag, one clearing it and one setting it, so a layout can bind
 * each to a click without passing a value.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class UnitsModel extends BaseObservable {

    /**
     * A true flag selects the second unit of its pair: month-first dates, the 12-hour clock, and
     * feet rather than the unit chosen by mtUnit.
     */
    boolean mmdd, h12, ft;

    public UnitsModel(boolean mmdd, boolean h12, boolean ft) {
        this.mmdd = mmdd;
        this.h12 = h12;
        this.ft = ft;
    }


    @Bindable
    public boolean getMMdd() {
        return mmdd;
    }

    @Bindable
    public boolean getH12() {
        return h12;
    }

    @Bindable
    public boolean getFt() {
        return ft;
    }

    /**
     * The BR.mMdd id is the one generated for the bindable getMMdd getter, so views bound to
     * getMMdd refresh when this fires.
     */
    public void setMMdd(boolean mmdd) {
        if (this.mmdd != mmdd) {
            this.mmdd = mmdd;
            this.notifyPropertyChanged(BR.mMdd);
        }
    }

    public void setH12(boolean h12) {
        if (this.h12 != h12) {
            this.h12 = h12;
            this.notifyPropertyChanged(BR.h12);
        }
    }

    public void setFt(boolean ft) {
        if (this.ft != ft) {
            this.ft = ft;
            this.notifyPropertyChanged(BR.ft);
        }
    }


    public void ddmmUnit() {
        setMMdd(false);
    }


    public void mmddUnit() {
        setMMdd(true);
    }


    public void h24Unit() {
        setH12(false);
    }


    public void h12Unit() {
        setH12(true);
    }


    public void mtUnit() {
        setFt(false);
    }


    public void ftUnit() {
        setFt(true);
    }

}
