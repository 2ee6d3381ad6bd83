/*
 * Lists the language entries of one ManualViewModel in a RecyclerView, one LangVH row per item of
 * getManuals().
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

public class ManualLangAdapter extends RecyclerView.Adapter<ManualsVH.LangVH> {

    ManualViewModel manual;

    public ManualLangAdapter() {
        super();
    }

    public ManualLangAdapter(ManualViewModel manual) {
        this.manual = manual;
    }

    public void setManual(final ManualViewModel manual){
        if (this.manual != null)
            notifyItemMoved(0, this.manual.getManuals().size());
        this.manual = manual;

        // A full refresh follows the swap, since the new manual may hold a different number of
        // languages.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ManualsVH.LangVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return ManualsVH.LangVH.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ManualsVH.LangVH langVH, int position) {
        langVH.bindTo(manual.getManuals().get(position), null);
    }

    @Override
    public int getItemCount() {
        // With no manual set the list is empty, so the adapter can be attached before setManual is
        // called.
        return manual != null ? manual.getManuals().size() : 0;
    }
}
