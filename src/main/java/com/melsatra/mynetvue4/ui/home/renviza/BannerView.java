/*
 * Shows a horizontally paged strip of NvActivity banners inside a LinearLayout built from a
 * data-bound layout. Callers push a list through notifyDataSetChanged, which the nested
 * BannerAdapter copies under a lock before rebuilding every page. Each page loads its image with
 * Picasso, opens its target URL on tap, and removes itself when its close button is pressed, then
 * tells the BannerItemCallback whether any banners remain. The view asks its parent not to steal
 * swipes, and release detaches the page listener once the view is no longer needed.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.BannerListItemBinding;
import com.melsatra.mynetvue4.databinding.BannerViewBinding;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.ToastUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerView extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger("BannerView");
    private BannerViewBinding binding;
    private BannerAdapter adapter;
    private ViewPager.OnPageChangeListener onPageChangeCallback;

    public BannerView(Context context) {
        super(context);
        init(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * All four constructors end here; attachToRoot is true, so the inflated banner_view content
     * becomes a child of this layout.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.banner_view, this, true);
        adapter = new BannerAdapter();
        onPageChangeCallback = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(onPageChangeCallback);
        binding.viewPager.setAdapter(adapter);
        // The same margin sets the gap between pages and, doubled, the right padding; for a 10px
        // margin the padding is 20px.
        int pageMargin = getResources().getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_9px);
        LOG.debug("pageMargin: {}", pageMargin);
        binding.viewPager.setPageMargin(pageMargin);
        // With padding not clipping, the next page is drawn inside the right padding, so part of
        // it shows beside the current one.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(0, 0, pageMargin * 2, 0);
        binding.viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // Keeps up to 10 pages on each side alive, so swiping back does not re-inflate pages or
        // reload their images.
        binding.viewPager.setOffscreenPageLimit(10);

        binding.seeLessOften.setVisibility(VISIBLE);

        // The click only shows a toast and logs an event; the banner list is left unchanged.
        binding.seeLessOften.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                ToastUtils.longToast(getContext(), R.string.Home_Text_SeeLessOftenToast);
                FirebaseUtils.logEvent(getContext(), "See less often");
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 阻止上层滚动容器拦截本 viewpager 的滑动
        ViewParent parent = getParent();
        // The request is made for every event that reaches this method; the decision itself is
        // still left to the LinearLayout default, so children keep receiving the touch.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The list must be non-null, because the adapter copies it with addAll.
     */
    public void notifyDataSetChanged(List<NvActivity> list, final BannerItemCallback callback) {
        adapter.notifyDataSetChanged(list, callback);
    }

    /**
     * Only the page listener is removed; the adapter and its banners stay in place.
     */
    public void release() {
        binding.viewPager.removeOnPageChangeListener(onPageChangeCallback);
    }

    public interface BannerItemCallback {
        /**
         * bannerEmpty is true when the closed banner was the last one left.
         */
        void onActivityClosed(Context context, boolean bannerEmpty);
    }

    static class BannerAdapter extends PagerAdapter {
        /**
         * Writes to this list lock on the list itself; getCount and instantiateItem read it
         * without the lock.
         */
        final List<NvActivity> data = new ArrayList<>();
        private BannerItemCallback callback;
        private Disposable taskOpenURLFromAD;

        void notifyDataSetChanged(List<NvActivity> list, final BannerItemCallback callback) {
            synchronized (data) {
                // The callback and the whole list are replaced, not merged, and a null callback
                // clears the previous one.
                this.callback = callback;
                data.clear();
                data.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.banner_list_item, container, false);
            bindBannerItem(itemBinding, data.get(position));
            container.addView(itemBinding.getRoot());
            return itemBinding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes ViewPager destroy and rebuild every page after each
            // notifyDataSetChanged, so closed or replaced banners never stay on screen.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        private void bindBannerItem(final BannerListItemBinding binding, final NvActivity ad) {
            final Context context = RxUtils.getContext(binding);
            String imageUrl = ad.getImageUrl();

            binding.bannerTitle.setText(ad.getTitle());

            RequestCreator creator = null;
            Picasso picasso = PicassoUtils.with(context);
            // An image URL wins; with no URL, a local placeholder is used only in
            // advertise-testing mode, otherwise nothing is loaded.
            if (!TextUtils.isEmpty(imageUrl)) {
                creator = picasso.load(ad.getImageUrl());
            } else if (PreferencesUtils.isAdvertiseTesting(context)) {
                creator = picasso.load(R.drawable.splash_bg_small);
            }

            if (creator != null) {
                // fit() waits for the image view to be measured; the callback only logs the
                // result.
                creator.fit().centerCrop()
                        .into(binding.image, new Callback() {
                            @Override
                            public void onSuccess() {
                                LOG.info("ad load success");
                            }

                            @Override
                            public void onError(Exception e) {
                                LOG.warn("ad load failed");
                            }
                        });
            }

            binding.bannerItem.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // 首页广告 点击
                    FirebaseUtils.logEvent(binding.getRoot().getContext(), "homeAdClick");

                    // Disposes any earlier open-URL task first, so after rapid taps only the
                    // latest one keeps running.
                    RxJavaUtils.unsubscribe(taskOpenURLFromAD);
                    taskOpenURLFromAD = RouterUtils.openURLFromAD(context, ad.getTargetUrl());
                }
            });

            binding.close.setVisibility(VISIBLE);
            binding.close.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Uses the clicked view's context instead of the one captured when the page
                    // was bound.
                    Context context = v.getContext();
                    closeActivity(context, ad);
                }
            });
        }

        private void closeActivity(Context context, NvActivity ad) {
            try {
                synchronized (data) {
                    // Removes the first banner equal to ad; the stored preference list is then
                    // written with the remaining banners and the closed one.
                    data.remove(ad);
                    PreferencesUtils.setAdDeviceList(context, data, ad);
                    notifyDataSetChanged();
                }

                LOG.debug("ad.size: cache:{}, memory:{}, cb:{}", PreferencesUtils.getAdDeviceList(context).size(), data.size(), StringUtils.check(callback));
                // The callback runs outside the lock, and any exception thrown while closing is
                // logged, not rethrown.
                if (callback != null) {
                    callback.onActivityClosed(context, data.isEmpty());
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }
}
