/*
 * Carries out user actions on the event detail screen: loading the current event's high-definition
 * picture into a view, sharing the locally stored picture file, and copying it into the system
 * photo album. Each action reads the node and event from the model again and returns early when
 * either is missing. Saving runs the file copy on an IO thread through an Rx helper and shows a
 * progress dialog when the work subscribes. That dialog is dismissed on success or on failure, and
 * then a result dialog is shown.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.window.SharingWindow;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDetailPresenter implements EventDetailPresenterInterface {
    private final static Logger LOG = LoggerFactory.getLogger(EventDetailPresenter.class.getSimpleName());
    private final AmazonClientManager mAmazonClientManager;
    private final EventDetailModelInterface mModel;
    private final EventDetailViewInterface mView;
    private Disposable taskSaveMedia;
    /**
     * Created in the subscribe callback of saveToAlbum and dismissed by whichever of the success
     * or error callbacks runs.
     */
    private NVDialogFragment loading;

    public EventDetailPresenter(AmazonClientManager amazonClientManager, EventDetailModelInterface model, EventDetailViewInterface view) {
        mAmazonClientManager = amazonClientManager;
        mModel = model;
        mView = view;
    }


    @Override
    public void loadImage(Context context, ImageView image) {
        if (mModel == null) {
            LOG.warn("model null!");
            return;
        }

        NVLocalDeviceNode node = mModel.getNode();
        NVLocalDeviceAlarmEvent event = mModel.getEvent();
        if(node == null || event == null) {
            LOG.warn("node({})/event({}) null!", node == null, event == null);
            return;
        }

        // Loads event.pic for this node through the storage client manager into the given view.
        HistoryUtils.displayHistoryHighDefinitionPicture(context, image, mAmazonClientManager, node, event.pic);
    }

    @Override
    public void shareImage() {
        if (mModel == null || mModel.getEvent() == null || mModel.getNode() == null) {
            return;
        }

        String pic = mModel.getEvent().pic;
        String key = AmazonUtils.getKeyOfPic(mModel.getNode(), pic);
        // A null or empty key means there is no file to share, so nothing happens.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        String path = HistoryUtils.getAlarmEventFilePath(key);
        // The view's context must be an Activity, or the cast throws ClassCastException.
        SharingWindow.shareImage((Activity) mView.getContext(), path);
    }


    @Override
    public void saveToAlbum() {
        if (mModel == null || mModel.getEvent() == null || mModel.getNode() == null) {
            LOG.warn("model/node/event null!");
            return;
        }
        // The view's context must be a BaseActivity. The same reference is used to show and
        // dismiss the dialogs in the callbacks.
        final BaseActivity context = (BaseActivity) mView.getContext();
        // One timestamp serves as both the file-name suffix and the date handed to
        // systemMediaSave, so the two always agree.
        final long date = System.currentTimeMillis();
        // For example, serial "SN1" at time 1000 gives "SN1-1000.jpeg".
        final String fileName = mModel.getNode().getSerialNumber() + "-" + date + ".jpeg";
        RxJavaUtils.subscribeOnIO(
                () -> {
                    // Node and event are read again on the IO thread, so a model change made
                    // between the tap and the work changes which picture is saved.
                    String pic = mModel.getEvent().pic;
                    String key = AmazonUtils.getKeyOfPic(mModel.getNode(), pic);
                    // The destination is the DCIM picture directory, a slash, then the generated
                    // file name.
                    String destFilename = NvMediaUtils.getDCIMPictureDir(mView.getContext()) + "/" + fileName;
                    return NvMediaUtils.systemMediaSave(
                            context,
                            HistoryUtils.getAlarmEventFilePath(key),
                            destFilename,
                            "image/jpeg",
                            date,
                            false
                    );
                },
                disposable -> {
                    // Runs on subscribe, before the IO work starts, so the progress dialog is
                    // already showing when either result callback dismisses it.
                    loading = NVDialogFragment.newProgressDialog(mView.getContext());
                    loading.show(context, "loading");
                },
                uri -> {
                    LOG.info("save to album complete");
                    DialogUtils.dismissDialog(context, loading);
                    PlayerDialogs.showSavedToAlbumDialog(context);
                },
                e -> {
                    // On failure the dialog closes, the error is logged and the save-failed dialog
                    // is shown.
                    LOG.error("save to album failed", e);
                    DialogUtils.dismissDialog(context, loading);
                    HistoryDialogUtils.showSaveMediaFailed(context);
                }

        );
    }

    @Override
    public void replay() {
    }
}
