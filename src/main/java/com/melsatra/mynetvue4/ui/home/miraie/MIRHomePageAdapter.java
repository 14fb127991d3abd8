/*
 * Adapter for the home screen's tabbed pager, keyed by the three MIRHomeTag pages. The host uses
 * it to reach pages by tag: it asks the account page to reload its header, tells the device list
 * page to fetch or delete, and switches tabs. When a page is prepared it gets its background
 * colour. Each activation change is forwarded to the page's onActivationStateChanged.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;

public class MIRHomePageAdapter extends AlphaTabsIndicator.Adapter<MIRHomePageView, MIRHomePageAdapter.MIRHomeTag> {
    protected enum MIRHomeTag {
        ADD_DEVICE, DEVICE_LIST,USER_PROFILE,
    }

    public MIRHomePageAdapter(AlphaTabsIndicator indicator, ViewPager pager) {
        super(indicator, pager);
    }

    void notifyAvatarUpdated() {
        // The cast assumes the USER_PROFILE page is a MIRHomePageAccountView; any other view type
        // there throws ClassCastException.
        MIRHomePageAccountView view = (MIRHomePageAccountView) getPageView(MIRHomeTag.USER_PROFILE);
        view.update();
    }

    MIRHomePageDeviceListView getDeviceListView() {
        return (MIRHomePageDeviceListView) getPageView(MIRHomeTag.DEVICE_LIST);
    }

    void refreshDeviceList(BaseActivity activity, boolean isAutoRefresh) {
        MIRHomePageDeviceListView deviceListView = getDeviceListView();
        // isAutoRefresh is passed straight through; true makes the device list schedule a pull
        // refresh instead of fetching at once.
        deviceListView.fetchData(activity, isAutoRefresh);
    }

    void deleteDevice(BaseActivity activity, NVLocalDeviceNode device) {
        MIRHomePageDeviceListView deviceListView = getDeviceListView();
        deviceListView.delete(activity, device);
        // After handing the node to the device list for removal, the pager selects the device list
        // tab.
        setSelectedPage(MIRHomeTag.DEVICE_LIST);
    }

    @Override
    protected void onPageViewPrepared(MIRHomePageView pageView, MIRHomeTag tag, int position) {
        final Context ctx = pageView.getContext();
        switch (tag) {
            // ADD_DEVICE and DEVICE_LIST share the dark background colour, while USER_PROFILE uses
            // NV_15_Black.
            case ADD_DEVICE: pageView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.nv_ued_dark_background)); break;
            case DEVICE_LIST: pageView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.nv_ued_dark_background)); break;
            case USER_PROFILE: pageView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.NV_15_Black)); break;
        }
    }

    @Override
    protected void onPageStateChanged(MIRHomePageView pageView, MIRHomeTag tag, boolean isActive) {
        pageView.onActivationStateChanged(isActive);
    }
}
