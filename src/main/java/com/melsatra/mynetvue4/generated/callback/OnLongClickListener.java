package com.melsatra.mynetvue4.generated.callback;

/**
 * Forwards long clicks to one shared Listener, tagged with mSourceId so a single handler can tell
 * which view fired. The Listener's answer tells whether the long click was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return this.mListener._internalCallbackOnLongClick(this.mSourceId , callbackArg_0);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
