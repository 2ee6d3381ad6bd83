/*
 * Holds one garage row. create inflates the row layout, and bindTo sets the mower model and the
 * listener as presenter on the binding held by BaseHolder.
 */
package selrovik.zaldetec.com.remote20.arch.ui.garage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.GarageItemLayoutBinding;

public class GarageVH extends BaseHolder<GarageItemLayoutBinding> {

  public static GarageVH create(ViewGroup parent){
    final View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.garage_item_layout, parent, false);
    return new GarageVH(view);
  }


  public GarageVH( View itemView ) {
    super( itemView);
  }

  @Override
  public void bindTo( Object mower , Object listener) {


      // The casts require a MowerBindingModel and an OnGarageListener. executePendingBindings
      // applies them at once, so a recycled row doesn't keep showing old values.
      binding.setMower((MowerBindingModel) mower);
      binding.setPresenter((OnGarageListener) listener);
      binding.executePendingBindings();
  }

  @Override
  public void updateBinding(Object mower) {
    super.updateBinding(mower);

  }
}
