/*
 * Shows the detect_layout screen that DetectActivity places in R.id.body on the STARTED status.
 * getLayoutResId supplies the layout id to BindingFragment, and onCreateView only delegates to the
 * superclass.
 */
package selrovik.zaldetec.com.remote20.arch.ui.detect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.databinding.DetectLayoutBinding;

public class DetectFragment extends BindingFragment<DetectLayoutBinding>
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.detect_layout;
    }
}
