/*
 * Shows a subset of the view holder's plugin panels in a ViewPager, with a titled page indicator.
 * The owner sets the pager adapter and the provider. setup gives every provided panel the player
 * model and presenter. reloadPluginPanels keeps the panels that accept the device and orientation,
 * and hands them to the adapter in the provider's order. Reload and release change pages only when
 * the pager's adapter is a NvUiCameraBottomBarPagerAdapter; release empties it without releasing
 * the panels themselves.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPluginsPanelBinding;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the plugin panels that the view holder provides and the device supports. Swiping
 * and the page indicator are on only when more than one panel is shown.
 */
public class PluginContainerPanel extends MediaRelativeLayout {
    private static final Logger LOG = LoggerFactory.getLogger(PluginContainerPanel.class.getSimpleName());

    private ViewCameraPlayerPluginsPanelBinding binding;
    /**
     * Null until setPluginPanelProvider is called; while it is null, setup and reloadPluginPanels
     * return without doing anything.
     */
    private PlayerViewHolder pluginPanelProvider;

    /**
     * Pages over ready-made panel views; each is added to the pager when instantiated.
     */
    public static class NvUiCameraBottomBarPagerAdapter extends PagerAdapter {
        /**
         * The shown panels in page order. setPanels replaces the whole list while holding the
         * list's own lock.
         */
        private final List<PluginPanelTpl> panels = new ArrayList<>();
        private final PlayerModel playerModel;
        private final NVLocalDeviceNode device;

        public NvUiCameraBottomBarPagerAdapter(PlayerModel playerModel, NVLocalDeviceNode device) {
            this.playerModel = playerModel;
            this.device = device;
        }

        @Override
        public int getCount() {
            return panels.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PluginPanelTpl view = panels.get(position);
            // The model is handed over again each time a page is instantiated, so a panel that is
            // added again after destroyItem gets this adapter's model.
            view.setPlayerModel(playerModel);
            // Each page is a ready-made View. destroyItem removes it from the container before it
            // can be instantiated again, because a view that already has a parent cannot be added.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the right
            // test.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is made again on each change, so a replaced list never shows stale views.
            return POSITION_NONE;
        }

        private void setPanels(List<PluginPanelTpl> list) {
            synchronized (panels) {
                panels.clear();
                panels.addAll(list);
            }
            // Because getItemPosition returns POSITION_NONE, this destroys every page and builds
            // it again from the new list.
            notifyDataSetChanged();
        }
    }

    public PluginContainerPanel(Context context) {
        super(context);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Inflated with attachToRoot true, so the layout becomes a child of this panel.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_plugins_panel, this, true);
        // Starting state is swiping allowed and no indicator, until the first reload counts the
        // panels.
        binding.setForbiddenSwipe(false);
        binding.setIsIndicatorVisible(false);
    }

    public void setViewPagerAdapter(PagerAdapter adapter) {
        binding.viewPager.setAdapter(adapter);
    }

    public void setPluginPanelProvider(PlayerViewHolder provider) {
        this.pluginPanelProvider = provider;
    }

    /**
     * The model and presenter reach every provided panel, shown or not.
     */
    public void setup(PlayerModel playerModel, PlayerPresenterTpl presenter) {
        if (pluginPanelProvider == null) {
            return;
        }
        // The provider is asked again on each call, and null entries are skipped.
        for (PluginPanelTpl panel : pluginPanelProvider.providePluginPanels()) {
            if (panel == null) {
                continue;
            }
            panel.setPlayerModel(playerModel);
            panel.setPresenter(presenter);
        }
    }

    public void release() {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        // An empty list makes the pager remove every page; the panels keep their presenters.
        if (adapter instanceof NvUiCameraBottomBarPagerAdapter) {
            ((NvUiCameraBottomBarPagerAdapter) adapter).setPanels(new ArrayList<>());
        }
    }

    /**
     * Synchronized on the panel, so two reloads cannot run at the same time.
     */
    public synchronized void reloadPluginPanels(NVLocalDeviceNode device, boolean isLandscape) {
        if (device == null || pluginPanelProvider == null) {
            // Logs only Y or N for each argument, not the values.
            LOG.warn("invalid args: device:{}, provider:{}", device == null ? "N" : "Y", pluginPanelProvider == null ? "N" : "Y");
            return;
        }
        List<PluginPanelTpl> shown = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (PluginPanelTpl panel : pluginPanelProvider.providePluginPanels()) {
            // titles grows alongside shown, so each indicator title matches the page at the same
            // position.
            if (panel != null && panel.shouldPresentOnReload(device, isLandscape)) {
                shown.add(panel);
                titles.add(panel.getPanelTitle(getContext()));
            }
        }
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof NvUiCameraBottomBarPagerAdapter) {
            ((NvUiCameraBottomBarPagerAdapter) adapter).setPanels(shown);
        }
        // For example, two shown panels give false, turning on swiping and the indicator; one or
        // zero panels turn both off.
        boolean forbiddenSwipe = shown.size() <= 1;
        binding.setForbiddenSwipe(forbiddenSwipe);
        binding.setIsIndicatorVisible(!forbiddenSwipe);
        if (!forbiddenSwipe) {
            binding.pageIndicatorView.setTitles(titles.toArray(new String[0]));
            // The indicator is attached again at page 0 on each reload that shows more than one
            // panel, with the new titles.
            binding.pageIndicatorView.setViewPager(binding.viewPager, 0);
        }
    }
}
