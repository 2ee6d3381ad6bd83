/*
 * Forwards a view's long click to one shared Listener together with the source id given at
 * construction, so a single receiver can handle long clicks from many views.
 */
package selrovik.zaldetec.com.remote20.generated.callback;

// OnLongClickListener for all events.
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The listener's boolean is returned unchanged, and Android treats true as the long click
        // being consumed.
        boolean listenerResult = mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
        return listenerResult;
    }
}
