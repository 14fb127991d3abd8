/*
 * Base fragment for camera playback that ties a presenter, a playback model and the player views
 * together through a ViewHolder wrapping the fragment's binding. In onViewCreated the holder
 * receives the binding first. A subclass-built presenter then gets a video-size listener, setup
 * loads the model and attaches model and presenter to the binding, player view and control bar,
 * and updateUI hands over the weakly held timestamp observer and plugin container before running
 * queued presenter consumers. Lifecycle callbacks forward to the player view, and onDestroy
 * releases the player before clearing the binding variables.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.TimestampObserver;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CameraPlayerFragment<M extends CameraPlaybackModel, P extends CameraPlayerPresenter> extends BaseMediaFragment {
    /**
     * Named after the runtime subclass, so log lines identify the concrete fragment.
     */
    protected final Logger                              LOG         = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * Callbacks waiting for a prepared presenter; each one that runs is then removed. Access is
     * guarded by synchronizing on the list.
     */
    private final List<Function1<P, Unit>>              consumers   = new ArrayList<>();
    /**
     * Observer, plugin container and plugin view are held weakly, so any of them may already be
     * collected when read and every read is null-checked.
     */
    private WeakReference<TimestampObserver>            tsObserverHolder;
    private WeakReference<View>                         pluginContainerHolder;
    private WeakReference<PluginView> pluginHolder;
    private final M                                     model;
    /**
     * Supplies the layout id and resolves the player view, presenter, control bar and other views
     * from the binding.
     */
    private final ViewHolder                            bindingWrapper;

    public CameraPlayerFragment(ViewHolder bindingWrapper, M model) {
        this.bindingWrapper = bindingWrapper;
        this.model = model;
    }

    public CameraPlayerFragment(M model) {
        // The default holder uses the fragment_camera_player layout.
        this(new CameraPlayerViewHolder(), model);
    }

    public abstract void checkAutoStart(long stampMillis);
    protected abstract P createPresenter(Context context, CameraPlayerView playerView, M playerModel, NVLocalDeviceNode nvLocalDeviceNode);

    @Override
    public int getLayoutResourceId() {
        return bindingWrapper.getLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // must first assign
        bindingWrapper.setBinding(getBinding());

        // playerView() reads through the holder, which returns null unless setBinding has just
        // run.
        P presenter = createPresenter(getContext(), playerView(), model, getDevice());
        presenter.setOnVideoSizeChangedListener((width, height) -> {
            // Math.max(1, height) avoids division by zero: 1920x1080 gives about 1.78, and a 640x0
            // report gives 640.0.
            float ratio = width / (float) Math.max(1, height);
            LOG.debug("size:{}x{}, ratio:{}", width, height, ratio);
            VideoViewContainer bind = bindingWrapper.getVideoViewContainer();
            if (bind != null) bind.resize(ratio);
            CameraPlayerView playerView = bindingWrapper.getPlayerView();
            if (playerView != null) playerView.resize(ratio);
        });
        // setup must run before updateUI, so consumers notified at the end of updateUI see a
        // presenter already bound to the views.
        setup(presenter, model);
        updateUI(getContext(), presenter);
    }

    public void setPageModel(PageLoadingViewModel model) {
        this.model.setPageModel(model);
    }

    public void setPluginView(PluginView pluginView) {
        // A null plugin view is ignored, leaving any earlier plugin holder in place.
        if (pluginView != null) {
            pluginView.setOnPreparedListener(new PluginViewEventHandler(this));
            this.pluginHolder = new WeakReference<>(pluginView);
        }
    }

    public void setExternalPluginContainer(View pluginContainer) {
        this.pluginContainerHolder = new WeakReference<>(pluginContainer);
    }

    public void setMediaInfo(MediaInfoViewModel mediaInfo) {
        model.setMediaInfo(mediaInfo);
    }

    public void setTimestampObserver(TimestampObserver observer) {
        this.tsObserverHolder = new WeakReference<>(observer);
    }

    /**
     * Rejects null and an instance already queued (identity comparison); null entries met during
     * the scan are skipped.
     */
    public void addPresenterConsumer(Function1<P, Unit> consumer) {
        synchronized (consumers) {
            if (consumer == null) {
                LOG.warn("consumer null");
                return;
            }
            for (Function1<P, Unit> item : consumers) {
                if (item == null) {
                    LOG.warn("consumer null");
                    continue;
                }
                if (item == consumer) {
                    LOG.warn("consumer duplicated");
                    return;
                }
            }
            consumers.add(consumer);
        }
    }

    /**
     * With a null presenter or an empty queue nothing runs and the consumers stay queued.
     * Otherwise each non-null consumer is invoked and then removed through the iterator, while
     * null entries stay in the list. If a consumer throws, it and the ones after it remain queued.
     */
    private void notifyPresenterPrepared(P presenter) {
        synchronized (consumers) {
            LOG.debug("presenter:{}, consumers:{}", StringUtils.check(presenter), consumers.size());
            if (presenter == null || consumers.isEmpty()) return;

            Iterator<Function1<P, Unit>> iter = consumers.iterator();
            while (iter.hasNext()) {
                Function1<P, Unit> consumer = iter.next();
                if (consumer == null) {
                    LOG.warn("consumer null");
                    continue;
                }
                consumer.invoke(presenter);
                iter.remove();
            }
        }
    }

    @Override
    protected void onScreenOrientationChanged(Configuration newConfig, boolean fullScreen, boolean landscape) {
        super.onScreenOrientationChanged(newConfig, fullScreen, landscape);

        // Both flags are set so the fragment model and the control-bar model agree.
        model.isFullScreen.set(fullScreen);
        model.controlBar.isFullScreen.set(fullScreen);

        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.onScreenOrientationChanged(newConfig, fullScreen, landscape);

        // The plugin panel is reloaded using fullScreen as its landscape argument.
        if (isViewCreated()) reloadPluginPanel(fullScreen);
        else LOG.warn("should reloadPluginPanel after view created");
    }

    @Override
    public void onStart() {
        super.onStart();
        CameraPlayerView player = playerView();
        if (player != null) player.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraPlayerView player = playerView();
        if (player != null) player.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraPlayerView player = playerView();
        if (player != null) player.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        CameraPlayerView player = playerView();
        if (player != null) player.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraPlayerView playerView = playerView();
        // The player view releases the video view and its presenter through its own binding before
        // release() detaches model and presenter from the fragment binding.
        if (playerView != null) playerView.release();
        release();
    }

    protected void startPlayer() {
        CameraPlayerView player = playerView();
        if (player != null) player.startPlayer();
    }

    protected void stopPlayer() {
        CameraPlayerView player = playerView();
        if (player != null) player.stopPlayer();
    }

    protected void resumePlayer() {
        CameraPlayerView player = playerView();
        if (player != null) player.resumePlayer();
    }

    protected void pausePlayer() {
        CameraPlayerView player = playerView();
        if (player != null) player.pausePlayer();
    }

    public CameraPlayerModel getModel() {
        return model;
    }

    /**
     * Loads the model for the current device and lets the presenter set up the control-bar menu
     * and pause button. It then sets model and presenter on the fragment binding and on the player
     * view; the control bar receives only the model's controlBar sub-model.
     */
    protected void setup(P presenter, M model) {
        model.load(getContext(), getDevice());
        ControlBar controlBar = getControlBar();
        presenter.setupMenu(controlBar);
        presenter.bindPauseButton(getPauseButton());

        ViewDataBinding binding = getBinding();
        if (binding != null) {
            // generated binding variable ids for the model and the presenter
            binding.setVariable(34, model);
            binding.setVariable(46, presenter);
        }
        CameraPlayerView player = playerView();
        if (player != null) {
            player.setModel(model);
            player.setPresenter(presenter);
        }
        if (controlBar != null) {
            controlBar.setModel(model.controlBar);
        }
    }

    /**
     * Orientation comes from the context and drives the plugin panel layout. A missing observer or
     * container is only logged, and the presenter continues without it.
     */
    private void updateUI(Context context, P presenter) {
        boolean isLandscape = ViewUtils.isOrientationLandscape(context);
        LOG.debug("context:{}, isLandscape:{}", StringUtils.getClassSimpleName(context), isLandscape);

        TimestampObserver tsObserver = ReferenceUtils.get(tsObserverHolder);
        if (tsObserver == null) {
            LOG.warn("timestamp observer null!");
        } else {
            presenter.setExternalTsObserver(tsObserver);
        }

        View pluginContainer = ReferenceUtils.get(pluginContainerHolder);
        if (pluginContainer == null) {
            LOG.warn("plugin container null!");
        } else {
            presenter.bindPlugin(pluginContainer);
        }

        reloadPluginPanel(isLandscape);
        notifyPresenterPrepared(presenter);
    }

    private void release() {
        ViewDataBinding binding = getBinding();
        if (binding != null) {
            ControlBar controlBar = getControlBar();
            if (controlBar != null) controlBar.release();
            // Clears the same variable ids set in setup.
            binding.setVariable(34, null);
            binding.setVariable(46, null);
        }
    }

    /**
     * Does nothing when no plugin view was set or it has been collected; the container may be null
     * once the binding is gone.
     */
    private void reloadPluginPanel(boolean isLandscape) {
        ViewGroup pluginContainer = getPluginContainer();
        PluginView pluginView = ReferenceUtils.get(pluginHolder);
        LOG.debug("pluginView:{}, pluginContainer:{}", StringUtils.check(pluginView), StringUtils.check(pluginContainer));
        if (pluginView != null) pluginView.reloadInPlayer(pluginContainer, isLandscape);
    }

    /**
     * Binds the presenter to the container reported by the plugin view, which can differ from the
     * external container bound in updateUI. Returns early while no presenter is reachable through
     * the binding.
     */
    private void handlePluginViewPrepared(View pluginContainer, PluginView pluginView) {
        CameraPlayerPresenter presenter = presenter();
        if (presenter == null) {
            LOG.warn("presenter null");
            return;
        }
        LOG.debug("parent:{}, plugin:{}", pluginContainer, pluginView);
        presenter.bindPlugin(pluginContainer);
    }

    protected CameraPlayerView playerView() {
        return bindingWrapper.getPlayerView();
    }

    protected CameraPlayerPresenter presenter() {
        return bindingWrapper.getPresenter();
    }

    public ControlBar getControlBar() {
        return bindingWrapper.getControlBar();
    }

    protected ViewGroup getPluginContainer() {
        return bindingWrapper.getPluginContainer();
    }

    public PluginView getPluginView() {
        return pluginHolder == null ? null : pluginHolder.get();
    }

    public View getPauseButton() {
        return bindingWrapper.getPauseButton();
    }

    /**
     * Static class holding the fragment weakly; events that arrive after the fragment has been
     * collected are dropped.
     */
    private static class PluginViewEventHandler implements PluginView.OnPreparedListener {
        private final WeakReference<CameraPlayerFragment> reference;

        PluginViewEventHandler(CameraPlayerFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void onPluginViewPrepared(ViewGroup pluginContainer, PluginView pluginView) {
            CameraPlayerFragment fragment = reference.get();
            if (fragment == null) return;
            fragment.handlePluginViewPrepared(pluginContainer, pluginView);
        }
    }
}
