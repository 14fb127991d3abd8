/*
 * Shows a camera's saved rotation preset points and lets the user add, delete or jump to them. For
 * admins with fewer than five real points, an extra add placeholder item is appended.
 * RockerControlManager pushes fresh lists through onChange, which rebuilds the adapter data and
 * forwards the raw list to the Listener. Tapping the placeholder screenshots the player, saves a
 * compressed copy to SAVE_FILE and opens a naming dialog whose confirm asks the WebRTC player to
 * add the point and then reloads the list. Tapping a real point deletes it in delete mode,
 * otherwise it rotates the camera there. setBean and setPlayer must be called before data or
 * clicks arrive.
 */
package com.ai.addxvideo.addxvideoplay;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.BitmapUtils;
import com.belvovia.common.utils.EditTextUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ScreenUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.CommonPreLocationEntry;
import com.ai.addx.model.request.PreLocationEntity;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addxbase.A4xContext;
import com.ai.addxbase.DirManager;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxvideo.R;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.ai.addxvideo.track.other.TrackManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreLocationAdapter extends BaseQuickAdapter<PreLocationResponse.DataBean.PreLocationBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, RockerControlManager.OnDataChange {

    /**
     * Limit on real, non-placeholder points. Both isMaxCount and adapterListerForAddItem compare
     * against it.
     */
    private static final int MAX_SIZE = 5;

    public enum BgMode {
        BG,
        BG_TEXT
    }
    
    /**
     * Shared path, computed once at class load, where startAddPreLocation writes the compressed
     * screenshot. Each capture overwrites the previous file.
     */
    public static String SAVE_FILE = DirManager.getInstance().getRootPath() + "prepostion_temp.jpg";

    /**
     * Decides which of the two name labels convert hides, and how the add placeholder is drawn.
     */
    private BgMode mBgMode = BgMode.BG_TEXT;

    private final Listener mListener;

    private DeviceBean mDeviceBean;

    /**
     * When true, real items get a delete badge, and a tap deletes the point instead of rotating to
     * it. The setter does not notify, so the caller must refresh the list.
     */
    private boolean preDeletePositionMode;
    private IAddxView playerView;
    private Subscription mAddPreLocationSub;

    public void setBean(DeviceBean mDeviceBean) {
        this.mDeviceBean = mDeviceBean;
    }

    /**
     * Updates for other cameras are ignored. mDeviceBean must already be set, or the comparison
     * throws. The Listener receives the list without the placeholder.
     */
    @Override
    public void onChange(String serialNumber, List<PreLocationResponse.DataBean.PreLocationBean> data) {
        if (serialNumber.equals(mDeviceBean.getSerialNumber())) {
            setNewData(adapterListerForAddItem(mDeviceBean, data));
            mListener.getData(data);
        }
    }

    /**
     * Example: an admin with 3 points gets a new list of 4 with the placeholder last. An admin
     * with 5 points, or any non-admin, gets the same input list back. Copying before adding keeps
     * the caller's list free of the placeholder.
     */
    public static List<PreLocationResponse.DataBean.PreLocationBean> adapterListerForAddItem(DeviceBean deviceBean, List<PreLocationResponse.DataBean.PreLocationBean> data) {
        if (deviceBean.isAdmin() && data.size() < MAX_SIZE) {
            List<PreLocationResponse.DataBean.PreLocationBean> dataBeans = new ArrayList<>();
            dataBeans.addAll(data);
            addAddItem(dataBeans);
            return dataBeans;
        } else {
            return data;
        }
    }

    /**
     * The placeholder is an otherwise empty bean marked only by isAddItem. Click handling
     * therefore checks isAddItem before it reads id or coordinate.
     */
    private static void addAddItem(List<PreLocationResponse.DataBean.PreLocationBean> data) {
        PreLocationResponse.DataBean.PreLocationBean addItem = new PreLocationResponse.DataBean.PreLocationBean();
        addItem.isAddItem = true;
        data.add(addItem);
    }

    /**
     * Stops RockerControlManager pushes to this adapter once it leaves the RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RockerControlManager.getInstance().removePrelocationListener(this);
    }

    public void setPlayer(IAddxView playerView) {
        this.playerView = playerView;
    }

    public interface Listener {
        void getData(List<PreLocationResponse.DataBean.PreLocationBean> data);
    }

    public PreLocationAdapter(List<PreLocationResponse.DataBean.PreLocationBean> data, final Listener listener) {
        super(R.layout.item_pre_location, data);
        setOnItemClickListener(this);
        mListener = listener;
    }

    @Override
    public int addFooterView(View view, int index, int orientation) {
        int pos = super.addFooterView(view, index, orientation);
        // Visibility is set only when the footer is added. It does not follow later additions or
        // removals.
        view.setVisibility(isMaxCount() ? View.INVISIBLE : View.VISIBLE);
        return pos;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreLocationResponse.DataBean.PreLocationBean preLocationBean) {
        if (!preLocationBean.isAddItem) {
            baseViewHolder.setGone(R.id.tv_location_name, mBgMode == BgMode.BG_TEXT);
            baseViewHolder.setGone(R.id.tv_location_name_full, mBgMode == BgMode.BG);
            baseViewHolder.setImageResource(R.id.iv_delete, preDeletePositionMode ? R.mipmap.pre_location_delete : 0);
            baseViewHolder.setBackgroundRes(R.id.iv_delete, preDeletePositionMode ? R.drawable.white_round_bg_alpha_80 : 0);
            SimpleDraweeView view = baseViewHolder.getView(R.id.item_location);
            view.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(preLocationBean.thumbnailUrl)
                    .setTapToRetryEnabled(true)
                    .setOldController(view.getController())
                    .build());
            baseViewHolder.setText(R.id.tv_location_name, preLocationBean.rotationPointName);
            baseViewHolder.setText(R.id.tv_location_name_full, preLocationBean.rotationPointName);
        } else {
            // Example: in BG mode isShowAddView is true, so the item gets common_selector_theme_bg
            // and no delete-slot icon. In the default BG_TEXT mode it is false, giving the gray
            // background with pre_location_add.
            boolean isShowAddView = (mBgMode != BgMode.BG_TEXT);
            baseViewHolder.setGone(R.id.tv_location_name, !isShowAddView);
            baseViewHolder.setGone(R.id.tv_location_name_full, isShowAddView);
            baseViewHolder.setImageResource(R.id.item_location, isShowAddView ? R.drawable.common_selector_theme_bg : R.drawable.bg_gray_corners_8);
            baseViewHolder.setBackgroundRes(R.id.iv_delete, 0);
            baseViewHolder.setImageResource(R.id.iv_delete, isShowAddView ? 0 : R.mipmap.pre_location_add);
            baseViewHolder.setText(R.id.tv_location_name, R.string.pre_position_add);
            baseViewHolder.setText(R.id.tv_location_name_full, R.string.pre_position_add);
        }
    }

    public void setPreDeletePositionMode(boolean preDeletePositionMode) {
        this.preDeletePositionMode = preDeletePositionMode;
    }

    public boolean getPreDeletePositionMode() {
        return preDeletePositionMode;
    }

    public void setBgMode(BgMode mode) {
        mBgMode = mode;
    }

    public boolean isMaxCount() {
        return isMaxCount(mData);
    }

    /**
     * Counts only real items, so the placeholder never makes the list look full. A null list
     * counts as not full. Example: 5 real points gives true, while 4 real points plus the
     * placeholder gives false.
     */
    public boolean isMaxCount(List<PreLocationResponse.DataBean.PreLocationBean> data) {
        if (null == data) return false;
        int i = 0;
        for (PreLocationResponse.DataBean.PreLocationBean item : data) {
            if (!item.isAddItem) {
                i++;
            }
        }
        return i >= MAX_SIZE;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, "onItemClick");
        if (mData.get(position).isAddItem) {
            startAddPreLocation(playerView, mDeviceBean);
        } else if(preDeletePositionMode){
            deleteServerLocation(mDeviceBean, position);
        } else {
            PreLocationResponse.DataBean.PreLocationBean preLocationBean = mData.get(position);
            if (!TextUtils.isEmpty(preLocationBean.coordinate)) {
                RockerControlManager.getInstance().onRotateToProLocation(mContext, mDeviceBean, preLocationBean.coordinate);
                reportUsePreLocationEvent(preLocationBean.id);
            }
        }
    }
    
    private void reportUsePreLocationEvent(int id){
        HashMap<String, Object> segmentation = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_ROTATE);
        // Reports halfScreen when no player has been set.
        segmentation.put("live_player_way", playerView != null && playerView.isFullScreen() ? "fullScreen" : "halfScreen");
        segmentation.put("save_point_id", id);
        TrackManager.get().reportEvent(segmentation);
    }

    /**
     * At the limit it refuses with a toast and a failed add event. Otherwise the screenshot
     * callback saves a compressed copy to SAVE_FILE and opens the naming dialog with the full
     * bitmap as its preview. A null bitmap, or any exception while saving or building the dialog,
     * ends with a toast and a failure event. This method uses the playerView parameter, not the
     * field.
     */
    public void startAddPreLocation(IAddxView playerView, DeviceBean deviceBean) {

        if (isMaxCount()) {
            ToastUtils.showShort(R.string.pre_location_max_5);
            reportAddLocationEvent(playerView.isFullScreen(), false, "more than 5");
            return;
        }
        playerView.getScreenShotPicture((bitmap) -> {
            try {
                if (null == bitmap) {
                    ToastUtils.showShort(R.string.failed_to_add_location);
                    reportAddLocationEvent(playerView.isFullScreen(), false, "shot bitmap=null");
                    return;
                } else {
                    LogUtils.d(TAG, "saveAndCompressBitmap--------begin");
                    BitmapUtils.saveAndCompressBitmap(bitmap, 320f, 180f, SAVE_FILE);
                    LogUtils.d(TAG, "showAddPreLocationDialog--------begin");
                    showAddPreLocationDialog(playerView, deviceBean, new BitmapDrawable(bitmap));
                    LogUtils.d(TAG, "showAddPreLocationDialog--------end");
                }
            } catch (Exception e) {
                ToastUtils.showShort(R.string.failed_to_add_location);
                reportAddLocationEvent(playerView.isFullScreen(), false, "shot bitmap exception:" + e.getMessage());
            }

        });
    }

    /**
     * error_msg is added only when a message is given. Success paths pass null, so their events
     * carry no error_msg.
     */
    private void reportAddLocationEvent(boolean isFullScreen, boolean success, String errorMsg) {
        HashMap<String, Object> segmentation = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_ADD);
        segmentation.put("live_player_way", isFullScreen ? "fullScreen" : "halfScreen");
        segmentation.put("result", success);
        if (errorMsg != null) {
            segmentation.put("error_msg", errorMsg);
        }

        TrackManager.get().reportEvent(segmentation);
    }

    private void reportDeleteLocationEvent(boolean isFullScreen, boolean success, String errorMsg) {
        HashMap<String, Object> segmentation = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_DELETE);
        segmentation.put("live_player_way", isFullScreen ? "fullScreen" : "halfScreen");
        segmentation.put("result", success);
        if (errorMsg != null) {
            segmentation.put("error_msg", errorMsg);
        }
        TrackManager.get().reportEvent(segmentation);
    }

    private void addLocationToServer(boolean isFullScreen, String locationName, String sn, String coordinate) {
        PreLocationEntity preLocationEntity = new PreLocationEntity();
        preLocationEntity.rotationPointName = locationName;
        preLocationEntity.serialNumber = sn;
        preLocationEntity.coordinate = coordinate;
        mAddPreLocationSub = ApiClient.getInstance().uploadPreLocation(SAVE_FILE, preLocationEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getResult() < 0) {
                        ToastUtils.showShort(R.string.failed_to_add_location);
                        reportAddLocationEvent(isFullScreen, false, "server_save_failure:" + response.getResult());
                    } else {
                        reportAddLocationEvent(isFullScreen, true, null);
                        RockerControlManager.getInstance().onLoadPreLocationData(mDeviceBean.getSerialNumber());
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.failed_to_add_location);
                    reportAddLocationEvent(isFullScreen, false, "server_save_failure:" + throwable.getMessage());
                });

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(null != mAddPreLocationSub){
            mAddPreLocationSub.unsubscribe();
        }
    }

    /**
     * Orientation is read once, before the dialog is shown. Width in landscape is two-thirds of
     * the screen height, and in portrait five-sixths of the screen width: for example, a
     * 1080-pixel-wide portrait screen gives 1080 / 6 * 5 = 900. The window background is set to a
     * transparent ColorDrawable.
     */
    private void showAddPreLocationDialog(IAddxView playerView, DeviceBean deviceBean, Drawable bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_add_pre_location, null);
        boolean isPortrait = ScreenUtils.isPortrait(A4xContext.getInstance().getmContext());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Covers back-press and outside-touch cancels. dismiss() does not fire this listener, so
        // the cancel button reports its own event.
        dialog.setOnCancelListener((dia) -> {
            reportAddLocationEvent(playerView.isFullScreen(), false, "cancel by user:");
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextInputEditText etLocalName = view.findViewById(R.id.text_input_edit_text_pre_location);
        etLocalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text is longer than 9 characters, it is replaced by
                // EditTextUtils.handleText(text, 18) and the cursor moves to the end. The watcher
                // is removed around setText so the replacement does not run this method again.
                if (s.length() > 9) {
                    etLocalName.removeTextChangedListener(this);
                    etLocalName.setText(EditTextUtils.handleText(etLocalName.getText().toString(), 18));
                    Selection.setSelection(etLocalName.getText(), etLocalName.getText().length());
                    etLocalName.addTextChangedListener(this);
                }
            }
        });
        ImageView sdv_location_icon = view.findViewById(R.id.sdv_location_icon);
        sdv_location_icon.setBackground(bitmap);
        tv_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
            reportAddLocationEvent(playerView.isFullScreen(), false, "cancel by user:");
        });

        // An empty name falls back to the preset_location string. The confirm button is disabled
        // before the request so a second tap cannot send it again. In full screen, hideNav is
        // posted to the player view so it runs after the dismissal is handled; this check reads
        // the playerView field, not the parameter.
        tv_confirm.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(etLocalName.getText())) {
                etLocalName.setText(R.string.preset_location);
            }
            tv_confirm.setEnabled(false);
            addPreLocationToServerAndDevice(playerView, etLocalName.getText().toString(), deviceBean.getSerialNumber());
            dialog.dismiss();
            if (this.playerView.isFullScreen()){
                ((View)this.playerView).post(new Runnable() {
                    @Override
                    public void run() {
                        PreLocationAdapter.this.playerView.hideNav();
                    }
                });
            }

        });
        dialog.show();
        // getWindow and the width change come after show().
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (!isPortrait) {
                lp.width = (int) (ScreenUtils.getScreenHeight(A4xContext.getInstance().getmContext()) / 3 * 2);
                dialogWindow.setAttributes(lp);
            } else {
                lp.width = (int) (ScreenUtils.getScreenWidth(A4xContext.getInstance().getmContext()) / 6 * 5);
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Only a WebrtcPlayerWrap player is asked to add the point by name and serial number. Any
     * other player type fails at once with a toast and a failure event. In the callback, any
     * response code other than the timeout value is reported as success, and RockerControlManager
     * reloads the list, which comes back through onChange.
     */
    private void addPreLocationToServerAndDevice(IAddxView playerView, String locationName, String sn) {
        if (playerView.getAddxPlayer() instanceof WebrtcPlayerWrap) {
            playerView.getAddxPlayer().addPreLocationPoint(locationName, sn, (statusInfo, data) -> {
                // -10000000: the camera did not answer in time
                if (statusInfo.getResponseCode() == -10000000) {
                    ToastUtils.showShort(R.string.failed_to_add_location);
                    reportAddLocationEvent(playerView.isFullScreen(), false, "get_point_failure_from_camera:timeout");
                } else {
                    reportAddLocationEvent(playerView.isFullScreen(), true, null);
                    RockerControlManager.getInstance().onLoadPreLocationData(mDeviceBean.getSerialNumber());
                }
            });
        } else {
            ToastUtils.showShort(R.string.failed_to_add_location);
            reportAddLocationEvent(playerView.isFullScreen(), false, "get_point_failure_from_camera:iAddxPlayer is not WebRtc");
        }
    }

    /**
     * The point id is read into the request before the row is removed. On server success,
     * RockerControlManager drops the point from its data; failures are only reported. The local
     * row is removed right away, without waiting for the reply.
     */
    public void deleteServerLocation(DeviceBean deviceBean, int position) {
        CommonPreLocationEntry entry = new CommonPreLocationEntry();
        entry.serialNumber = deviceBean.getSerialNumber();
        entry.pointId = mData.get(position).id;
        ApiClient.getInstance().deletePreLocation(entry)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if(response.getResult() < 0) {
                        reportDeleteLocationEvent(playerView != null && playerView.isFullScreen(), false, "server_delete_failure:response=" + response.getResult());
                    } else {
                        ToastUtils.showShort(R.string.position_deleted);
                        RockerControlManager.getInstance().removeProLocationData(deviceBean.getSerialNumber(), entry.pointId);
                        reportDeleteLocationEvent(playerView != null && playerView.isFullScreen(), true, null);
                    }
                }, throwable -> {
                    LogUtils.e(TAG, "删除预设位置失败", throwable);
                    reportDeleteLocationEvent(playerView != null && playerView.isFullScreen(), false, "server_delete_failure:exception=" + throwable.getMessage());
                });

        remove(position);
        // After the removal, a placeholder is added when the list is empty or its last item is a
        // real point. Example: deleting one of five real points leaves four and appends the
        // placeholder. If the list already ends with the placeholder, nothing is added.
        if (mData.size() == 0) {
            addAddItem(mData);
            notifyItemRangeInserted(mData.size() - 1, 1);
        } else {
            if (!mData.get(mData.size() - 1).isAddItem) {
                addAddItem(mData);
                notifyItemRangeInserted(mData.size() - 1, 1);
            }
        }
    }


}
