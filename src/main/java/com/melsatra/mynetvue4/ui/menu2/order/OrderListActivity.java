/*
 * Shows the signed-in user's payment orders in a pull-to-refresh list. start packs the title,
 * device serial and service group code into route extras. onUserComponentBuilt injects the
 * credential and keeps the serial and group from the parser, and onCreate passes both, with the
 * user id and the payment manager, to an OrderListPresenter. Loading starts at once and again on
 * each pull. setPaymentOrderList fills the adapter, and completeRefresh closes the pull header.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityOrderListBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.BundleConstants;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.router.RouterPath;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The user's orders (route /menu/my_order), for one device and service group when both are given,
 * reloaded by pulling down.
 */
@Route(path = RouterPath.MENU_MY_ORDER)
public class OrderListActivity extends BaseUserActivity {

    @Inject
    NVUserCredential userCredential;

    private ActivityOrderListBinding binding;
    private final OrderListAdapter adapter = new OrderListAdapter();
    private OrderListPresenter presenter;
    private String serialNumber;
    private ECloudServiceGroup type;

    public static void start(String title) {
        // Both filters are null here, so the serial extra is null and the group is sent as -1.
        start(title, null, null);
    }

    public static void start(String title, String serialNumber, ECloudServiceGroup type) {
        // An int extra cannot be null, so -1 stands for no group; otherwise the group's code is
        // sent.
        Router.with(RouterPath.MENU_MY_ORDER)
                .withString(BundleConstants.EXTRA_TITLE, title)
                .withString(BundleConstants.EXTRA_DEVICE_SERIAL, serialNumber)
                .withInt(BundleConstants.EXTRA_CLOUD_SERVICE_GROUP, type == null ? -1 : type.getCode())
                .navigation();
    }

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) {
        component.inject(this);
        serialNumber = parser.serialNum();
        type = parser.serviceGroup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOrderListBinding) ActivityUtils.bindContentView(this, R.layout.activity_order_list);
        String title = getIntent().getStringExtra(BundleConstants.EXTRA_TITLE);
        // A missing or empty title falls back to the default order title, so start("") shows
        // MyOrder_Text_Title.
        binding.titleBar.setTitleText(title == null || title.isEmpty() ? getString(R.string.MyOrder_Text_Title) : title);
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        binding.orderList.setAdapter(adapter);

        // With no injected credential, the model gets user id 0.
        long userId = userCredential == null ? 0 : userCredential.userID;
        // serialNumber and type are the fields set in onUserComponentBuilt, and either may be
        // null.
        presenter = new OrderListPresenter(this, new OrderListModel(userId),
                NvManagers.checkIfUpdate(this).pay(), serialNumber, type);
        // Every pull-down reloads through the same getOrderList call as the first load.
        binding.orderPtrList.setup(new NVHeader(this), new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.getOrderList();
            }
        });
        // The first load starts without waiting for a pull.
        presenter.getOrderList();
    }

    public void setPaymentOrderList(List<PayOrder> list) {
        adapter.setOrderList(list);
    }

    public void completeRefresh() {
        binding.orderPtrList.refreshComplete();
    }
}
