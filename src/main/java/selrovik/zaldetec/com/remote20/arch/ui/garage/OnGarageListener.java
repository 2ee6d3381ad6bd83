/*
 * Row actions for the garage list, passed to each row layout as its presenter by GarageVH and
 * implemented by GarageFragment.
 */
package selrovik.zaldetec.com.remote20.arch.ui.garage;

import android.view.View;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public interface OnGarageListener {
  void onGarageClick( View view, MowerBindingModel mower);
  boolean onGarageLongClick( View view, MowerBindingModel mower);
  void onGarageEditName( View view, MowerBindingModel mower);
  void onGarageSettingsClick( View view, MowerBindingModel mower);
  void onGarageDeleteClick( View view, MowerBindingModel mowerBindingModel );
}
