/*
 * Holds the observable data-binding models behind the rows of a robot settings menu. Each model
 * resolves a name and a tag from string resources and carries a MenuModelType code in mType. Most
 * models also write the user's edits straight into a config item. The bit, boolean and rain models
 * turn an integer value into an index for string arrays. The list model drives a RecyclerView
 * adapter through a selected index. The secondary area models edit percentage and distance and
 * keep a clone of the area, which discard() uses to restore it. The schedule models run two time
 * pickers in a row, start and then stop. A small status field tracks which one is open, and the
 * two daily cycles are validated before they are kept.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.commonutilities.UnsignedUtils;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.TimeType;
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;

/**
 * Only a container for the nested models and the two constant annotations; it keeps no state of
 * its own.
 */
public class Defs {
    /**
     * Base class for every menu row. getName and getTag resolve their strings through res on every
     * call instead of caching them. mType stays at its default of 0, which is BIT_TYPE, unless a
     * subclass constructor sets it.
     */
    public static class MenuModel extends BaseObservable {

        @MenuModelType
        int mType;

        @StringRes
        int mName;

        /**
         * Set once in the constructor; only getTag() reads it.
         */
        @StringRes
        final
        int mTag;

        Resources res;

        /**
         * Takes name before tag. The public Context-based subclass constructors take tag before
         * name, so keep the order straight when forwarding arguments.
         */
        MenuModel(Resources res, @StringRes int mName, @StringRes int tag) {
            this.res = res;
            this.mName = mName;
            this.mTag = tag;
        }

        @MenuModelType
        public int getType() {
            return mType;
        }

        @Bindable
        public String getName() {
            return res.getString(mName);
        }

        public String getTag() { return res.getString(mTag); }
    }

    /**
     * Source-retained int constants that lint uses to check mType and getType(); the seven codes
     * are distinct, from 0 to 6.
     */
    @IntDef({MenuModelType.BIT_TYPE,
            MenuModelType.LIST_TYPE,
            MenuModelType.SECONDARY_AREA,
            MenuModelType.SCHEDULE_L30,
            MenuModelType.RAIN_TYPE,
            MenuModelType.PHONE_TYPE,
            MenuModelType.SCHEDULE_DIY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuModelType {
        int BIT_TYPE = 0;
        int LIST_TYPE = 1;
        int SECONDARY_AREA = 2;
        int SCHEDULE_L30 = 3;
        int RAIN_TYPE = 4;
        int PHONE_TYPE = 5;
        int SCHEDULE_DIY = 6;
    }

    /**
     * value is an index into three string arrays: one of value labels, one of descriptions and one
     * of selectable options. When mField is set, setValue also writes the new value into it as a
     * byte.
     */
    static class GenericBitModel<T extends ConfigDefs.ConfigItem> extends MenuModel {

        @ArrayRes
        int mOptionsStringArrayResId;
        @ArrayRes
        int mDescStringArrayResId;
        @ArrayRes
        int mValuesStringArrayResId;

        public int value;

        T mField;

        /**
         * Does not read mField into value, so value stays 0 here; BitModel's field constructor
         * fills it in afterwards.
         */
        public GenericBitModel(Context context, @StringRes int tag, @StringRes int mName, @ArrayRes int mValuesStringArrayResId, @ArrayRes int mDescStringArrayResId, @ArrayRes int mOptionsStringArrayResId, T mField) {
            this(context.getResources(), mName, tag);
            this.mValuesStringArrayResId = mValuesStringArrayResId;
            this.mDescStringArrayResId = mDescStringArrayResId;
            this.mOptionsStringArrayResId = mOptionsStringArrayResId;
            this.mName = mName;
            this.mField = mField;
        }

        /**
         * With this form mField stays null, so setValue changes only the model and writes to no
         * config item.
         */
        public GenericBitModel( Context context, @StringRes int tag, @StringRes int mName, @ArrayRes int mValuesStringArrayResId, @ArrayRes int mDescStringArrayResId, @ArrayRes int mOptionsStringArrayResId, int value) {
            this(context.getResources(), mName, tag);
            this.mValuesStringArrayResId = mValuesStringArrayResId;
            this.mDescStringArrayResId = mDescStringArrayResId;
            this.mOptionsStringArrayResId = mOptionsStringArrayResId;
            this.mName = mName;
            this.value = value;
        }

        GenericBitModel(Resources resources, @StringRes int name, @StringRes int tag) {
            super(resources, name, tag);
        }

        @Bindable
        public int getValue() {
            return value;
        }

        /**
         * Returns array[value], or null when value is at or past the end of the array. With a
         * 3-entry array, index 3 gives null. The catch handles only a missing resource, which also
         * yields null.
         */
        protected String getStringFromArray(@ArrayRes int arrayResId, int value) {
            try {
                String[] array = res.getStringArray(arrayResId);
                return (value < array.length) ? array[value] : null;
            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            }
            return null;
        }

        /**
         * Same lookup as the overload above, but indexed by the current value field.
         */
        protected String getStringFromArray(@ArrayRes int arrayResId) {
            try {
                String[] array = res.getStringArray(arrayResId);
                return (value < array.length) ? array[value] : null;
            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Bindable
        public String getStringValue() {
            return getStringFromArray(mValuesStringArrayResId);
        }

        @Bindable
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId);
        }

        public String getOption(int index) {
            return getStringFromArray(mOptionsStringArrayResId, index);
        }

        /**
         * The int field keeps the full number, but mField receives (byte)value, so 256 would be
         * written as 0. An unchanged value skips both the write and the notifications.
         */
        public void setValue(int value) {
            if (this.value != value) {
                this.value = value;
                if (mField != null)
                    mField.setValue((byte)value);
                // Both fire only when the value really changed.
                notifyPropertyChanged(BR.stringValue);
                notifyPropertyChanged(BR.description);
            }
        }
    }

    /**
     * GenericBitModel bound to a single ByteItem. The field constructor loads the stored byte
     * through UnsignedUtils.unsignedValue.
     */
    public static class BitModel extends GenericBitModel<ConfigDefs.ByteItem> {

        public BitModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId, @ArrayRes int descResId, @ArrayRes int optionsResId, int value) {
            super(context, tag, name, valuesResId, descResId, optionsResId, value);
        }

        public BitModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                        @ArrayRes int descResId, @ArrayRes int optionsResId,
                        ConfigDefs.ByteItem mField) {
            super(context, tag, name, valuesResId, descResId, optionsResId, mField);
            // Must run after super, because the GenericBitModel field constructor leaves value at
            // 0. A null field also leaves it at 0.
            value = mField != null ? UnsignedUtils.unsignedValue(mField.getValue()) : 0;
        }

        /**
         * The only BitModel constructor that sets BIT_TYPE explicitly; the public ones rely on the
         * default 0 having the same value.
         */
        BitModel(Resources resources, @StringRes int name, @StringRes int tag) {
            super(resources, name, tag);
            mType = MenuModelType.BIT_TYPE;
        }
    }

