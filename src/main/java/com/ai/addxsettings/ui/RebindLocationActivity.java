/*
 * Shows the user's locations with the device's current one marked, and moves the device to another
 * location when a row is tapped. The list first comes from an in-memory cache under
 * "CACHE_LOCATION_LIST", if one is there. It is then fetched again on open and on each
 * pull-to-refresh, and every fetch is written back to that cache. A footer row opens
 * LocationActivity to create a location, and when that returns a location the list is reloaded. A
 * successful rebind updates the DeviceBean from the intent, moves the selection mark and posts the
 * chosen location on RxBus.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.LocationBean;
import com.ai.addx.model.request.RebindLocationEntry;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.cache.CacheMemoryUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.LocationActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.alibaba.fastjson.JSON;
import com.blankj.rxbus.RxBus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 改绑设备
 */
public class RebindLocationActivity extends BaseToolBarActivity {

    private CustomerRecycleView crvLocation;
    private RecyclerView rvLocation;
    private RebindLocationAdapter adapter;
    /**
     * The list given to the adapter when it is built; rebindLocation reads it by tapped position.
     */
    private List<LocationBean> datas;

    /**
     * Device from the "DEVICE_BEAN" extra. Its locationId decides which row is marked, and it is
     * updated after a successful rebind.
     */
    private DeviceBean device;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.location);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind_location;
    }

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);
        datas = new ArrayList<>();
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");

        // With a cached list, locations appear at once, before the network reply; without one, the
        // list starts empty. The cached list object itself is used, so the selection flags set
        // below are also written into the cached beans.
        List<LocationBean> cache = (List<LocationBean>) CacheMemoryUtils.getInstance().get("CACHE_LOCATION_LIST");
        if (cache != null) {
            datas = cache;
        }
        for (LocationBean locationBean : datas) {
            LogUtils.d(TAG, JSON.toJSONString(locationBean) + "  " + device.getLocationId());
            // A row is marked when its id equals the device's locationId.
            locationBean.setSelected(locationBean.getId() == device.getLocationId());
        }
    }

    @Override
    protected void initView() {
        super.initView();

        crvLocation = findViewById(R.id.crv_location);
        crvLocation.getLoadingLayoutProxy().setRefreshingLabel(null);
        crvLocation.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new RebindLocationAdapter(R.layout.item_rebind_location, datas);
        rvLocation = crvLocation.getRefreshableView();
        rvLocation.setAdapter(adapter);
        rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        addFooterView();

        getLocations();
    }

    /**
     * Builds the create-location row from the same item layout as a location, with a right arrow,
     * theme-coloured text and a fixed height of 58dp, and adds it as the adapter's footer.
     */
    private void addFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rebind_location, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(58)));
        ImageView iv = view.findViewById(R.id.iv_flag);
        iv.setImageResource(R.mipmap.arrow_right_grey);
        TextView tv = view.findViewById(R.id.tv_location_name);
        tv.setText(R.string.create_location);
        tv.setTextColor(getResources().getColor(R.color.theme_color));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RebindLocationActivity.this, LocationActivity.class);
                intent.putExtra("LOCATION_ACTIVITY_FLAG", 1);
                intent.putExtra("LOCATION_BEAN", device);
                intent.putExtra("IS_LAST_POSITION", false);
                // onActivityResult does not check request code 1000; it checks only the result
                // code and the LOCATION_BEAN extra.
                startActivityForResult(intent, 1000);
            }
        });
        adapter.addFooterView(view);
    }

    private void getLocations() {
        // Shows the refresh indicator for loads that no pull started, such as the first one from
        // initView.
        crvLocation.setRefreshing(true);
        ApiClient.getInstance().listLocation(new HttpSubscriber<AllLocationResponse>() {
            @Override
            public void doOnError(Throwable e) {
                ToastUtils.showShort(R.string.other_error_with_code);
                // Errors end the refresh indicator as well, so every path stops it.
                crvLocation.onRefreshComplete();
            }

            @Override
            public void doOnNext(AllLocationResponse allLocationResponse) {
                crvLocation.onRefreshComplete();
                if (allLocationResponse.getResult() < 0) {
                    ToastUtils.showShort(R.string.other_error_with_code);
                    return;
                }
                List<LocationBean> list = allLocationResponse.getData();
                if (list == null) {
                    return;
                }
                // The fetched list is cached for the next time this screen opens. The selection
                // flags set below land on the same cached objects.
                CacheMemoryUtils.getInstance().put("CACHE_LOCATION_LIST", list);
                for (LocationBean locationBean : list) {
                    locationBean.setSelected(locationBean.getId() == device.getLocationId());
                }
                adapter.replaceData(list);
            }
        });
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        crvLocation.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getLocations();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rebindLocation(position);
            }
        });
    }

    private void rebindLocation(int position) {
        RebindLocationEntry entry = new RebindLocationEntry();
        // The location id comes from datas at the tapped position and is sent together with the
        // device's serial number.
        entry.setLocationId(datas.get(position).getId());
        entry.setSerialNumber(device.getSerialNumber());
        ApiClient.getInstance().rebindLocation(entry, new ProgressSubscriber<BaseResponse>(getContext(), false) {
            @Override
            public void doOnNext(BaseResponse allLocationResponse) {
                // A negative result shows an error and leaves the device and the selection
                // unchanged.
                if (allLocationResponse.getResult() < 0) {
                    ToastUtils.showShort(R.string.other_error_with_code);
                    return;
                }
                device.setLocationId(datas.get(position).getId());
                // Selection follows position, not id: tapping row 2 of 4 marks row 2 and clears
                // rows 0, 1 and 3.
                for (int i = 0; i < datas.size(); i++) {
                    LocationBean locationBean = datas.get(i);
                    locationBean.setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                // Subscribers to the "RESET_DEVICE_LOCATION" tag receive the chosen LocationBean.
                RxBus.getDefault().post(datas.get(position), "RESET_DEVICE_LOCATION");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries a LOCATION_BEAN triggers a reload. The returned bean
        // is used only for the null check, because getLocations fetches the whole list again.
        if (data != null && resultCode == RESULT_OK) {
            LocationBean locationBean = (LocationBean) data.getSerializableExtra("LOCATION_BEAN");
            if (locationBean == null) {
                return;
            }
            getLocations();
        }
    }
}
