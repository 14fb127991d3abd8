/*
 * An abstract camera player screen. It keeps the window awake and shows it over the lock screen,
 * inflates the data-bound layout and fills a player model from the device. It then gives that
 * model, with a presenter the subclass builds, to the views. View listeners are wired in
 * onAttachedToWindow and cleared in onDetachedFromWindow; the device shadow listener is added in
 * onResume and removed in onPause; onDestroy releases the views and empties the bottom-bar pages.
 * Subclasses supply the pages, and each page gets the presenter as its microphone controller,
 * under a lock on the page list. Shadow updates reach the activity through a weakly held listener
 * and are applied on the UI thread.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.ui.camera.player.view.INvUiCameraPlayerBottomBarPageProvider;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBar;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerMediaRecorder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class NvUiCameraPlayerActivityTpl extends BaseMediaActivity
        implements INvUiCameraPlayerBottomBarPageProvider {

    /**
     * Set in onCreate and used without a null check by every later callback, so none of them may
     * run before onCreate.
     */
    private NvUiCameraPlayerActivityBinding binding;
    /**
     * Created in initViews. onAttachedToWindow, reloadActivityLayout and
     * onSensorScreenOrientationChanged use it without a null check; only onBackPressedSupport
     * guards against null.
     */
    private NvUiCameraPlayerPresenterTpl presenter;
    /**
     * Filled by the subclass through providePagedViews. It also serves as the lock object, so
     * filling and binding cannot overlap with the unbind-and-clear in onDestroy.
     */
    private final List<NvUiCameraPlayerBottomBarPagedView> bottomBarPagedViews = new ArrayList<>();
    private final NvUiCameraPlayerModel playerModel = new NvUiCameraPlayerModel();
    /**
     * Created once per activity so that the same instance can be added in onResume and removed in
     * onPause.
     */
    private final SimpleShadowChangedListener shadowChangedListener = new SimpleShadowChangedListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the player wake the screen and show above the keyguard, and stops the screen from
        // sleeping while video plays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = android.databinding.DataBindingUtil.setContentView(this,
                R.layout.activity_camera_media_player);

        // The model is initialised and passed to the hook before it is bound, so the layout's
        // first binding already sees the title and microphone state.
        playerModel.init(this, getDevice());
        onPlayerModelLoaded(playerModel);
        binding.setPlayerModel(playerModel);

        initViews();
    }

    /**
     * Default hook: turns the microphone off and sets the title to the device name, or to the
     * serial number when the name is empty. With no device, the title is set to an empty string.
     */
    protected void onPlayerModelLoaded(NvUiCameraPlayerModel model) {
        model.setMicrophoneEnabled(false);

        NVLocalDeviceNode node = getDevice();
        String deviceName = "";
        if(node != null) {
            deviceName = node.getDeviceName();
            if(TextUtils.isEmpty(deviceName)) {
                deviceName = node.getSerialNumber();
            }
        }
        model.setTitle(deviceName);
    }

    private void initViews() {

        // The back button goes through onBackPressedSupport, so in landscape it first returns to
        // portrait instead of closing.
        binding.titleBar.setOnLeftBtnClick(v -> onBackPressedSupport());

        NvUiCameraPlayerBottomBar.NvUiCameraBottomBarPagerAdapter adapter
                = new NvUiCameraPlayerBottomBar.NvUiCameraBottomBarPagerAdapter(playerModel);
        binding.bottomBar.setViewPagerAdapter(adapter);
        // The bottom bar pulls its pages from this activity through providePagedViews.
        binding.bottomBar.setPagedViewProvider(this);

        // Must run before onAttachedToWindow, which hands this presenter to the control and bottom
        // bars.
        presenter = createMediaPlayerPresenter(binding, deviceNode, playerModel);
        binding.mediaPlayer.setPresenter(presenter);
    }

    /**
     * Final, so the microphone binding cannot be skipped. The list is never cleared between calls,
     * so each call passes onProvidePagedViews whatever earlier calls left in it. The caller gets
     * the live list, not a copy.
     */
    @Override
    public final List<NvUiCameraPlayerBottomBarPagedView> providePagedViews() {
        synchronized (bottomBarPagedViews) {
            onProvidePagedViews(bottomBarPagedViews);
            bindMicrophoneController();
            return bottomBarPagedViews;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.controlBar.setOnItemClickListener(presenter);
        binding.controlBar.setOnSubMenuVisibilityChangedListener(presenter);
        binding.bottomBar.setup(playerModel, presenter);
        // The stop button asks the presenter for its current recorder. If there is none, the click
        // is only logged.
        binding.mediaPlayerRecordingView.setMediaRecorderStopClickListener(v -> {
            NvUiCameraPlayerMediaRecorder recorder = presenter.getMediaRecorder();
            if(recorder == null) {
                LOG.warn("ignore stop without recorder!");
                return;
            }
            recorder.stop(this, false);
        });
        // Starts with the control bars hidden, then applies the current orientation with force set
        // to true.
        presenter.hideControlBars();
        reloadActivityLayout(getResources().getConfiguration(), true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the references the bars hold to this activity and its presenter once the window is
        // gone.
        binding.bottomBar.setPagedViewProvider(null);
        binding.controlBar.setOnItemClickListener(null);
        binding.controlBar.setOnSubMenuVisibilityChangedListener(null);
    }

    @Override
    public void onBackPressedSupport() {
        // In landscape, back rotates to portrait instead of leaving. It also falls back to normal
        // back handling if the presenter was never created.
        if(presenter == null || !presenter.isLandscape()) {
            super.onBackPressedSupport();
        } else {
            presenter.changeOrientationToPortrait(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause. Both use the same hook, so add and remove stay
        // balanced only while the hook's answer does not change.
        if(shouldSetupShadowInfoChangedListener()) {
            NVLocalDeviceNode node = getDevice();
            if (node != null) {
                node.addPreferenceListeners(shadowChangedListener);
            }
        }
        binding.mediaPlayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(shouldSetupShadowInfoChangedListener()) {
            NVLocalDeviceNode node = getDevice();
            if (node != null) {
                node.removePreferenceListeners(shadowChangedListener);
            }
        }
        binding.mediaPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mediaPlayer.release();
        binding.controlBar.release();
        binding.bottomBar.release();
        binding.btnDoorBellAudioOnly.release();
        // Uses the same lock as providePagedViews. Unbinding must come before clear because it
        // walks the list to release each page.
        synchronized (bottomBarPagedViews) {
            unbindMicrophoneController();
            bottomBarPagedViews.clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A configuration change reloads the layout without force.
        reloadActivityLayout(newConfig, false);
        super.onConfigurationChanged(newConfig);
    }

    public NvUiCameraPlayerModel getPlayerModel() {
        return playerModel;
    }

    /**
     * Always hides the guide. The "shown" flag is stored only when getUserName returns a non-empty
     * name, and the default returns null, so the base class never stores it.
     */
    public void onDynamicExposureGuideViewClick(View view) {
        playerModel.setManualExposureGuideVisible(false);
        final String username = getUserName();
        if(TextUtils.isEmpty(username)) { return; }
        PreferencesUtils.INSTANCE.markManualExposureGuideShown(this, username);
    }

    public void onPTZGuideViewClick(View view) {
        playerModel.setPTZGuideVisible(false);
        final String username = getUserName();
        if(TextUtils.isEmpty(username)) { return; }
        PreferencesUtils.markPTZGuideShown(this, username);
    }

    /**
     * Makes the presenter the microphone controller of every non-null page. It does nothing when
     * shouldBindMicrophoneController returns false.
     */
    protected void bindMicrophoneController() {
        if(!shouldBindMicrophoneController()) { return; }
        NvUiCameraPlayerPresenterTpl presenter = this.presenter;
        for(NvUiCameraPlayerBottomBarPagedView view : bottomBarPagedViews) {
            if (view == null) { continue; }
            view.setMicrophoneStateController(presenter);
        }
    }

    /**
     * Detaches the controller and also releases each page. When the hook returns false, pages are
     * neither detached nor released here.
     */
    protected void unbindMicrophoneController() {
        if(!shouldBindMicrophoneController()) { return; }
        for(NvUiCameraPlayerBottomBarPagedView view : bottomBarPagedViews) {
            if (view == null) { continue; }
            view.setMicrophoneStateController(null);
            view.release();
        }
    }

    /**
     * Passes the orientation to the player, the presenter and each page. Because it calls
     * providePagedViews, it also runs onProvidePagedViews again and binds the microphone
     * controller again.
     */
    protected void onSensorScreenOrientationChanged(boolean isFullScreen, boolean rotate180) {
        binding.mediaPlayer.onScreenOrientationChanged(isFullScreen, rotate180);
        presenter.onScreenOrientationChanged(isFullScreen, rotate180);

        List<NvUiCameraPlayerBottomBarPagedView> views = providePagedViews();
        if(views == null || views.isEmpty()) { return; }
        for(NvUiCameraPlayerBottomBarPagedView view : views) {
            if (view == null) { continue; }
            view.onScreenOrientationChanged(isFullScreen, rotate180);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    protected void handleDeviceShadowChanged(NVLocalDeviceNode node, NvIoTDeviceShadowInfo info) {
        // runOnUiThread makes sure the model is updated on the main thread, whatever thread
        // delivers the shadow update. The model and info are checked inside the posted block.
        runOnUiThread(() -> {
            NvUiCameraPlayerModel model = getPlayerModel();
            if(model == null || info == null) { return; }
            model.setLightState(info.isLight());
        });
    }

    /**
     * Landscape means full screen. The status bar colour is reapplied only in portrait: a rotation
     * to landscape sets isFullScreen to true and leaves the status bar alone.
     */
    private void reloadActivityLayout(Configuration config, boolean force) {
        boolean isFullScreen = ViewUtils.isOrientationLandscape(config);
        playerModel.setIsFullScreen(isFullScreen);
        presenter.onConfigurationChanged(config, force);
        if(!isFullScreen) {
            configStatusBar(this, getStatusBarColor());
        }
    }

    protected abstract NvUiCameraPlayerPresenterTpl createMediaPlayerPresenter(
            NvUiCameraPlayerActivityBinding binding,
            NVLocalDeviceNode device,
            NvUiCameraPlayerModel model
    );

    /**
     * Default has no user, so the guide clicks never store their flag.
     */
    protected String getUserName(){
        return null;
    }

    protected abstract void onProvidePagedViews(List<NvUiCameraPlayerBottomBarPagedView> views);

    /**
     * Hook: returning false skips both binding and unbinding of the pages' microphone controller.
     */
    protected boolean shouldBindMicrophoneController(){
        return true;
    }

    /**
     * Hook: returning false keeps the activity from listening to device shadow updates.
     */
    protected boolean shouldSetupShadowInfoChangedListener() {
        return true;
    }

    /**
     * Static and weakly held, so a registration on the device node does not keep the activity
     * reachable.
     */
    private static class SimpleShadowChangedListener implements INvLocalDevicePreferenceListener {

        private final WeakReference<NvUiCameraPlayerActivityTpl> reference;

        SimpleShadowChangedListener(NvUiCameraPlayerActivityTpl activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument document) {
            // Uses the reported part of the shadow, or null when there is no document; the handler
            // ignores null info.
            final NvIoTDeviceShadowInfo infoFromRemote = document == null ? null : document.getReported();
            NvUiCameraPlayerActivityTpl activity = reference.get();
            // Updates are dropped once the activity has been collected or is finishing.
            if(activity == null || activity.isFinishing()) { return; }
            activity.handleDeviceShadowChanged(node, infoFromRemote);
        }
    }
}
