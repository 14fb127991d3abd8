/*
 * Shows the devices passed in through the intent and, under each one, a selectable row for every
 * other location fetched from the server; checking a row moves that device to the chosen location.
 * The activity reads the device list first and builds the adapter over a location list that starts
 * empty, so rows first appear with no choices. Once listLocation answers, that shared list is
 * filled and the adapter refreshed. Each row's check box calls rebindDeviceLocation, which closes
 * the screen on success and unchecks the box on a failed result, an error or a cancel.
 */
package com.ai.addxsettings.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.LocationBean;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.RebindLocationEntry;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RebindLocationForMultiDeviceActivity extends BaseToolBarActivity {
    @Override
    public String getToolBarTitle() {
        return getString(R.string.location_selection);
    }

    private ArrayList<DeviceBean> deviceBeans;
    private CustomerRecycleView crvRecycleView;
    private RecyclerView deviceRecycleView;
    private Adapter adapter;
    /**
     * Owned by the activity but handed to the adapter by reference, so adding to it and calling
     * notifyDataSetChanged is how the fetched locations reach the rows.
     */
    private List<LocationBean> allLocations;

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);
        // The list comes from the "DEVICE_BEAN_LIST" extra and must already be set when initView
        // passes it to the adapter.
        deviceBeans = (ArrayList<DeviceBean>) getIntent().getSerializableExtra("DEVICE_BEAN_LIST");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind_location_for_multi_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before the adapter so the adapter and the response callback below share this
        // same instance.
        allLocations = new ArrayList<>();
        crvRecycleView = (CustomerRecycleView) findViewById(R.id.crv_device);
        deviceRecycleView = (RecyclerView) crvRecycleView.getRefreshableView();
        deviceRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter(R.layout.item_rebind_location_for_multi_device, deviceBeans, allLocations, this);
        deviceRecycleView.setAdapter(adapter);

        // The request runs on the io scheduler and is observed on the main thread, so the adapter
        // is only touched on the UI thread.
        ApiClient.getInstance().listLocation(new BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AllLocationResponse>(getContext(), false) {
                    @Override
                    public void doOnNext(AllLocationResponse allLocationResponse) {
                        // A negative result counts as failure: a toast is shown and the list stays
                        // empty, so no row offers a location.
                        if (allLocationResponse.getResult() < 0) {
                            ToastUtils.showShort(R.string.other_error_with_code);
                            return;
                        }
                        List<LocationBean> data = allLocationResponse.getData();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        // Appends to the shared list; the refresh rebinds every row, and each
                        // convert rebuilds its location rows from this list.
                        allLocations.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * A static nested class that keeps the activity only through a weak reference, so pending rows
     * and callbacks do not hold a closed activity.
     */
    public static class Adapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {
        private List<LocationBean> allLocation;
        private WeakReference<Activity> activityWeakReference;

        public Adapter(int item_rebind_location_for_multi_device, List<DeviceBean> deviceBeans, List<LocationBean> allLocations, Activity activity) {
            super(item_rebind_location_for_multi_device, deviceBeans);
            allLocation = allLocations;
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DeviceBean deviceBean) {
            LinearLayout ll_location_container = baseViewHolder.getView(R.id.ll_location_container);
            // If the activity is gone, binding stops before anything is set, leaving whatever the
            // recycled holder showed before.
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            // Status is chosen in order: online == 0 gives offline; otherwise awake == 1 or a
            // model that cannot stand by gives online; anything else is sleep. For example online
            // 1, awake 0 on a standby-capable model shows sleep.
            if (deviceBean.getOnline() == 0) {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.offline);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_offline);
            } else if (deviceBean.getAwake() == 1 || !deviceBean.getDeviceModel().canStandby) {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.online);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_online);
            } else {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.sleep);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_sleep);
            }

            Glide.with(mContext)
                    .load(deviceBean.getIcon())
                    .placeholder(R.mipmap.ic_camera_place_holder_small)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_camera));

            baseViewHolder.setText(R.id.tv_current_location, activity.getString(R.string.current_location, deviceBean.getLocationName()));
            baseViewHolder.setText(R.id.tv_camera_name, deviceBean.getDeviceName());

            // One selectable row for every location other than the device's current one
            ll_location_container.removeAllViews();
            // The container was just emptied because holders are recycled; without that, every
            // rebind would stack another set of location rows.
            for (LocationBean bean : allLocation) {
                // Skips the device's own location, so it is never offered as a move target.
                if (deviceBean.getLocationId() == bean.getId()) {
                    continue;
                }
                View inflate = View.inflate(activity, R.layout.layout_location_move, null);
                TextView location_name = inflate.findViewById(R.id.tv_location_name);
                MaterialCheckBox cb_ = inflate.findViewById(R.id.cb_);
                location_name.setText(bean.getLocationName());
                ll_location_container.addView(inflate);
                // Tapping anywhere on the row only checks the box; the request itself is started
                // by the check-box listener, and checking an already checked box fires no change.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb_.setChecked(true);
                    }
                });
                // Only a change to checked starts a request; the failure handlers uncheck the box,
                // which fires this listener with false and is ignored, so no loop forms.
                cb_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rebindDeviceLocation(deviceBean, bean, cb_);
                        }
                    }
                });
            }
        }

        /**
         * Builds a request holding the target location id and the device serial number; the
         * outcome decides whether the screen closes or the box is unchecked for another try.
         */
        private void rebindDeviceLocation(DeviceBean deviceBean, LocationBean locationBean, CheckBox checkBox) {
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            RebindLocationEntry rebindLocationEntry = new RebindLocationEntry();
            rebindLocationEntry.setLocationId(locationBean.getId());
            rebindLocationEntry.setSerialNumber(deviceBean.getSerialNumber());
            ApiClient.getInstance().rebindLocation(rebindLocationEntry, new ProgressSubscriber<BaseResponse>(activity, true) {
                @Override
                public void doOnNext(BaseResponse baseResponse) {
                    // On a negative result the box is unchecked so the same row can be picked
                    // again.
                    if (baseResponse.getResult() < 0) {
                        ToastUtils.showShort(R.string.other_error_with_code);
                        checkBox.setChecked(false);
                        return;
                    }
                    // The response arrives later, so the weak reference is read again before
                    // finishing.
                    Activity activity1 = activityWeakReference.get();
                    if (activity1 == null) {
                        return;
                    }
                    // The message comes from a resource with the device wording added and the new
                    // location name appended.
                    ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.alerdy_move_location)
                            .appendDevice().append(locationBean.getLocationName())
                            .build()
                    );
                    // The whole screen closes after the first successful move, whichever device it
                    // was for.
                    activity1.finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    checkBox.setChecked(false);

                }

                // A cancel through the dialog interface also unchecks the box, keeping the row
                // free for another try.
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    super.onCancel(dialogInterface);
                    checkBox.setChecked(false);
                }
            });
        }
    }

}