    /**
     * Two-state view over BitModel: any positive value counts as index 1 for display. negated
     * swaps the option order and inverts what setValue stores, while getIsTrue inverts on reading,
     * so the two cancel out.
     */
    public static class BooleanModel extends BitModel {

        final boolean negated;

        public BooleanModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                            @ArrayRes int descResId, @ArrayRes int optionsResId, boolean value,
                            boolean negated) {
            // A boolean becomes 1 or 0 before it reaches the int constructor.
            super(context, tag, name, valuesResId, descResId, optionsResId, value ? 1 : 0);
            this.negated = negated;
        }

        public BooleanModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                            @ArrayRes int descResId, @ArrayRes int optionsResId, int value,
                            boolean negated) {
            super(context, tag, name, valuesResId, descResId, optionsResId, value);
            this.negated = negated;
        }

        public BooleanModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                            @ArrayRes int descResId, @ArrayRes int optionsResId,
                            ConfigDefs.ByteItem mField, boolean negated) {
            super(context, tag, name, valuesResId, descResId, optionsResId, mField);
            this.negated = negated;
        }

        BooleanModel(Resources resources, @StringRes int name, @StringRes int tag, boolean negated) {
            super(resources, name, tag);
            this.negated = negated;
        }

        @Override
        @Bindable
        public String getStringValue() {
            // Collapses any stored value to 0 or 1, so a stored 2 shows entry 1 and a negative
            // value shows entry 0. negated is not applied here.
            return getStringFromArray(mValuesStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        @Bindable
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        public String getOption(int index) {
            // When negated, a request for option 1 returns entry 0 and a request for option 0
            // returns entry 1. getTrueOption therefore shows the first array entry.
            return negated ? super.getOption(index > 0 ? 0 : 1) : super.getOption(index > 0 ? 1 : 0);
        }

        @Override
        public void setValue(int value) {
            // When negated, any positive input is stored as 0 and anything else as 1. For example,
            // setTrue() stores 0 and getIsTrue() then reads value == 0 and returns true.
            // notifyChange runs even when the value did not change, refreshing every bound
            // property.
            if (negated)
                super.setValue(value > 0 ? 0 : 1);
            else
                super.setValue(value);
            notifyChange();
        }

        @Bindable
        public String getFalseOption() {
            return getOption(0);
        }

        @Bindable
        public String getTrueOption() {
            return getOption(1);
        }

        public void setTrue() { setValue(1); }

        public void setFalse() { setValue(0); }

        @Bindable
        public boolean getIsTrue() { return negated ? (getValue() == 0) : (getValue() != 0); }
    }

    /**
     * Non-negated boolean whose "on" state is stored as ENABLE (0x02) instead of 1. Display still
     * maps any positive value to entry 1.
     */
    public static class L30RainSensorModel extends BooleanModel {

        private static final int ENABLE = 0x02;

        public L30RainSensorModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                                   @ArrayRes int descResId, @ArrayRes int optionsResId, int value) {
            super(context, tag, name, valuesResId, descResId, optionsResId, value, false);
        }

        public L30RainSensorModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                                         @ArrayRes int descResId, @ArrayRes int optionsResId, ConfigDefs.ByteItem itemField) {
            super(context, tag, name, valuesResId, descResId, optionsResId, itemField, false);
        }
        L30RainSensorModel(Resources resources, @StringRes int name, @StringRes int tag) {
            super(resources, name, tag, false);
        }

        @Override
        public String getStringValue() {
            return getStringFromArray(mValuesStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        public String getOption(int index) {
            return super.getOption(index > 0 ? 1 : 0);
        }

        @Override
        public void setValue(int value) {
            // Any non-zero request becomes ENABLE. For example, setValue(1) passes 2 through
            // BooleanModel, which is not negated, and into GenericBitModel, which stores 2 and
            // writes byte 2 to the field; setValue(0) stores 0.
            super.setValue(value != 0 ? L30RainSensorModel.ENABLE : value);
        }
    }

    /**
     * Three-state model whose value indexes the arrays directly: disable, pause and restart store
     * 0, 1 and 2. It reports RAIN_TYPE so the list can use a different row for it.
     */
    public static class RainSensorModel extends BitModel {

        private final int DISABLE = 0x00;
        private final int PAUSE = 0x01 ;
        private final int RESTART = 0x02;

        public RainSensorModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId, @ArrayRes int descResId, @ArrayRes int optionsResId, int value) {
            super(context, tag, name, valuesResId, descResId, optionsResId, value);
            mType = MenuModelType.RAIN_TYPE;
        }

        public RainSensorModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId,
                               @ArrayRes int descResId, @ArrayRes int optionsResId, ConfigDefs.ByteItem field) {
            super(context, tag, name, valuesResId, descResId, optionsResId, field);
            mType = MenuModelType.RAIN_TYPE;
        }
        RainSensorModel(Resources resources, @StringRes int name, @StringRes int tag) {
            super(resources, name, tag);
            mType = MenuModelType.RAIN_TYPE;
        }

        @Override
        public String getStringValue() {
            // No clamping, unlike BooleanModel: a value of 3 with a 3-entry array returns null.
            return getStringFromArray(mValuesStringArrayResId, value);
        }

        @Override
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId, value);
        }

        @Override
        public String getOption(int index) {
            return super.getOption(index);
        }

        @Override
        public void setValue(int value) {
            // notifyChange follows the parent's targeted notifications, so bindings outside
            // stringValue and description refresh too, even when the value was unchanged.
            super.setValue(value);
            notifyChange();
        }

        public void disable() {
            setValue(DISABLE);
        }

        public void pause() {
            setValue(PAUSE);
        }

        public void restart() {
            setValue(RESTART);
        }
    }

    /**
     * Wraps a PhoneItem. getPhone returns its raw value, and getStringValue returns the text made
     * by toHuman(null, 0). Both getters need a non-null phone item.
     */
    public static class PhoneModel extends MenuModel {

        @StringRes
        int descResId;

        ConfigDefs.PhoneItem phone;

        public PhoneModel(Resources resources, @StringRes int name, @StringRes int tag, @StringRes int descResId, ConfigDefs.PhoneItem phoneField) {
            super(resources, name, tag);
            mType = MenuModelType.PHONE_TYPE;
            phone = phoneField;
            this.descResId = descResId;
        }

        @Bindable
        public String getStringValue() {
            return phone.toHuman(null, 0);
        }

        @Bindable
        public String getPhone() {
            return phone.getValue();
        }

        /**
         * Null input and an unchanged number are ignored. Otherwise the value goes into the
         * PhoneItem, and notifyChange refreshes the raw and the formatted value, since both depend
         * on it.
         */
        public void setPhone(String phone) {
            if (phone != null && !getPhone().contentEquals(phone)) {
                this.phone.setValue(phone);
                notifyChange();
            }
        }

        @Bindable
        public String getDescription() {
            return null;
        }
    }

    /**
     * Language picker built from the values string array paired index by index with a drawable
     * typed array. The selection starts from the field's unsigned byte. A callback registered on
     * this model forwards every selectionIndex change to the adapter so the rows are marked again.
     */
    public static class LanguagesListModel extends ListModel {

        ConfigDefs.ByteItem mField;

        public LanguagesListModel(Context context, @StringRes int tag, @StringRes int name, @ArrayRes int valuesResId, @ArrayRes int drawablesResId, @ArrayRes int descResId, ConfigDefs.ByteItem mField) {
            super(context, tag, name, R.layout.language_item_layout, valuesResId, drawablesResId, descResId);
            this.mField = mField;
            // Must be set before buildAdapter, which marks the item whose index equals
            // getSelectionIndex() as selected when the list is built.
            mSelectionIndex = (mField != null) ? UnsignedUtils.unsignedValue(mField.getValue()) : 0;
            adapter = buildAdapter();
            // Fires on the notifyPropertyChanged(BR.selectionIndex) that
            // ListModel.setSelectionIndex sends after the field has been written.
            addOnPropertyChangedCallback(new OnPropertyChangedCallback(){

                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (propertyId == BR.selectionIndex){
                        ((LanguageAdapter)adapter).updateSelection(mSelectionIndex);
                    }
                }
            });
        }

        /**
         * Pairs each label with the drawable at the same index. If the counts differ, for example
         * 5 labels against 4 drawables, the TypedArray is recycled and the thrown exception is
         * caught below, so the method returns null. A missing resource also returns null.
         */
        public RecyclerView.Adapter<BaseHolder> buildAdapter() {
            try {
                List<LangModel.LanguageItemModel> values = new ArrayList<>();

                String[] descStringArray = res.getStringArray(mValuesStringArrayResId);
                TypedArray drawables = res.obtainTypedArray(mDrawableArrayResId);

                if (descStringArray.length != drawables.length()) {
                    drawables.recycle();
                    throw new Exception("Counter Exception: the resources amount is not equal!");
                }

                for (int i = 0; i < descStringArray.length; i++) {
                    values.add(new LangModel.LanguageItemModel(descStringArray[i], drawables.getDrawable(i),
                            i == getSelectionIndex()));
                }

                // The TypedArray is recycled once all drawables have been read, on the success
                // path as on the mismatch path.
                drawables.recycle();
                return new LanguageAdapter(values);

            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Called by ListModel.setSelectionIndex only after the index has changed; the index is
         * written as a byte.
         */
        @Override
        protected void setFieldValue(int selectionIndex) {
            mField.setValue((byte)selectionIndex);
        }

        /**
         * Adapter over prebuilt item models. updateSelection sets the selected flag on those
         * models and calls no adapter notify method.
         */
        public static class LanguageAdapter extends RecyclerView.Adapter<BaseHolder> {

            List<LangModel.LanguageItemModel> languages;

            LanguageAdapter(List<LangModel.LanguageItemModel> languages) {
                this.languages = languages;
            }

            @Override
            public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return LangModel.LanguageItemVH.create(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
                // The second argument to bindTo is always null here.
                holder.bindTo(languages.get(position), null);
            }

            @Override
            public int getItemCount() {
                // A null list reports zero rows instead of throwing.
                return (languages != null)? languages.size() : 0;
            }

            public void updateSelection(int selectionIndex) {
                for (int i = 0; i < languages.size(); i++) {
                    languages.get(i).setSelected(i == selectionIndex);
                }
            }

        }

    }

    /**
     * Base class for single-choice lists. Subclasses supply setFieldValue to store the choice. As
     * the item click listener, it makes the clicked position the new selection.
     */
    public static abstract class ListModel extends MenuModel implements ItemClickSupport.OnItemClickListener {

        @ArrayRes int mValuesStringArrayResId;
        @ArrayRes int mDrawableArrayResId;
        @ArrayRes int mDescStringArrayResId;

        int mSelectionIndex;

        RecyclerView.Adapter<BaseHolder> adapter;

        ListModel(Resources resources, @StringRes int name, @StringRes int tag) {
            super(resources, name, tag);
            // Both constructors go through here, so every list model reports LIST_TYPE.
            mType = MenuModelType.LIST_TYPE;
        }

        public ListModel(Context context, @StringRes int tag, @StringRes int name, @LayoutRes int layoutResId, @ArrayRes int stringResId, @ArrayRes int drawableResId, @ArrayRes int descResId) {
            this(context.getResources(), name, tag);
            mValuesStringArrayResId = stringResId;
            mDrawableArrayResId = drawableResId;
            mDescStringArrayResId = descResId;
        }

        @Bindable
        public int getSelectionIndex() {
            return mSelectionIndex;
        }

        protected abstract void setFieldValue(int selectionIndex);

        /**
         * The order is store, write the field, then notify. The notification is what triggers
         * LanguagesListModel's adapter update. Choosing the already selected index does nothing,
         * so clicking the current row writes nothing.
         */
        public void setSelectionIndex(int mSelectionIndex) {
            if (this.mSelectionIndex != mSelectionIndex){
                this.mSelectionIndex = mSelectionIndex;
                setFieldValue(mSelectionIndex);
                notifyPropertyChanged(BR.selectionIndex);
            }
        }

        public RecyclerView.Adapter<BaseHolder> getAdapter() {
            return adapter;
        }

        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            // The adapter position is used unchanged as the selection index.
            setSelectionIndex(position);
        }
    }

    /**
     * Edits one secondary area in place and keeps a clone as backup. discard copies the backup
     * fields back, and save copies the two boolean sub-models into the area before cloning again.
     * Percentage moves in steps of 10 and distance in steps of 5 meters. The shared manager
     * refuses a percentage increase once the total over all areas reaches 100.
     */
    public static class SecondaryAreaModel extends MenuModel {

        private static final float DISTANCE_STEP = 5.0f;
        private static final float PERCENT_STEP = 10.0f;

        private static final float METERS_TO_FEETS_K = 3.28084f;

        SecondaryAreaManager mManager;

        boolean mSelected;

        @ColorRes
        int mBackgroundColor;

        @ColorRes
        int mFillColor;

        int mAreaIndex;

        boolean mFeets;

        boolean isDiy;

        ConfigsAreaDefs.SecondaryAreaItemInterface mArea;
        ConfigsAreaDefs.SecondaryAreaItemInterface mAreaBackup;

        BooleanModel mDirection;
        BooleanModel mFollowire;

        boolean mEdited;

        public SecondaryAreaModel(Context context, @StringRes int tag, @StringRes int name, int areaIndex, @ColorRes int color, @ColorRes int fillColor, ConfigsAreaDefs.SecondaryAreaItemInterface area, boolean feets, boolean isDiy, SecondaryAreaManager manager) {
            super(context.getResources(), name, tag);
            mType = MenuModelType.SECONDARY_AREA;
            mBackgroundColor = color;
            mFillColor = fillColor;
            mArea = area;
            // areaIndex arrives zero-based and is shown one-based, so index 0 appears as "#1" in
            // getName.
            mAreaIndex = areaIndex + 1;
            // Cloned before any edit so that discard() can return to the values the model was
            // built with.
            mAreaBackup = (ConfigsAreaDefs.SecondaryAreaItemInterface)area.clone();
            mFeets = feets;
            mSelected = false;
            mManager = manager;
            this.isDiy = isDiy;
            // The direction and follow-wire sub-models have no config field. Their values reach
            // mArea only when save() copies them across.
            mDirection = new BooleanModel(context,
                    R.string.null_string,
                    R.string.direction,
                    R.array.direction_values,
                    R.array.direction_details,
                    R.array.direction_values,
                    area.isAnticlockwise(),
                    false);
            mFollowire = new BooleanModel(context,
                    R.string.null_string,
                    R.string.mode,
                    R.array.back_to_recharge_values,
                    R.array.area_mode_details,
                    R.array.back_to_recharge_values,
                    area.isFollow_wire_to_area(), false);
        }

        @Override
        public String getName() {
            // Appends the area number to the resource name, e.g. a name plus "#2" for areaIndex 1.
            return super.getName() + String.format("#%d", mAreaIndex);
        }

        @Bindable
        public boolean getSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            if (mSelected != selected) {
                mSelected = selected;
                notifyPropertyChanged(BR.selected);
            }
        }

        @Bindable
        public boolean getEdited() {
            return mEdited;
        }

        public void setEdited(boolean edited) {
            if (mEdited != edited) {
                mEdited = edited;
                notifyPropertyChanged(BR.edited);
            }
        }

        @Bindable
        public int getBackgroundColor() {
            // Returns the resolved color value, not the resource id held in the field.
            return res.getColor(mBackgroundColor);
        }

        @Bindable
        public int getFillColor() {
            return res.getColor(mFillColor);
        }

        @Bindable
        public float getPercentage() { return (float) mArea.getPercentage() / 100.0f; }

        public void setPercentage(int percentage) {
            if (mArea.getPercentage() != percentage) {
                mArea.setPercentage(percentage);
                notifyPropertyChanged(BR.percentage);
            }
        }

        @Bindable
        public int getDistance() {
            // The feet value is for display only and truncated, e.g. 25 m × 3.28084 = 82.02, shown
            // as 82. setDistance and the step methods always work in meters.
            return mFeets ?
                    ((int) ((float) mArea.getMeters() * METERS_TO_FEETS_K)) :
                    ((int) mArea.getMeters());
        }

        public int getRealDistance() {
            return mArea.getMeters();
        }

        public void setDistance(int distance) {
            if (mArea.getMeters() != distance) {
                // Stored as a short; the increment guard keeps stepped values at or below 10000.
                mArea.setMeters((short) distance);
                notifyPropertyChanged(BR.distance);
            }
        }

        /**
         * Goes through float and truncates back to int, e.g. 30 becomes 20. At 0 nothing happens.
         */
        public void percentageDec() {
            if (mArea.getPercentage() > 0) {
                setPercentage((int) (((float) mArea.getPercentage()) - PERCENT_STEP));
            }
        }

        public void percentageInc(View v) {
            // The manager re-sums the current percentage of every area before the step is added.
            // If the total is already 100 or more, a toast is shown instead and the value is left
            // as it is. v is used only for the toast's context.
            if (mManager.isPercentageIncEnabled()) {
                if (mArea.getPercentage() < 100) {
                    setPercentage((int) (((float) mArea.getPercentage()) + PERCENT_STEP));
                }
            } else {
                Toast.makeText(v.getContext(), R.string.max_area_percentage, Toast.LENGTH_SHORT).show();
            }
        }

        public void distanceDec() {
            if (mArea.getMeters() > 0) {
                setDistance((int) (((float) mArea.getMeters()) - DISTANCE_STEP));
            }
        }

        public void distanceInc() {
            // Stops once meters reach 10000: 9995 steps to 10000, and further calls do nothing.
            if (mArea.getMeters() < 10000) {
                setDistance((int) (((float) mArea.getMeters()) + DISTANCE_STEP));
            }
        }

        /**
         * Copies all four area fields back from the backup. It then brings the two sub-models in
         * line, clears the selected and edited flags, and refreshes every binding with
         * notifyChange.
         */
        public void discard() {
            mArea.setFollowWire(mAreaBackup.isFollow_wire_to_area());
            mArea.setPercentage(mAreaBackup.getPercentage());
            mArea.setMeters(mAreaBackup.getMeters());
            mArea.setAnticlockwise(mAreaBackup.isAnticlockwise());
            mDirection.setValue(mAreaBackup.isAnticlockwise() ? 1 : 0);
            mFollowire.setValue(mAreaBackup.isFollow_wire_to_area() ? 1 : 0);
            setSelected(false);
            setEdited(false);
            notifyChange();
        }

        public void save() {
            // The sub-model values are written before cloning, so the new backup includes them.
            // Percentage and distance were already written live by their setters.
            mArea.setAnticlockwise(mDirection.getValue() != 0);
            mArea.setFollowWire(mFollowire.getValue() != 0);
            mAreaBackup = (ConfigsAreaDefs.SecondaryAreaItemInterface)mArea.clone();
            setSelected(false);
            setEdited(false);
            notifyChange();
        }

        public void nullClick() {

        }

        public void edit() {
            setEdited(true);
        }

        @Bindable
        public BooleanModel getDirection() {
            return mDirection;
        }

        @Bindable
        public BooleanModel getFollowwire() {
            return mFollowire;
        }

        @Bindable
        public boolean getHasWireSettings() {
            return mArea.hasFollowire();
        }

        @Bindable
        public boolean getIsDiy(){
            return isDiy;
        }
    }

    /**
     * Shares the array of all areas between the area models. The total is recomputed on every
     * check so it reflects the items' current percentages, e.g. 40+30+20 = 90 allows an increase
     * and 60+40 = 100 blocks it. An empty array gives 0, which allows one.
     */
    public static class SecondaryAreaManager {

        int mTotalAmount;
        ConfigsAreaDefs.SecondaryAreaItemInterface[] mAreas;

        public SecondaryAreaManager(ConfigsAreaDefs.SecondaryAreaItemInterface[] areas) {
            mAreas = areas;
            refreshPercentage();
        }

        private void refreshPercentage() {
            mTotalAmount = 0;
            for (ConfigsAreaDefs.SecondaryAreaItemInterface area : mAreas) {
                mTotalAmount += area.getPercentage();
            }
        }

        boolean isPercentageIncEnabled() {
            refreshPercentage();
            return mTotalAmount < 100;
        }
    }

    /**
     * Phase of the two-picker sequence: IDLE, then START_TIME while the start picker is open, then
     * END_TIME while the stop picker is open.
     */
    @IntDef({ScheduleStatus.IDLE,
            ScheduleStatus.START_TIME,
            ScheduleStatus.END_TIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleStatus {
        int IDLE = 0x00;
        int START_TIME = 0x01;
        int END_TIME = 0x02;
    }

    /**
     * Wraps a ScheduleItem with two daily cycles, indexes 0 and 1, each a start and stop time in
     * seconds. cycleSettings opens the start picker. The first onTimeSet writes the start time
     * into mSchedule and reopens the picker for the stop time. The second onTimeSet writes the
     * stop time and validates, then either clones the result as the new backup or restores the
     * cycle from the backup. reset() always follows it.
     */
    public static class ScheduleL30Model extends MenuModel implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {

        protected ConfigDefs.ScheduleItem mSchedule;
        protected ConfigDefs.ScheduleItem scheduleBackup;

        int mStatus;
        int mCycleIndex;

        protected static final int NO_INDEX = -1;

        public ScheduleL30Model(Context context, @StringRes int tag, @StringRes int name, ConfigDefs.ScheduleItem mSchedule) {
            super(context.getResources(), name, tag);
            mType = MenuModelType.SCHEDULE_L30;
            // A null item leaves both mSchedule and scheduleBackup null; ScheduleModel passes null
            // on purpose and sets them itself.
            if (mSchedule != null) {
                this.mSchedule = mSchedule;
                this.scheduleBackup = (ConfigDefs.ScheduleItem) mSchedule.clone();
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        /**
         * Returns {start, stop} in seconds, e.g. 08:30 to 12:00 gives {30600, 43200}.
         */
        public int[] getCycle(int index) {
            return new int[]{
                    mSchedule.getStartTime(index).toSeconds(),
                    mSchedule.getStopTime(index).toSeconds()
            };
        }

        public int[] getFirstCycle() {
            return getCycle(0);
        }

        public int[] getSecondCycle() {
            return getCycle(1);
        }

        @Bindable
        public int[] getCycles() {
            // Flattened as start0, stop0, start1, stop1; setCycle notifies this property.
            return new int[]{
                    mSchedule.getStartTime(0).toSeconds(),
                    mSchedule.getStopTime(0).toSeconds(),
                    mSchedule.getStartTime(1).toSeconds(),
                    mSchedule.getStopTime(1).toSeconds()
            };
        }

        /**
         * Writes straight into mSchedule and leaves scheduleBackup as it was.
         */
        public void setCycle(int cycleIndex, int start, int end) {
            mSchedule.setStartTime(cycleIndex, start);
            mSchedule.setStopTime(cycleIndex, end);
            notifyPropertyChanged(BR.cycles);
        }

        @Bindable
        public int getWorkingDays() {
            return mSchedule.getWeek();
        }

        /**
         * The comparison is on bytes, so 256 counts the same as 0. Once the week is stored, the
         * clean mask is trimmed to days still worked. For example, week 0x1F with clean mask 0x41
         * leaves 0x01.
         */
        public void setWorkingDays(int week) {
            if (mSchedule.getWeek() != (byte) week) {
                mSchedule.setWeek((byte) week);
                notifyPropertyChanged(BR.workingDays);
                setBorderCleanDays((byte) (((byte) week) & ((byte) (mSchedule.getCleanMask() & 0xFF))));
            }
        }

        @Bindable
        public int getBorderCleanDays() {
            return mSchedule.getCleanMask();
        }

        /**
         * Requested days that are not working days are dropped, and a debug line is logged. For
         * example, working days 0x1F and a request of 0x21 store 0x01. The change check compares
         * the request, not the trimmed mask, so it can notify even when the stored mask stays the
         * same.
         */
        public void setBorderCleanDays(int borderDays) {
            if (mSchedule.getCleanMask() != (byte) borderDays) {
                byte mask = ((byte) ((byte) getWorkingDays() & (byte) borderDays));
                if (mask != (byte) borderDays)
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                mSchedule.setCleanMask(mask);
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        /**
         * Rules: the first cycle must have a positive length, and the second may be empty or
         * positive but must start after the first ends. Example: 28800–43200 with 46800–61200
         * passes. A second cycle starting at 43200 or earlier is cleared to 0–0 and the check
         * fails. A first cycle with zero or negative length fails, and the second is cleared only
         * if its own length is negative.
         */
        protected boolean validate() {
            int[] firstCycle = getCycle(0);
            int[] secondCycle = getCycle(1);

            int firstCycleDelta = firstCycle[1] - firstCycle[0];
            int secondCycleDelta = secondCycle[1] - secondCycle[0];

            if (firstCycleDelta > 0 && (secondCycleDelta >= 0)) {
                if ((secondCycleDelta > 0) && (secondCycle[0] <= firstCycle[1])) {
                    setCycle(1,0,0);
                    return false;
                }
                return true;
            } else {
                if (secondCycleDelta < 0) {
                    setCycle(1,0,0);
                }
                return false;
            }
        }

        public void cycleSettings(View v, int index) {
            int[] timex = getCycle(index);
            // Moves to START_TIME only from IDLE. When onTimeSet re-enters during END_TIME, the
            // picker shows the stop time instead.
            if (mStatus == ScheduleStatus.IDLE) {
                mStatus = ScheduleStatus.START_TIME;
            }
            // Splits the stored seconds for the picker, e.g. 30600 gives hour 8 and minute 30.
            // Seconds are dropped.
            int hour = timex[mStatus == ScheduleStatus.START_TIME ? 0 : 1] / 3600;
            int min = (timex[mStatus == ScheduleStatus.START_TIME ? 0 : 1] - hour * 3600) / 60;

            Context context = v.getContext();
            Resources resources = context.getResources();

            StringBuilder title = new StringBuilder().append(resources.getString(R.string.working_cycle)).append(" #").append(String.valueOf(index + 1)).append(" - ").append(" (").append(resources.getString(mStatus == ScheduleStatus.START_TIME ? R.string.start_time : R.string.stop_time)).append(")");
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, this, hour, min, DateFormat.is24HourFormat(context));
            timePickerDialog.setTitle(title.toString());
            // Cancelling calls onCancel, which puts this cycle back from the backup and returns to
            // IDLE.
            timePickerDialog.setOnCancelListener(this);
            timePickerDialog.show();
            // The index is stored here and read by the picker callbacks that run after the user
            // acts.
            mCycleIndex = index;
        }

        @Override
        public void onTimeSet(TimePicker v, int hourOfDay, int minute) {
            // First answer: the start time goes straight into mSchedule, and the picker reopens
            // for the stop time of the same cycle.
            if (mStatus == ScheduleStatus.START_TIME) {
                mStatus = ScheduleStatus.END_TIME;
                mSchedule.setStartTime(mCycleIndex, hourOfDay * 3600 + minute * 60);
                cycleSettings(v, mCycleIndex);
            } else if (mStatus == ScheduleStatus.END_TIME) {
                mSchedule.setStopTime(mCycleIndex, hourOfDay * 3600 + minute * 60);
                if (!validate()) {
                    Context context = v.getContext();
                    Resources resources = context.getResources();

                    StringBuilder message = new StringBuilder().append(resources.getString(R.string.wrong_cycle)).append("\n").append(resources.getString(R.string.schedule_reset));

                    // Runs before reset() because restore reads mCycleIndex, which reset sets to
                    // NO_INDEX.
                    restore();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.BaseDialog);

                    alertDialogBuilder
                            .setTitle(R.string.attention)
                            .setMessage(message)
                            .setIcon(R.drawable.info)
                            .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                } else {
                    save();
                }
                reset();
            }
        }

        protected void reset() {
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        /**
         * Copies both times of the edited cycle back from the backup; mCycleIndex must still be
         * set when this runs.
         */
        protected void restore() {
            mSchedule.setStartTime(mCycleIndex, scheduleBackup.getStartTime(mCycleIndex));
            mSchedule.setStopTime(mCycleIndex, scheduleBackup.getStopTime(mCycleIndex));
            notifyChange();
        }

        protected void save() {
            // Clones the whole schedule, so the backup also takes in mask changes made since the
            // last save.
            scheduleBackup = (ConfigDefs.ScheduleItem) mSchedule.clone();
            notifyChange();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            restore();
            reset();
        }
    }

    /**
     * Same picker flow over a Settings.Schedule whose times are TimeType hour, minute and second
     * fields. Unlike the L30 model, the picked times wait in start and stop and reach mSchedule
     * only through save() once validate passes. The backup is built by decoding
     * mSchedule.encode(). If that throws, the stack trace is printed and the backup stays null.
     */
    public static class ScheduleDIYModel extends MenuModel implements TimePickerDialog.OnTimeSetListener {
        protected Settings.Schedule mSchedule;
        protected Settings.Schedule scheduleBackup;

        int mStatus;
        int mCycleIndex;

        protected static final int NO_INDEX = -1;

        public ScheduleDIYModel(Context context, @StringRes int tag, @StringRes int name, Settings.Schedule mSchedule) {
            super(context.getResources(), name, tag);
            mType = MenuModelType.SCHEDULE_DIY;
            if (mSchedule != null) {
                this.mSchedule = mSchedule;
                try {
                    this.scheduleBackup = new Settings.Schedule(mSchedule.encode());
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }
        /**
         * Example: 08:30:15 gives 8*3600 + 30*60 + 15 = 30615.
         */
        public int toSeconds(TimeType tt){
            return tt.hourArg * 3600 + tt.minArg*60 + tt.secArg;
        }

        /**
         * Inverse of toSeconds within a day: 30615 gives hour 8, minute (30615 - 28800) / 60 = 30
         * and second 15. Each part is stored as a byte.
         */
        public void fromSeconds(TimeType tt, int tim) {
            tt.hourArg = (byte)(tim / 3600);
            tt.minArg = (byte)((tim - tt.hourArg*3600) / 60);
            tt.secArg = (byte)(tim % 60);
        }

        public int[] getCycle(int index) {
            return new int[]{toSeconds(mSchedule.startArg.getItem(index)),
                    toSeconds(mSchedule.stopArg.getItem(index))};
        }

        public int[] getFirstCycle() {
            return getCycle(0);
        }

        public int[] getSecondCycle() {
            return getCycle(1);
        }

        @Bindable
        public int[] getCycles() {
            return new int[]{
                    toSeconds(mSchedule.startArg.getItem(0)),
                    toSeconds(mSchedule.stopArg.getItem(0)),
                    toSeconds(mSchedule.startArg.getItem(1)),
                    toSeconds(mSchedule.stopArg.getItem(1))
            };
        }

        /**
         * Converts into the TimeType items that getItem returns for that index, then notifies
         * cycles.
         */
        public void setCycle(int cycleIndex, int start, int end) {
            fromSeconds(mSchedule.startArg.getItem(cycleIndex), start);
            fromSeconds(mSchedule.stopArg.getItem(cycleIndex), end);
            notifyPropertyChanged(BR.cycles);
        }

        @Bindable
        public int getWorkingDays() {
            // Masks with 0xFF so a stored byte of -1 reads as 255.
            return ((int)mSchedule.workWeekMaskArg) & 0xFF;
        }

        /**
         * Only the low 8 bits of week are stored. Border days that are no longer working days are
         * then removed.
         */
        public void setWorkingDays(int week) {
            if (mSchedule.workWeekMaskArg != (byte) week) {
                mSchedule.workWeekMaskArg = (byte)(week & 0xFF);
                notifyPropertyChanged(BR.workingDays);
                updateBorderCutMask();
            }
        }

        @Bindable
        public int getBorderCleanDays() {
            return ((int)mSchedule.borderCutWeekMaskArg) & 0xFF;
        }

        /**
         * ANDs the border mask with the working mask, e.g. border 0x7F and work 0x1F give 0x1F. It
         * writes and notifies only when that changes the mask.
         */
        public void updateBorderCutMask() {
            int newBorderMask = ((int)mSchedule.borderCutWeekMaskArg) &
                    (int)mSchedule.workWeekMaskArg;
            if (newBorderMask != mSchedule.borderCutWeekMaskArg){
                mSchedule.borderCutWeekMaskArg = (byte)newBorderMask;
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        public void setBorderCleanDays(int borderDays) {
            if (mSchedule.borderCutWeekMaskArg != (byte) borderDays) {
                // Same trimming as the L30 model, e.g. working 0x1F and request 0x21 store 0x01.
                byte mask = ((byte) ((byte) getWorkingDays() & (byte) borderDays));
                if (mask != (byte) borderDays)
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                mSchedule.borderCutWeekMaskArg = mask;
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        protected boolean validate() {
            int[] firstCycle = getCycle(0);
            int[] secondCycle = getCycle(1);
            // Swaps the pending start and stop in for the cycle being edited, so the proposed
            // times are checked before anything is written.
            if (mCycleIndex == 0) {
                firstCycle = new int[]{start,stop};
            } else {
                secondCycle = new int[]{start,stop};
            }
            int firstCycleDelta = firstCycle[1] - firstCycle[0];
            int secondCycleDelta = secondCycle[1] - secondCycle[0];
            if (firstCycleDelta > 0 && (secondCycleDelta >= 0)) {
                // Clearing the second cycle writes 0–0 straight into mSchedule. Example: cycle 0
                // is 28800–43200 and cycle 1 is picked as 43200–61200. 43200 ≤ 43200, so cycle 1
                // is cleared and the check fails.
                if ((secondCycleDelta > 0) && (secondCycle[0] <= firstCycle[1])) {
                    setCycle(1,0,0);
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
        // Times (in seconds) picked for the cycle being edited, applied on save()
        private int start,stop;

        public void cycleSettings(View v, int index) {
            int[] timex = getCycle(index);
            if (mStatus == ScheduleStatus.IDLE) {
                mStatus = ScheduleStatus.START_TIME;
            }
            // Preloads the picker from the stored times, not the pending ones. In the END_TIME
            // phase it opens at the stored stop time.
            int hour = timex[mStatus == ScheduleStatus.START_TIME ? 0 : 1] / 3600;
            int min = (timex[mStatus == ScheduleStatus.START_TIME ? 0 : 1] - hour * 3600) / 60;

            Context context = v.getContext();
            Resources resources = context.getResources();

            StringBuilder title = new StringBuilder().append(resources.getString(R.string.working_cycle)).append(" #").append(String.valueOf(index + 1)).append(" - ").append(" (").append(resources.getString(mStatus == ScheduleStatus.START_TIME ? R.string.start_time : R.string.stop_time)).append(")");
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, this, hour, min, DateFormat.is24HourFormat(context));
            timePickerDialog.setTitle(title.toString());
            // Back-press and outside-touch dismissal are blocked; the Cancel button resets the
            // state so mStatus does not stay at START_TIME or END_TIME after the dialog closed.
            timePickerDialog.setCancelable(false);
            timePickerDialog.setOnCancelListener(dialog -> {
                restore();
                reset();
            });
            timePickerDialog.show();
            mCycleIndex = index;
        }

        @Override
        public void onTimeSet(TimePicker v, int hourOfDay, int minute) {
            // The first answer is kept only in start; mSchedule is untouched until the stop time
            // has been validated.
            if (mStatus == ScheduleStatus.START_TIME) {
                mStatus = ScheduleStatus.END_TIME;
                this.start = hourOfDay * 3600 + minute * 60;
                cycleSettings(v, mCycleIndex);
            } else if (mStatus == ScheduleStatus.END_TIME) {
                this.stop = hourOfDay * 3600 + minute * 60;
                if (!validate()) {
                    Context context = v.getContext();
                    Resources resources = context.getResources();

                    StringBuilder message = new StringBuilder().append(resources.getString(R.string.wrong_cycle)).append("\n").append(resources.getString(R.string.schedule_reset));

                    restore();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.BaseDialog);

                    alertDialogBuilder
                            .setTitle(R.string.attention)
                            .setMessage(message)
                            .setIcon(R.drawable.info)
                            .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                } else {
                    // Writes the validated pair into mSchedule and the backup while mCycleIndex is
                    // still set; reset() follows.
                    save();
                }
                reset();
            }
        }

        protected void reset() {
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
            // Clears the pending times too, so the next edit starts from zero.
            start = 0; stop = 0;
        }

        protected void restore() {
            // Copies nothing back from scheduleBackup. Picked times stay in start and stop until
            // save(), so this only refreshes the bindings.
            notifyChange();
        }

        protected void save() {
            // Writes the same pair into both the live schedule and the backup, which then agree
            // for this cycle; needs mCycleIndex still set.
            fromSeconds(mSchedule.startArg.getItem(mCycleIndex), start);
            fromSeconds(mSchedule.stopArg.getItem(mCycleIndex), stop);
            fromSeconds(scheduleBackup.startArg.getItem(mCycleIndex), start);
            fromSeconds(scheduleBackup.stopArg.getItem(mCycleIndex), stop);
            notifyChange();
        }
    }

    /**
     * L30 schedule whose border-cut days live in a separate ByteItem instead of the schedule's
     * clean mask. That byte has its own backup, saved and restored together with the cycle times.
     */
    public static class ScheduleModel extends ScheduleL30Model {

        ConfigDefs.ByteItem mBorder;
        byte mBorderBackup;

        public ScheduleModel(Context context, @StringRes int tag, @StringRes int name, ConfigDefs.ScheduleItem scheduleItem) {
            super(context, tag, name, scheduleItem);
        }

        public ScheduleModel(Context context, @StringRes int tag, @StringRes int name, ConfigDefs.ScheduleItem scheduleItem, ConfigDefs.ByteItem border) {
            // Passes null so the parent sets neither field; mSchedule, the backup, mBorder and its
            // backup byte are then set together here. border must be non-null whenever
            // scheduleItem is.
            super(context, tag, name, null);
            mType = MenuModelType.SCHEDULE_L30;
            if (scheduleItem != null) {
                this.mSchedule = scheduleItem;
                this.mBorder = border;
                this.scheduleBackup = (ConfigDefs.ScheduleItem) scheduleItem.clone();
                this.mBorderBackup = border.getValue();
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        @Override
        public void setWorkingDays(int week) {
            if (mSchedule.getWeek() != (byte) week) {
                mSchedule.setWeek((byte) week);
                notifyPropertyChanged(BR.workingDays);
                // Trims the border byte to the new working days; setBorderCleanDays ANDs it with
                // the week once more.
                setBorderCleanDays((byte) (((byte) week) & ((byte) (mBorder.getValue() & 0xFF))));
            }
        }

        @Override
        public int getBorderCleanDays() {
            return mBorder.getValue();
        }

        @Override
        public void setBorderCleanDays(int borderDays) {
            // Same trimming as the parent, but stored in mBorder. For example, working days 0x1F
            // and a request of 0x21 store 0x01.
            if (mBorder.getValue() != (byte) borderDays) {
                byte mask = ((byte) ((byte) getWorkingDays() & (byte) borderDays));
                if (mask != (byte) borderDays)
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                mBorder.setValue(mask);
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        @Override
        protected void restore() {
            mSchedule.setStartTime(mCycleIndex, scheduleBackup.getStartTime(mCycleIndex));
            mSchedule.setStopTime(mCycleIndex, scheduleBackup.getStopTime(mCycleIndex));
            // Cancelling or failing a time edit also undoes border-day changes made since the last
            // save.
            mBorder.setValue(mBorderBackup);
            notifyChange();
        }

        @Override
        protected void save() {
            scheduleBackup = (ConfigDefs.ScheduleItem) mSchedule.clone();
            // The border byte is backed up at the same moment as the schedule clone, so restore()
            // returns both to one consistent point.
            mBorderBackup = mBorder.getValue();
            notifyChange();
        }
    }
}
