/*
 * Admin view of who a device is shared with. A pull-to-refresh list of shared users sits between a
 * header showing the admin's name and account and a footer that opens the invite screen. The list
 * starts from any copy cached under CACHE_SHARE_DEVICE_LIST and is replaced by the server's answer
 * from getDeviceSharedStatue, which runs once before the views exist and again on each pull.
 * Tapping a row's swipe_right child asks for confirmation; once the server accepts cancelShared,
 * that user is removed from the list.
 */
package com.ai.addxsettings.ui.share;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.SizeUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addx.model.request.CancelShareDeviceEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.cache.CacheMemoryUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class DeviceSharedAdminActivity extends BaseToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private CustomerRecycleView crvShare;
    private RecyclerView rvShare;
    private DeviceShareAdminAdapter adapter;
    /**
     * Backing list handed to the adapter. It is the cached list when one exists, otherwise an
     * empty list.
     */
    private List<SharedStatueResponse.DataBean.SharedUserBean> datas;
    /**
     * Device passed in under DEVICE_BEAN. Its serial number keys every request and its admin
     * fields fill the header, so it must be present before the views are built.
     */
    private DeviceBean device;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.share);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_share_admin;
    }

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);

        datas = new ArrayList<>();
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        // Unchecked cast: whatever is stored under this key must be an ArrayList of
        // SharedUserBean, otherwise a ClassCastException is thrown here.
        ArrayList<SharedStatueResponse.DataBean.SharedUserBean> sharedUserBean = (ArrayList<SharedStatueResponse.DataBean.SharedUserBean>) CacheMemoryUtils.getInstance().get("CACHE_SHARE_DEVICE_LIST");
        if (sharedUserBean != null) {
            datas = sharedUserBean;
        }
        // The request starts before initView, which is why its callbacks check crvShare and
        // adapter for null. A reply that arrives before initView updates nothing, apart from the
        // error toast.
        getDeviceSharedStatue();
    }

    private void getDeviceSharedStatue() {
        SerialNoEntry entry = new SerialNoEntry(device.getSerialNumber());
        ApiClient.getInstance().getDeviceSharedStatue(entry, new HttpSubscriber<SharedStatueResponse>(){

            @Override
            public void doOnNext(SharedStatueResponse sharedStatueResponse) {
                if (crvShare != null) {
                    crvShare.onRefreshComplete();
                }
                // A negative result counts as failure: a toast is shown and the list is left
                // unchanged.
                if (sharedStatueResponse.getResult() < 0) {
                    ToastUtils.showShort(R.string.other_error_with_code);
                    return;
                }
                if (sharedStatueResponse.getData() != null && adapter != null) {
                    List<SharedStatueResponse.DataBean.SharedUserBean> sharedUserBeanList = sharedStatueResponse.getData().getList();
                    // If an otherwise good reply has no list, the current rows stay as they are.
                    if (sharedUserBeanList == null) return;
                    adapter.replaceData(sharedUserBeanList);
                }
            }

            @Override
            public void doOnError(Throwable e) {
                // The pull indicator is ended on error as well as on success.
                super.doOnError(e);
                if (crvShare != null) {
                    crvShare.onRefreshComplete();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        crvShare = findViewById(R.id.crv_share_list);
        crvShare.getLoadingLayoutProxy().setRefreshingLabel(null);
        crvShare.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new DeviceShareAdminAdapter(datas);
        rvShare = crvShare.getRefreshableView();
        rvShare.setAdapter(adapter);
        rvShare.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header and footer need both device and adapter, so they are added only after both
        // exist.
        addHeaderView();
        addFooterView();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        adapter.setOnItemChildClickListener(this);
        crvShare.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getDeviceSharedStatue();
            }
        });
    }

    private void addFooterView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_share_device_list, null, false);
        // The footer row has a fixed height of 43dp, converted to pixels for the screen's density.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(43)));
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite screen receives the serial number, which tells it which device to
                // share.
                jumpToActivity(InviteActivity.class, device.getSerialNumber());
            }
        });
        adapter.addFooterView(inflate);
    }

    private void addHeaderView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_share_device_list, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
        TextView tvUserEmail = inflate.findViewById(R.id.tv_user_email);
        tvUserName.setText(device.getAdminName());
        tvUserEmail.setText(device.getAdminAccount());
        adapter.addHeaderView(inflate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the swipe_right child acts; clicks on other children are ignored.
        if (view.getId() == R.id.swipe_right) {//删除
            SharedStatueResponse.DataBean.SharedUserBean sharedUserBean = datas.get(position);
            CommonCornerDialog cornerDialog = new CommonCornerDialog(getContext());
            cornerDialog.setCancelable(false);
            cornerDialog.setRightText(R.string.delete);
            cornerDialog.setLeftText(R.string.cancel);
            cornerDialog.setTitleText(R.string.remove_share_device_title);
            // The message is built as HTML from the user's email and the device name, then
            // flattened to plain text with toString, which drops any styling spans.
            cornerDialog.setMessage(Html.fromHtml(getString(R.string.dialog_message_cancel_share,
                    sharedUserBean.getUserEmail(), device.getDeviceName())).toString());
            cornerDialog.setRightClickListener((v) -> cancelShared(cornerDialog, sharedUserBean));
            // The dialog stays open after the delete tap. cancelShared dismisses it only when the
            // server accepts, so on failure the user can retry or cancel.
            cornerDialog.setDismissAfterRightClick(false);
            cornerDialog.show();
        }
    }

    private void cancelShared(Dialog dialog, SharedStatueResponse.DataBean.SharedUserBean sharedUserBean) {
        CancelShareDeviceEntry entry = new CancelShareDeviceEntry();
        entry.setSerialNumber(sharedUserBean.getSerialNumber());
        entry.setTargetId(sharedUserBean.getUserId());
        ApiClient.getInstance().cancelShareDevice(entry, new ProgressSubscriber<BaseResponse>(getContext(), false) {
            @Override
            public void doOnNext(BaseResponse o) {
                // On a negative result the toast is shown, and both the dialog and the row remain.
                if (o.getResult() < 0) {
                    ToastUtils.showShort(R.string.other_error_with_code);
                    return;
                }
                dialog.dismiss();
                // The user is removed from the local list by object, then the whole list is
                // redrawn.
                datas.remove(sharedUserBean);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
