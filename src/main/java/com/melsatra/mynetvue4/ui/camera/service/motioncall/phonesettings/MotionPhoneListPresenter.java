/*
 * Drives the phone list screen. init wires the RecyclerView, the pull-to-refresh header and the
 * adapter callbacks. The list is then loaded from the device at once, and again on each pull.
 * Device calls go through DeviceManager on an IO thread, and results come back on the main thread,
 * where the list, progress bar and refresh header are updated. A delete sends one phone to the
 * device and, on success, removes it locally without fetching again. An add opens
 * MotionPhoneInputActivity with the device node and service status.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneSettingsBinding;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionPhoneListPresenter extends BasePresenter<Context, MotionPhoneListModel, ActivityMotionPhoneSettingsBinding> {
    private Logger LOG = LoggerFactory.getLogger(MotionPhoneListPresenter.class.getSimpleName());
    private BaseActivity activity;
    private DeviceManager manager;
    private MotionPhoneListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private NVDialogFragment progressDialogFragment;
    private NVLocalWebGetMotionCallServiceResponse mServiceStatus;
    /**
     * Whether the list is in delete mode. It is flipped by the button on the right of the title.
     */
    private boolean isDel = false;

    public MotionPhoneListPresenter(BaseActivity context, MotionPhoneListModel model, ActivityMotionPhoneSettingsBinding binding, DeviceManager deviceManager, NVLocalWebGetMotionCallServiceResponse serviceStatus) {
        super(context, model, binding);
        activity = context;
        manager = deviceManager;
        mServiceStatus = serviceStatus;
        // init must come first so the adapter and views exist before the first fetch reports back.
        init();
        getPhoneList(true);
    }

    private void init() {
        adapter = new MotionPhoneListAdapter(activity, manager);
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // Lets up to 10 phone-row views wait in the pool for reuse.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        // Called before any row is created, because the adapter builds the add row only once its
        // footer view is set.
        adapter.setFooterView();
        NVHeader nvHeader = new NVHeader(activity);
        binding.phonePtrLayout.setHeaderView(nvHeader);
        binding.phonePtrLayout.addPtrUIHandler(nvHeader);
        binding.phonePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the whole list, and refreshComplete closes the header in both
                // result branches.
                getPhoneList(false);
            }
        });
        adapter.setPhoneItemListener(new MotionPhoneListAdapter.phoneItemListener() {
            @Override
            public void onItemChcek(PhoneInfo phoneInfo) {
                // A checkbox tap deletes at once; there is no confirmation step.
                delPhone(phoneInfo);
            }

            @Override
            public void onAddItenClick() {
                MotionPhoneInputActivity.start(activity, getModel().getDeviceNode(), mServiceStatus);
            }
        });
    }

    public void onTitleRightClick(View view) {
        // Toggles delete mode and redraws every row so the checkboxes show or hide.
        if (isDel)
            isDel = false;
        else
            isDel = true;
        adapter.setMode(isDel);
    }

    /**
     * Both the first load and every pull-to-refresh come through here.
     */
    private void getPhoneList(boolean background) {
        Observable.fromCallable(() -> {
            List<PhoneInfo> list = manager.getMotionCallPhoneInfo(model.getDeviceNode().webEndpoint, model.getDeviceNode().deviceID);
            // In RxJava 2, fromCallable cannot emit null, so a null result becomes an empty list,
            // which leaves only the add row on screen.
            if (list == null) {
                return Collections.<PhoneInfo>emptyList();
            } else {
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((b)-> binding.phonePb.setVisibility(View.VISIBLE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list)->{
                    // Runs on the main thread. The success branch and the error branch both hide
                    // the progress bar and close the pull header.
                    binding.phonePb.setVisibility(View.GONE);
                    binding.phonePtrLayout.refreshComplete();
                    LOG.info("udpate: {}", FastJSONUtils.toJSONString(list));
                    // Replaces the adapter's whole list with the list the device returned.
                    adapter.notifyDataSetChanged(list);
                }, (e)->{
                    binding.phonePb.setVisibility(View.GONE);
                    binding.phonePtrLayout.refreshComplete();
                    // The error goes to the shared handler, and the list keeps what it showed
                    // before.
                    ExceptionUtils.handleException(activity, e);
                });
    }

    private void delPhone(PhoneInfo info) {
        Observable.fromCallable(() -> {
            // The delete call takes a list, so it is given a one-element list holding only this
            // phone.
            manager.deleteMotionCallPhoneInfo(model.getDeviceNode().webEndpoint, model.getDeviceNode().deviceID, Arrays.asList(info));
            // fromCallable needs a non-null value to emit, so a constant is returned after the
            // call that gives no result.
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((b)->{
                    // A new progress dialog is made for each delete and stored in the field that
                    // both result branches dismiss.
                    progressDialogFragment = NVDialogFragment.newProgressDialog(activity);
                    DialogUtils.showDialogFragment(activity, progressDialogFragment);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b)->{
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    // Removes the phone from the shown list without a new fetch.
                    adapter.removeNotifyDataSetChanged(info);
                }, (e)->{
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    LOG.info("login failed, {}", e.getMessage());
                    ExceptionUtils.handleException(activity, e);
                });
    }
}
