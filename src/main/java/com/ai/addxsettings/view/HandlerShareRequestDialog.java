/*
 * Shows pending share requests one at a time in a single shared dialog. Callers add requests
 * through addNewData into an insertion-ordered map keyed by share id, then call show, which
 * displays the oldest entry and does nothing when the map is empty. Accept or reject sends the
 * displayed entry's ids and a status to the server. On success the entry is removed, and either
 * the next oldest entry is shown or the dialog is dismissed. Dismissal clears the static instance,
 * so the next getInstance call builds a fresh dialog with an empty map.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.SelectorUtils;
import com.belvovia.common.utils.SizeUtils;
import com.ai.addx.model.request.HandlerShareRequestEntry;
import com.ai.addx.model.response.AllSharedRequestResponse;
import com.ai.addx.model.response.HandlerShareRequestResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 分享邀请业务
 */
public class HandlerShareRequestDialog extends BaseDialog
        implements DialogInterface.OnDismissListener, View.OnClickListener {


    private TextView tvEmail;
    private TextView tvUserName;
    private TextView tvDeviceName;
    private TextView tvPermission;
    private TextView btnAccept;
    private ImageView btnClose;
    private TextView btnReject;

    /**
     * The entry currently on screen. handlerOldestRequest sets it; handlerRequest and
     * removeHandlerBean read it. It is null until show has found data.
     */
    private AllSharedRequestResponse.DataBean.ListBean currHandlerBean;

    /**
     * Keyed by share id. Re-adding an existing id replaces its value but keeps its original place
     * in the order.
     */
    private LinkedHashMap<String, AllSharedRequestResponse.DataBean
            .ListBean> dataMap = new LinkedHashMap<>();

    /**
     * Lives until onDismiss sets it back to null.
     */
    private static HandlerShareRequestDialog INSTANCE;

    private DialogInterface.OnClickListener onCloseListener;

    public HandlerShareRequestDialog(Context context) {
        super(context);
        // Back presses and outside taps don't dismiss the dialog, so it closes only through
        // handlerRequest success or a caller's own dismiss.
        setCancelable(false);
    }

    public static HandlerShareRequestDialog getInstance(Context context) {
        // Double-checked creation. The context given by the first caller is the one this instance
        // is built with, until the next dismiss.
        if (INSTANCE == null) {
            synchronized (HandlerShareRequestDialog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HandlerShareRequestDialog(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected void init() {
        super.init();
        if (getWindow() != null) {
            getWindow().getDecorView().setBackground(
                    SelectorUtils.getRectGraientDrawble(0, 0, 0,
                            SizeUtils.dp2px(8f)));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_handler_share_request;
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void initView() {
        tvEmail = findViewById(R.id.tv_user_email);

        tvUserName = findViewById(R.id.tv_user_name);

        tvDeviceName = findViewById(R.id.tv_device_name);

        tvPermission = findViewById(R.id.tv_permission);

        btnAccept = findViewById(R.id.btn_accept);

        btnClose = findViewById(R.id.btn_close);

        btnReject = findViewById(R.id.btn_reject);

        TextView topCamera = findViewById(R.id.top_camera);

        topCamera.setText(
                GlobalSwap.INSTANCE
                        .resConfig(R.string.device_name).configDevice());
    }

    private void setPermissions(String permissions) {
        tvPermission.setText(permissions);
    }

    private void setDeviceName(String deviceName) {
        tvDeviceName.setText(deviceName);
    }

    private void setUserName(String userName) {
        tvUserName.setText(userName);
    }

    private void setUserEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void initListener() {
        // Registering itself here is what clears INSTANCE whenever the dialog goes away.
        this.setOnDismissListener(this);

        btnAccept.setOnClickListener(this);

        btnReject.setOnClickListener(this);

        btnClose.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 处理新的请求数据
     *
     * @param status 0 接受，-1 拒绝
     */
    synchronized void handlerRequest(int status) {
        // Needs currHandlerBean to be set, which happens only after show has run with a non-empty
        // map. Status is 0 for accept and -1 for reject, as passed by onClick.
        HandlerShareRequestEntry entry = new HandlerShareRequestEntry();
        entry.setId(currHandlerBean.getId());
        entry.setTargetId(currHandlerBean.getTargetId());
        entry.setStatus(status);
        entry.setShareId(currHandlerBean.getShareId());
        ApiClient.getInstance().handlerShareRequest(entry,
                new ProgressSubscriber<HandlerShareRequestResponse>(getContext(),
                        false) {
                    @Override
                    public void doOnNext(HandlerShareRequestResponse response) {

                        // A negative result counts as failure. The map and the screen stay
                        // unchanged, so the same request can be tried again.
                        if (response.getResult() < 0) {
                            ToastUtils.showShort(R.string.other_error_with_code);
                        } else {
                            ToastUtils.showShort(R.string.handler_success);

                            //进行数据处理（把已处理成功的从数据中移除）
                            if (!dataMap.isEmpty()) {
                                // Removal uses the share id, the same key that addNewData stored
                                // it under.
                                dataMap.remove(currHandlerBean.getShareId());
                            }

                            //数据源为空说明所有的事件处理已完毕（关闭对话框）
                            if (dataMap.isEmpty()) {
                                // All requests are handled; dismissing also triggers onDismiss,
                                // which releases the singleton.
                                HandlerShareRequestDialog.this.dismiss();
                            } else {
                                //继续处理首个事件
                                handlerOldestRequest();
                            }
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        // On a network or parse error the entry stays in place and on screen.
                        ToastUtils.showShort(R.string.other_error_with_code);
                    }
                });
    }

    /**
     * Removes the displayed entry without a server call and without refreshing the views. It
     * returns the removed entry, or null when the map is empty or the id is absent.
     * currHandlerBean still points at the removed entry afterwards.
     */
    public AllSharedRequestResponse.DataBean.ListBean removeHandlerBean() {
        if (!dataMap.isEmpty()) {
            return dataMap.remove(currHandlerBean.getShareId());
        }
        return null;
    }

    private synchronized void handlerOldestRequest() {
        if (this.dataMap == null) {
            return;
        }

        Iterator<String> iterator = this.dataMap.keySet().iterator();//获取key的迭代器
        String Key = null;
        // The first key in a LinkedHashMap is the earliest inserted one, so this picks the oldest
        // pending request.
        if (iterator.hasNext()) {//通过hasnext获取是否有下一个，
            Key = iterator.next();
            currHandlerBean = this.dataMap.get(Key);
        }

        // If the map is empty, currHandlerBean keeps its earlier value; it is null here only if no
        // entry has ever been selected.
        if (currHandlerBean == null) {
            return;
        }

        setDeviceName(currHandlerBean.getDeviceName());

        setUserEmail(currHandlerBean.getTargetEmail());

        setUserName(currHandlerBean.getTargetName());

        String permission1 = getContext().getString(R.string.live_feed);

        String permission2 = getContext().getString(R.string.playback_video);

        // Every entry shows the same two permission labels joined by a comma, whatever the request
        // holds.
        tvPermission.setText(permission1 + "," + permission2);
    }

    public AllSharedRequestResponse.DataBean.ListBean getCurrHandlerBean() {
        return currHandlerBean;
    }

    @Override
    public void show() {
        // Showing an empty dialog is skipped entirely, so callers must call addNewData before
        // show.
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }

        handlerOldestRequest();
        super.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        INSTANCE = null;
    }

    public LinkedHashMap<String, AllSharedRequestResponse.DataBean
            .ListBean> getDataMap() {
        return dataMap;
    }

    /**
     * New entries are only stored, and the visible request is not changed. For example, a map
     * holding A and B that receives B' and C becomes A, B', C.
     */
    public synchronized void addNewData(List<AllSharedRequestResponse.DataBean
            .ListBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            AllSharedRequestResponse.DataBean.ListBean bean = data.get(i);
            this.dataMap.put(bean.getShareId(), bean);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_accept) {
            // Close doesn't dismiss the dialog by itself. It only forwards to onCloseListener,
            // with R.id.btn_close passed as the which argument.
            handlerRequest(0);
        } else if (viewId == R.id.btn_close) {
            if (onCloseListener != null) {
                onCloseListener.onClick(this, R.id.btn_close);
            }
        } else if (viewId == R.id.btn_reject) {
            handlerRequest(-1);
        }
    }

    public DialogInterface.OnClickListener getOnCloseListener() {
        return onCloseListener;
    }

    public void setOnCloseListener(DialogInterface.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
