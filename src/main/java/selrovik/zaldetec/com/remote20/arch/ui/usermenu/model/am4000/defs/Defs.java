/*
 * Holds the base view models for menu entries. A type code tells the UI which kind of widget to
 * draw. Names and tags are string resource ids that are resolved when read. The list model turns a
 * RecyclerView click into a selection index and then into a config value through an abstract hook.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;

public class Defs {

    @Retention (RetentionPolicy.SOURCE)
    @IntDef ({ MenuModelType.ON_OFF_TYPE, MenuModelType.VALUE_TYPE, MenuModelType.AREA_TYPE,
               MenuModelType.SCHEDULE_TYPE, MenuModelType.LIST_TYPE })
    public @interface MenuModelType {
        int ON_OFF_TYPE = 1;

        int VALUE_TYPE = 2;

        int AREA_TYPE = 3;

        int SCHEDULE_TYPE = 4;

        int LIST_TYPE = 5;
    }

    public static class MenuModel extends BaseObservable {

        /**
         * Set by subclass constructors. It stays 0, which is outside MenuModelType, if a subclass
         * never sets it.
         */
        int mType;

        Resources res;

        int mName;

        /**
         * A string resource id, like mName. getTag resolves it to text on every call.
         */
        final int mTag;

        MenuModel(Resources res, int name, int tag) {
            this.res = res;
            this.mName = name;
            this.mTag = tag;
        }

        @MenuModelType
        public int getType() {
            return mType;
        }

        /**
         * Resolves the string on each call, so it follows the Resources passed in at construction.
         */
        @Bindable
        public String getName() {
            return res.getString(this.mName);
        }

        public String getTag() {
            return res.getString(this.mTag);
        }

    }


    /**
     * The adapter is not assigned here. Subclasses must fill it and supply a layout manager before
     * the list is bound.
     */
    public static abstract class ListModel extends MenuModel implements ItemClickSupport.OnItemClickListener {

        RecyclerView.Adapter<BaseHolder> adapter;

        int               mValuesStringArrayResId;

        /**
         * Starts at 0, so the first entry counts as selected until a value is set.
         */
        int               mSelectionIndex;

        int               mDrawableArrayResId;

        ListModel(Resources res, int name, int tag) {
            super(res, name, tag);
            mType = MenuModelType.LIST_TYPE;
        }

        /**
         * Takes the tag before the name, which is the reverse of the package-private constructor
         * it calls, so arguments must follow this order.
         */
        public ListModel(Context ctx, int tag, int name,
                         int valuesStringArrayResId,
                         int drawableArrayResId) {
            this(ctx.getResources(), name, tag);
            this.mValuesStringArrayResId = valuesStringArrayResId;
            this.mDrawableArrayResId = drawableArrayResId;
        }

        @Bindable
        public int getSelectionIndex() {
            return mSelectionIndex;
        }

        /**
         * Runs only when the index changes. setFieldValue writes the choice into the config before
         * observers are told. For example, clicking position 2 while index 2 is already selected
         * does nothing.
         */
        public void setSelectionIndex(int listSelection) {
            if (mSelectionIndex != listSelection) {
                this.mSelectionIndex = listSelection;
                setFieldValue(mSelectionIndex);
                // data-binding id of selectionIndex
                notifyPropertyChanged(BR.selectionIndex);
            }
        }

        public RecyclerView.Adapter<BaseHolder> getAdapter() {
            return this.adapter;
        }

        public abstract RecyclerView.LayoutManager getLayoutManager(Context ctx);

        protected abstract void setFieldValue(int listSelection);

        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            setSelectionIndex(position);
        }
    }

}
