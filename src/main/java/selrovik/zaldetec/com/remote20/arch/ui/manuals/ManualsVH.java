/*
 * Holds the two view holders of the manuals screen: MowerVH draws one mower with a nested vertical
 * list of its manuals, and LangVH draws one ManualItemViewModel with its flag. MowerVH creates its
 * ManualLangAdapter once in the constructor and only swaps the manual on each bind, so a recycled
 * row reuses its nested RecyclerView.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.databinding.ManualListItemBinding;
import selrovik.zaldetec.com.remote20.databinding.ManualListLayoutBinding;

public class ManualsVH {
    public static class MowerVH extends BaseHolder<ManualListLayoutBinding>
    {
        ManualLangAdapter manualLangAdapter;
        public MowerVH(View itemView) {
            super(itemView);
            manualLangAdapter = new ManualLangAdapter();
            binding.langRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false));
            binding.langRecycler.setAdapter(manualLangAdapter);
        }
        @Override
        public void bindTo(Object model, Object parent) {
            // The cast is unchecked, so the adapter must pass a ManualViewModel; the parent
            // argument is ignored.
            ManualViewModel manual = (ManualViewModel)model;
            binding.setMower(manual);
            manualLangAdapter.setManual(manual);
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous mower.
            binding.executePendingBindings();
        }

        public static MowerVH create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.manual_list_layout, parent, false);
            return new MowerVH(view);
        }
    }

    public static class LangVH extends BaseHolder<ManualListItemBinding>
    {
        public LangVH(View itemView) {
            super(itemView);
        }

        public static LangVH create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.manual_list_item, parent, false);
            return new LangVH(view);
        }

        @Override
        public void bindTo(Object model, Object parent) {
            // The model must be a ManualItemViewModel; the parent argument is ignored here too.
            ManualItemViewModel manual = (ManualItemViewModel)model;
            binding.setManual(manual);

            // The flag is cropped to a circle and fades in over 500 ms; Glide drops an earlier
            // load aimed at the same ImageView when the row is recycled.
            Glide.with(itemView.getContext())
                    .load(manual.getFlag())
                    .apply(RequestOptions.circleCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.imageView17);
            binding.executePendingBindings();
        }
    }

}
