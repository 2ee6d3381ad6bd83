/*
 * A bindable on/off model for the robot's sound that notifies observers only when the flag
 * actually changes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class SoundModel extends BaseObservable {

	boolean enabled;

	public SoundModel(boolean enabled) {
		this.enabled = enabled;
	}

	@Bindable
	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			// data-binding id of enabled
			notifyPropertyChanged(BR.enabled);
		}
	}

	/**
	 * Takes a View so it can be bound as a click handler. The View supplies the Context for the
	 * toast, which appears even when sound was already on.
	 */
	public void enable(View view) {
		setEnabled(true);
		Toast.makeText(view.getContext(), R.string.sound_enabled, Toast.LENGTH_SHORT).show();
	}

	public void disable(View view) {
		setEnabled(false);
		Toast.makeText(view.getContext(), R.string.sound_disabled, Toast.LENGTH_SHORT).show();
	}
}
