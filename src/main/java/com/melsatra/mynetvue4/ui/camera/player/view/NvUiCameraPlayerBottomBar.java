/*
 * Custom bottom-bar layout built around a ViewPager and a titled page indicator. A provider
 * supplies candidate page views, and setup hands the model and presenter to each of them.
 * reloadViewPagerAndIndicator keeps only the pages that accept the given device node and
 * audio-only flag, hands them to the pager adapter, and then turns swiping and the indicator on or
 * off based on the page count. The pager adapter must be installed with setViewPagerAdapter before
 * a reload, because the reload casts it to NvUiCameraBottomBarPagerAdapter. release detaches the
 * page listener and clears the model.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraBottomBarFragmentBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlayerBottomBar extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {
  private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerBottomBar.class.getSimpleName());

  private NvUiCameraBottomBarFragmentBinding binding;
  /**
   * Supplies page views, not fragments. It stays null until setPagedViewProvider is called, and
   * setup and the reload return early while it is null.
   */
  private INvUiCameraPlayerBottomBarPageProvider fragmentProvider;

  /**
   * Kept as one instance so that reload and release can remove the exact listener they added. On
   * selection it only logs the position.
   */
  private final ViewPager.OnPageChangeListener indicatorOnPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      LOG.info("change page indicator text: {}", position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  /**
   * Serves page views that already exist instead of creating them. Its list is replaced in full by
   * the private notifyDataSetChanged overload.
   */
  public static class NvUiCameraBottomBarPagerAdapter extends PagerAdapter {
    private final List<NvUiCameraPlayerBottomBarPagedView> pagedViewList = new ArrayList<>();
    private final NvUiCameraPlayerModel playerModel;

    public NvUiCameraBottomBarPagerAdapter(NvUiCameraPlayerModel playerModel) {
      this.playerModel = playerModel;
    }

    @Override
    public int getCount() {
      return pagedViewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // Pages are reused objects, so the model is set again each time one is instantiated.
      // destroyItem must remove the view first, because a view that still has a parent cannot be
      // added again.
      NvUiCameraPlayerBottomBarPagedView view = pagedViewList.get(position);
      view.setPlayerModel(playerModel);
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    /**
     * Called by the outer class. It clears the list and refills it under the list's lock, and null
     * or empty input leaves zero pages.
     */
    private void notifyDataSetChanged(List<NvUiCameraPlayerBottomBarPagedView> pagedViews) {
      synchronized (pagedViewList) {
        pagedViewList.clear();
        if (pagedViews == null || pagedViews.isEmpty()) {
          notifyDataSetChanged();
          return;
        }
        pagedViewList.addAll(pagedViews);
        notifyDataSetChanged();
      }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page after a data
      // change, so a new filtered list fully replaces the old pages.
      return POSITION_NONE;
    }
  }

  public NvUiCameraPlayerBottomBar(Context context) {
    super(context);
  }

  public NvUiCameraPlayerBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NvUiCameraPlayerBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NvUiCameraPlayerBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_bottom_bar, this, true, DataBindingUtil.getDefaultComponent());
    // Defaults until the first reload: swiping is allowed and the indicator is hidden.
    binding.setForbiddenSwipe(false);
    binding.setIsIndicatorVisible(false);
  }

  @Override
  public void setPlayerModel(NvUiCameraPlayerModel playerModel) {
    binding.setPlayerModel(playerModel);
  }

  public void setViewPagerAdapter(PagerAdapter viewPagerAdapter) {
    binding.viewPager.setAdapter(viewPagerAdapter);
  }

  public void setPagedViewProvider(INvUiCameraPlayerBottomBarPageProvider provider) {
    this.fragmentProvider = provider;
  }

  /**
   * Does not touch the adapter. It wires the model and presenter into every provided page,
   * including pages a later reload may filter out, and skips null entries.
   */
  public void setup(NvUiCameraPlayerModel playerModel, NvUiCameraPlayerPresenterTpl presenter) {
    if (this.fragmentProvider == null) {
      return;
    }

    List<NvUiCameraPlayerBottomBarPagedView> pagedFragments = this.fragmentProvider.providePagedViews();
    if (pagedFragments == null || pagedFragments.isEmpty()) {
      return;
    }

    for (NvUiCameraPlayerBottomBarPagedView f : pagedFragments) {
      if (f == null) {
        continue;
      }

      f.setPlayerModel(playerModel);
      f.setPresenter(presenter);
    }
  }

  public void release() {
    binding.viewPager.removeOnPageChangeListener(indicatorOnPageChangeListener);
    binding.setPlayerModel(null);
  }

  public synchronized void reloadViewPagerAndIndicator(NVLocalDeviceNode node, boolean isAudioOnly) {
    if (node == null || fragmentProvider == null) {
      // Prints "N" for whichever argument is null and "Y" for one that is present.
      LOG.warn("invalid args: device:{}, frgProvider:{}", node == null? "N": "Y", fragmentProvider == null? "N": "Y");
      return;
    }

    final List<NvUiCameraPlayerBottomBarPagedView> pagedFragments = this.fragmentProvider.providePagedViews();
    if (pagedFragments == null || pagedFragments.isEmpty()) {
      return;
    }

    final List<NvUiCameraPlayerBottomBarPagedView> pagedViews = new ArrayList<>();
    final List<String> pageIndicatorTitles = new ArrayList<>();

    for (NvUiCameraPlayerBottomBarPagedView f : pagedFragments) {
      if (f == null) {
        continue;
      }

      // Each page decides for itself; for example, the PTZ page refuses when isAudioOnly is true.
      boolean shouldPresent = f.shouldPresentOnReload(node, isAudioOnly);
      if (shouldPresent) {
        pagedViews.add(f);
        pageIndicatorTitles.add(f.getPageTitle(getContext()));
      }

      LOG.info("pagedFragment: {} {}", f.getClass().getSimpleName(), shouldPresent? "added": "ignored");
    }

    // Precondition: setViewPagerAdapter must already have installed an
    // NvUiCameraBottomBarPagerAdapter here.
    NvUiCameraBottomBarPagerAdapter adapter = (NvUiCameraBottomBarPagerAdapter) binding.viewPager.getAdapter();
    adapter.notifyDataSetChanged(pagedViews);

    // With 0 or 1 page, swiping is forbidden and the indicator is hidden. With 3 pages, swiping is
    // on and the indicator shows 3 titles.
    boolean isForbiddenSwipe = pagedViews.size() <= 1;
    binding.setForbiddenSwipe(isForbiddenSwipe);
    binding.setIsIndicatorVisible(!isForbiddenSwipe);

    if (!isForbiddenSwipe) {
      // install page indicator
      String[] titles = new String[pageIndicatorTitles.size()];
      pageIndicatorTitles.toArray(titles);

      binding.pageIndicatorView.setTitles(titles);
      // Titles were collected in the same order as pagedViews, so title i labels page i. The
      // indicator starts on page 0.
      binding.pageIndicatorView.setViewPager(binding.viewPager, 0);
      // Removing before adding keeps repeated reloads from registering the listener more than
      // once.
      binding.viewPager.removeOnPageChangeListener(indicatorOnPageChangeListener);
      binding.viewPager.addOnPageChangeListener(indicatorOnPageChangeListener);
    }
  }
}
