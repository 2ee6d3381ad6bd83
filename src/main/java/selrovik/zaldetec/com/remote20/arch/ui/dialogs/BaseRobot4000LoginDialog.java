/*
 * Adapts the library login dialog to a Bluetooth robot. If no client was given through setClient,
 * init opens a new BtClient connection; otherwise it goes straight to onDeviceConnected.
 * authAction forwards the password and remember flag to OnRobot4000LoginListener.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs;

import androidx.fragment.app.DialogFragment;

import it.valsavik.ambrogiolibrary.communication.BtClient;

public abstract class BaseRobot4000LoginDialog extends it.valsavik.ambrogiolibrary.customview.AuthDialog {

  OnRobot4000LoginListener mListener;


  @Override
  protected void init() {
    if(mClient == null) {
      mClient = new BtClient(getContext(), mBtAddress, this);
      mClient.connect();
    }else{
      onDeviceConnected(null, null);
    }
  }


  @Override
  protected void authAction() {
    // Without a listener the tap does nothing.
    if(mListener != null){
      mListener.onLoginSuccess(this, binding.password.getText().toString(),
          binding.rememberPasswordCb.isChecked());
    }
  }

  public void setListener(OnRobot4000LoginListener listener){
    mListener = listener;
  }

  public void setClient(BtClient client){
    mClient = client;
  }

  public interface OnRobot4000LoginListener{
    void onLoginSuccess(DialogFragment fragment, String password, boolean persistPsw);
  }


}
