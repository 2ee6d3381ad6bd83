/*
 * Turns a standard Android click into one call on a shared Listener and passes along the source id
 * fixed at construction, so one receiver can tell which bound view was clicked.
 */
package selrovik.zaldetec.com.remote20.generated.callback;

// OnClickListener for all events.
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
