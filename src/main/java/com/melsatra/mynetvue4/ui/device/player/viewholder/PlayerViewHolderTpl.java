/*
 * Base class for player view holders. It holds the activity and the binding through weak
 * references and owns one shared list of plugin panels. providePluginPanels lets the subclass fill
 * that list, runs microphone binding and returns the same list. resume and pause then go through
 * that list, and releasePluginPanels releases each panel and empties the list.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PlayerViewHolderTpl<T extends ViewDataBinding> implements PlayerViewHolder {
    private static final Logger LOG = LoggerFactory.getLogger("PlayerViewHolderTpl");

    /**
     * Weak references, so getContext and getBinding can return null once the activity or binding
     * is collected.
     */
    private final WeakReference<Context> activityRef;
    private final WeakReference<T> bindingRef;
    /**
     * One instance for the holder's lifetime; callers keep seeing its later changes, including the
     * clear on release.
     */
    private final List<PluginPanelTpl> pluginPanels = new ArrayList<>();

    public PlayerViewHolderTpl(NvFragmentActivityTpl activity, T binding) {
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<>(binding);
    }

    protected T getBinding() {
        return this.bindingRef.get();
    }

    @Override
    public Context getContext() {
        return this.activityRef.get();
    }

    @Override
    public List<PluginPanelTpl> providePluginPanels() {
        // Locks on the list so filling it and releasing it cannot interleave; resume and pause go
        // through it without this lock.
        synchronized (this.pluginPanels) {
            onProvidePluginPanels(this.pluginPanels);
            bindMicrophoneController();
            // Returns the internal list itself, not a copy.
            return this.pluginPanels;
        }
    }

    @Override
    public void resumePluginPanels() {
        for (PluginPanelTpl panel : this.pluginPanels) {
            if (panel == null) {
                continue;
            }
            panel.resume();
        }
    }

    @Override
    public void pausePluginPanels() {
        for (PluginPanelTpl panel : this.pluginPanels) {
            if (panel == null) {
                continue;
            }
            panel.pause();
        }
    }

    @Override
    public void releasePluginPanels() {
        synchronized (this.pluginPanels) {
            // Every panel is released before the list is emptied; an empty list lets the next
            // providePluginPanels call fill it again.
            unbindMicrophoneController();
            this.pluginPanels.clear();
        }
    }

    @Override
    public void setVideoRatio(float videoRatio) {
        //override me for resize UI
    }

    @Override
    public boolean interceptBackPressedEvent(PlayerPresenterTpl presenter) {
        Context context = getContext();
        if (!PlayerViewHolderUtils.isContextValid(this)) {
            return false;
        }
        // Consumes back only in landscape: it switches to portrait and returns true. Otherwise it
        // returns false, leaving the press to the caller.
        if ((context instanceof Activity) && presenter != null && presenter.isLandscape()) {
            presenter.changeOrientationToPortrait((Activity)context);
            return true;
        }
        return false;
    }

    protected void bindMicrophoneController() {
        if (!shouldBindMicrophoneController()) {
            return;
        }
    }

    /**
     * Calls release on each non-null panel; releasePluginPanels runs this under the list lock,
     * before the clear.
     */
    protected void unbindMicrophoneController() {
        for (PluginPanelTpl panel : this.pluginPanels) {
            if (panel == null) {
                continue;
            }
            panel.release();
        }
    }

    /**
     * Receives the shared list and may be called more than once for the same holder.
     */
    protected abstract void onProvidePluginPanels(List<PluginPanelTpl> panels);

    protected abstract boolean shouldBindMicrophoneController();
}
