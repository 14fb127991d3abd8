/*
 * Drives the purchase-history list. The constructor sets up the RecyclerView and the
 * pull-to-refresh header once, then starts the first load. getList handles the first load and
 * every pull: it shows the progress bar, fetches the device's motion-call services on the IO
 * scheduler, and then on the main thread hides the bar and ends the refresh. A non-empty result
 * goes to the row adapter, an empty one to the single-row empty adapter, and errors go to
 * ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.MotionService;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.databinding.ActivityMotionCallPurchaseHistoryBinding;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionCallPurchaseHistoryPresenter extends BasePresenter<Context, MontionCallPurchaseHistoryModel, ActivityMotionCallPurchaseHistoryBinding> {
    private Logger                          LOG = LoggerFactory.getLogger(MotionCallPurchaseHistoryPresenter.class.getSimpleName());
    private BaseActivity                    activity;
    private DeviceManager                   manager;
    private PurchaseHistoryAdapter          adapter;
    private PurchaseHistoryEmptyAdapter     emptyAdapter;
    private NVDialogFragment                progressDialogFragment;
    private LinearLayoutManager             mLayoutManager;
    private boolean                         isDel = false;

    public MotionCallPurchaseHistoryPresenter(BaseActivity activity,
                                              MontionCallPurchaseHistoryModel model,
                                              ActivityMotionCallPurchaseHistoryBinding binding,
                                              DeviceManager manager) {
        super(activity, model, binding);
        this.activity                   = activity;
        this.manager                    = manager;
        // init must run before getList, because getList's success path uses adapter and
        // emptyAdapter; binding and model are already set by super.
        init();
        getList();
    }

    private void init() {
        adapter           = new PurchaseHistoryAdapter(activity, manager);
        emptyAdapter      = new PurchaseHistoryEmptyAdapter();
        mLayoutManager    = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The row adapter is attached first, and getList may swap it for emptyAdapter and back.
        binding.recyclerView.setAdapter(adapter);
        // Lets the recycled pool keep up to 10 views of the row type the adapter reports as
        // normal.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        NVHeader header                 = new NVHeader(activity);
        binding.phonePtrLayout.setHeaderView(header);
        // The header is added both as the header view and as a UI handler, so it both appears and
        // follows the pull state.
        binding.phonePtrLayout.addPtrUIHandler(header);
        binding.phonePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull runs the same load as the first one, and each call starts its own
                // request.
                getList();
            }
        });
    }

    private void getList() {
        Observable.fromCallable(() -> {
            // Needs a non-null device node; its webEndpoint and deviceID pick which camera's
            // services are fetched.
            List<MotionService> list = manager.getMotionCallServiceList(model.getDeviceNode().webEndpoint, model.getDeviceNode().deviceID);
            // RxJava 2 treats a null from fromCallable as an error, so a null result becomes an
            // empty list, which then shows the empty row.
            if (list == null) {
                return Collections.<MotionService>emptyList();
            } else {
                return list;
            }
        }).subscribeOn(Schedulers.io())
          .doOnSubscribe(disposable -> binding.phonePb.setVisibility(View.VISIBLE))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(list -> {
              binding.phonePb.setVisibility(View.GONE);
              // refreshComplete is called after every load, including the first one with no pull
              // in progress, so the header always resets.
              binding.phonePtrLayout.refreshComplete();
              LOG.info("udpate: {}", FastJSONUtils.toJSONString(list));
              if (list == null || list.isEmpty()) {
                  binding.recyclerView.setAdapter(emptyAdapter);
                  emptyAdapter.notifyDataSetChanged();
              } else {
                  // The row adapter is set again because an earlier empty result may have replaced
                  // it with emptyAdapter.
                  binding.recyclerView.setAdapter(adapter);
                  adapter.notifyDataSetChanged(list);
              }
          }, e -> {
              binding.phonePb.setVisibility(View.GONE);
              binding.phonePtrLayout.refreshComplete();
              // The bar is hidden and the refresh ended before errors are handled, so the screen
              // does not stay in its loading state.
              ExceptionUtils.handleException(activity, e);
          });
    }
}
