/*
 * Pairs an observable language entry with a view holder that displays it. LanguageItemModel
 * carries a label, a flag drawable and a selected flag, and tells data binding about selection
 * only when it really changes. LanguageItemVH inflates the item layout and hands one model to its
 * generated binding, applying it at once.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.databinding.LanguageItemLayoutBinding;

public class LangModel {
    public static class LanguageItemModel extends BaseObservable {
        String language;
        Drawable flag;
        boolean selected;

        public LanguageItemModel(String l, Drawable d, boolean s) {
            language = l;
            flag = d;
            selected = s;
        }

        @Bindable
        public String getLanguage() {
            return language;
        }

        @Bindable
        public Drawable getFlag() {
            return flag;
        }

        @Bindable
        public boolean getSelected() {
            return selected;
        }


        /**
         * The guard skips the notification when the value is unchanged, so setting the same
         * selection twice causes no rebinding.
         */
        public void setSelected(boolean selected) {
            if (this.selected != selected) {
                this.selected = selected;
                // data binding id of the "selected" property
                notifyPropertyChanged(BR.selected);
            }
        }
    }

    public static class LanguageItemVH extends BaseHolder<LanguageItemLayoutBinding> {
        public static LanguageItemVH create(ViewGroup parent) {
            // Inflating with attachToRoot false takes layout params from the parent but leaves
            // adding the view to the container.
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout, parent, false);
            return new LanguageItemVH(v);
        }

        public LanguageItemVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object o, Object tag) {
            // The tag is ignored, and o must be a LanguageItemModel or the cast throws
            // ClassCastException. executePendingBindings applies the values now instead of on the
            // next frame, so the view shows this model before it is drawn.
            binding.setLang((LanguageItemModel) o);
            binding.executePendingBindings();
        }
    }
}
