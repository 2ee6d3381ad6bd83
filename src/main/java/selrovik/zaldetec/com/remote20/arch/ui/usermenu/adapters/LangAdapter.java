/*
 * RecyclerView adapter that shows language items through LangModel.LanguageItemVH, binding each
 * item with no secondary model.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;

public class LangAdapter extends RecyclerView.Adapter<LangModel.LanguageItemVH> {

    List<LangModel.LanguageItemModel>  languages = new ArrayList<>();

    public LangAdapter(){
        super();
    }

    public LangAdapter(List<LangModel.LanguageItemModel> langs){
        this();
        // Keeps the caller's list itself, so later changes to that list appear after a notify.
        languages = langs;
    }

    public void setLanguages(List<LangModel.LanguageItemModel> langs){
        languages = langs;
        notifyDataSetChanged();
    }

    @Override
    public LangModel.LanguageItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return LangModel.LanguageItemVH.create(parent);
    }

    @Override
    public void onBindViewHolder(LangModel.LanguageItemVH holder, int position) {
        holder.bindTo(languages.get(position), null);
    }

    @Override
    public int getItemCount() {
        // A null list, as the list constructor can store, shows as empty.
        return languages == null ? 0 : languages.size();
    }

    /**
     * Marks only the item at position as selected and clears all the others. A position outside
     * the list clears every item.
     */
    public void updateSelection(int position){
        for (int i =0; i< languages.size(); i++){
            LangModel.LanguageItemModel item = languages.get(i);
            item.setSelected(i == position);
        }
    }
}
