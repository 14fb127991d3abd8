/*
 * Read-only view for a guest of a shared device: a header naming the admin and their contact,
 * followed by a fixed list of two permission rows. Nothing is fetched. The list is built from
 * string resources in doBeforeSetContentView, and pull-to-refresh only shows its indicator and
 * then stops.
 */
package com.ai.addxsettings.ui.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.PermissionBean;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class DeviceSharedGuestActivity extends BaseToolBarActivity {
    private CustomerRecycleView crvPermission;
    private RecyclerView rvPermission;
    private DeviceShareGuestAdapter adapter;
    private List<PermissionBean> datas;
    private DeviceBean device;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.shared_by);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_share_guest;
    }

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);

        datas = new ArrayList<>();
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");

        // Both permissions are always shown as granted, whatever the device.
        datas.add(new PermissionBean(getString(R.string.live_feed), true));
        datas.add(new PermissionBean(getString(R.string.playback_video), true));
    }

    @Override
    protected void initView() {
        super.initView();
        crvPermission = findViewById(R.id.crv_permission_list);

        crvPermission.getLoadingLayoutProxy().setAllLabelSpace();
        // Only pulling down from the top is allowed; addListeners ends each refresh at once.
        crvPermission.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The adapter and header rely on datas and device, which are set in
        // doBeforeSetContentView.
        adapter = new DeviceShareGuestAdapter(datas);
        rvPermission = crvPermission.getRefreshableView();
        rvPermission.setAdapter(adapter);
        rvPermission.setLayoutManager(new LinearLayoutManager(getContext()));

        addHeaderView();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // Completion is posted to the view's message queue rather than called inline, so it runs
        // after this refresh callback has returned.
        crvPermission.setOnRefreshListener(refreshView -> refreshView.post(refreshView::onRefreshComplete));
    }

    private void addHeaderView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_share_device_list, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
        TextView tvUserEmail = inflate.findViewById(R.id.tv_user_email);
        tvUserName.setText(device.getAdminName());
        // The phone takes priority over the account: a non-empty adminPhone is shown in the email
        // slot, and the account is used only when the phone is null or empty.
        if (!TextUtils.isEmpty(device.adminPhone)) {
            tvUserEmail.setText(device.adminPhone);
        } else {
            tvUserEmail.setText(device.getAdminAccount());
        }

        // The header layout is the same one the admin screen uses. Here its list heading is set to
        // the permission string.
        TextView tvPermission = inflate.findViewById(R.id.iv_list_type);
        tvPermission.setText(R.string.permission);
        adapter.addHeaderView(inflate);
    }
}
