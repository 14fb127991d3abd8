/*
 * A ListView whose item clicks always go through one fixed internal delegate. That delegate
 * forwards clicks only to the listener set with setHookedOnItemClickListener. A listener passed to
 * the standard setOnItemClickListener is stored, not called here, and can be read back through
 * getExternalOnItemClickListener.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.melsatra.android.view.ClickItemDelegate;

import kotlin.Unit;

public class HookedListView extends ListView {
    private OnItemClickListener hookedOnItemClickListener = null;
    private OnItemClickListener externalOnItemClickListener = null;
    private final OnItemClickListener internalOnItemClickListener = new ClickItemDelegate(true, (parent, view, position, id) -> {
        if (hookedOnItemClickListener != null) {
            hookedOnItemClickListener.onItemClick(parent, view, position, id);
        }
        return Unit.INSTANCE;
    });

    public HookedListView(Context context) {
        super(context);
    }

    public HookedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HookedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HookedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The standard setter never installs the given listener. It keeps the internal delegate in
     * place and only records the listener.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(internalOnItemClickListener);
        externalOnItemClickListener = listener;
    }

    /**
     * Installs the delegate too, so hooked clicks work even if setOnItemClickListener is never
     * called. Passing null stops the forwarding, but the delegate stays installed.
     */
    public void setHookedOnItemClickListener(OnItemClickListener listener) {
        hookedOnItemClickListener = listener;
        super.setOnItemClickListener(internalOnItemClickListener);
    }

    public OnItemClickListener getExternalOnItemClickListener() {
        return externalOnItemClickListener;
    }
}
