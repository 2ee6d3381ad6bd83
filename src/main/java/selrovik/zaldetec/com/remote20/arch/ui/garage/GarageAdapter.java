/*
 * Feeds a list of Mower entities to a RecyclerView, wrapping each in a MowerBindingModel when it
 * is bound and passing the shared OnGarageListener to the row holder.
 */
package selrovik.zaldetec.com.remote20.arch.ui.garage;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class GarageAdapter extends RecyclerView.Adapter<BaseHolder> {

  List<Mower> mowers;

  OnGarageListener listener;

  GarageAdapter(OnGarageListener listener){
    this.listener = listener;
  }

  public void setListener(OnGarageListener listener){
    this.listener = listener;
  }

  @Override
  public BaseHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
    return GarageVH.create(parent);
  }

  @Override
  public void onBindViewHolder( @NonNull BaseHolder holder, int position ) {
    // A new binding model is made on every bind, so nothing stored on it outlives a rebind.
    holder.bindTo(new MowerBindingModel(mowers.get(position)), listener);
  }

  @Override
  public int getItemCount() {
    return mowers == null? 0: mowers.size();
  }

  public void clear(){
    // Empties the held list in place, so callers should hand in a list they own. A null list makes
    // this a no-op.
    if(mowers != null){
      mowers.clear();
      notifyDataSetChanged();
    }
  }

  public void setMowers(List<Mower> mowers) {
    this.mowers = mowers;
    notifyDataSetChanged();
  }
}
