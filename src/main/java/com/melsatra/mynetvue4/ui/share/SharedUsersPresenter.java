/*
 * Drives the screen that lists who a device is shared with. It loads the sharing list for the
 * model's device off the main thread and fills SharedAdapter, and it lets the user add a share by
 * name or delete one while in edit mode. Each network call runs on the io scheduler and comes back
 * to the main thread to update the progress bar, the dialogs, the adapter and the title bar's
 * right text, which shows the edit label only while the list is non-empty. Only list loads are
 * tracked in shareListDisposables, which is cleared when the root view leaves the window.
 */
package com.melsatra.mynetvue4.ui.share;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SharedUsersBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedUsersPresenter extends BasePresenter<Context, SharedUsersModel, SharedUsersBinding> {

    private Logger LOG = LoggerFactory.getLogger(SharedUsersPresenter.class.getSimpleName());
    private BaseActivity activity;
    private DeviceManager manager;
    private AmazonClientManager amazonClientManager;
    private LinearLayoutManager mLayoutManager;
    private SharedAdapter adapter;
    /**
     * delShare and addShare both reuse this field; each subscription replaces it, so a dismiss
     * targets the progress dialog shown most recently.
     */
    private NVDialogFragment progressDialogFragment;
    private NVDialogFragment addDialogFragment;
    private NVStateButton.EnableStateController enableStateController = null;
    /**
     * Edit mode flag, flipped by the title bar's right button and pushed to the adapter.
     */
    private boolean isDel = false;
    /**
     * Holds only getShareList subscriptions; clear() disposes them but leaves the container usable
     * for later loads.
     */
    private final CompositeDisposable shareListDisposables = new CompositeDisposable();

    public SharedUsersPresenter(BaseActivity activity, SharedUsersModel model, SharedUsersBinding binding, DeviceManager manager, AmazonClientManager amazonClientManager) {
        super(activity, model, binding);
        this.activity = activity;
        this.manager = manager;
        this.amazonClientManager = amazonClientManager;
        // init must run first because the load's subscriber writes into the adapter and views that
        // init sets up.
        init();
        // The first load passes true so cached head images are cleared, while pull-to-refresh
        // passes false.
        getShareList(true);
    }

    private void init() {
        enableStateController = new NVStateButton.EnableStateController();
        adapter = new SharedAdapter(activity, amazonClientManager, manager);
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops a pending list load so its callbacks do not touch views after the screen
                // is detached.
                shareListDisposables.clear();
            }
        });
        // Lets the pool keep up to 10 recycled views of the adapter's normal item type.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        adapter.setFooterView();
        NVHeader header = new NVHeader(activity);
        binding.sharePtrLayout.setHeaderView(header);
        binding.sharePtrLayout.addPtrUIHandler(header);
        // Pulling reloads the list; both result paths call refreshComplete, so the header
        // animation always ends.
        binding.sharePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getShareList(false);
            }
        });

        // Checking an item deletes that share at once, with no confirmation step; the add item
        // opens the name dialog.
        adapter.setShareItemListener(new SharedAdapter.shareItemListener() {
            @Override
            public void onItemChcek(NVDeviceSharing nvDevice) {
                delShare(nvDevice);
            }

            @Override
            public void onAddItenClick() {
                addShareDialogShow();
            }
        });
    }

    private void addShareDialogShow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_add_sharing, null);
        EditText et = view.findViewById(R.id.name_et);
        view.findViewById(R.id.help_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.add_share_name_help, activity.getString(R.string.app_name))).setNeutralButton(R.string.dialog_got_it), "help info");
            }
        });
        // The dialog is kept in addDialogFragment so addShare can dismiss it once the request
        // finishes, on success or failure.
        addDialogFragment = NVDialogFragment.newInstance(activity)
                .setContentView(view)
                .setPositiveBtn(R.string.pass_comfrom, R.color.nvGreen, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        // On an empty name, canShare shows the help dialog and the add dialog
                        // stays open for another try.
                        if (canShare(et)) {
                            addShare(et.getText().toString() + "");
                        }
                    }
                } , false, enableStateController)
                .setNegativeBtn(R.string.dialog_cancel, null);

        DialogUtils.showDialogFragment(activity, addDialogFragment, "name");
    }

    private boolean canShare(EditText et) {
        // A whitespace-only name counts as empty, for example "  " trims to "" and shows help; a
        // name that passes is still sent untrimmed.
        if (et.getText() == null || et.getText().toString().trim().isEmpty()) {
            DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.add_share_name_help, activity.getString(R.string.app_name))).setNeutralButton(R.string.dialog_got_it), "help info");
            return false;
        }
        return true;
    }

    public void onTitleRightClick(View view) {
        // Each tap flips between normal and edit mode.
        if (isDel) {
            isDel = false;
        } else {
            isDel = true;
        }
        adapter.setMode(isDel);
    }

    private void getShareList(boolean updateImage) {
        // Runs getSharingList on an io thread; when updateImage is true, cached head images for
        // the returned entries are cleared before display.
        shareListDisposables.add(Observable.fromCallable(() -> {
            List<NVDeviceSharing> nvDeviceSharingList = manager.getSharingList(model.getDeviceNode().deviceID);
            if (updateImage) {
                HistoryUtils.clearCacheHeadImage(nvDeviceSharingList);
            }
            return nvDeviceSharingList;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> binding.sharePb.setVisibility(View.VISIBLE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    binding.sharePb.setVisibility(View.GONE);
                    binding.sharePtrLayout.refreshComplete();
                    LOG.info("udpate: {}", FastJSONUtils.toJSONString(list));
                    // An empty list clears the right text, so edit mode is only offered when there
                    // is something to delete.
                    binding.titleBar.setRightText(list.isEmpty() ? "" : getContext().getString(R.string.dev_edit));
                    // Hands the whole fetched list to the adapter in place of what it showed.
                    adapter.notifyDataSetChanged(list);
                }, throwable -> {
                    // The error path also hides the spinner and ends the refresh before the
                    // throwable is handled, so neither stays visible.
                    binding.sharePb.setVisibility(View.GONE);
                    binding.sharePtrLayout.refreshComplete();
                    ExceptionUtils.handleException(activity, throwable);
                }));

    }

    private void delShare( NVDeviceSharing nvDeviceSharing) {
        Observable.fromCallable(() -> {
            // Deletes by the device's web endpoint and the entry's sharing id; the true it returns
            // only gives the Observable a value to emit.
            manager.deleteSharing(model.getDeviceNode().webEndpoint, nvDeviceSharing.sharingID);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    progressDialogFragment = NVDialogFragment.newProgressDialog(activity);
                    DialogUtils.showDialogFragment(activity, progressDialogFragment);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isUnshare -> {
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    // The boolean from the adapter drives the title: true clears the edit label.
                    boolean isEmpty = adapter.removeNotifyDataSetChanged(nvDeviceSharing);
                    binding.sharePtrLayout.refreshComplete();
                    binding.titleBar.setRightText(isEmpty ? "" : getContext().getString(R.string.dev_edit));
                }, throwable -> {
                    // On failure the adapter is left unchanged, so the entry stays in the list.
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    LOG.info("login failed, {}", throwable.getMessage());
                    ExceptionUtils.handleException(activity, throwable);
                });
    }

    private void addShare(final String name) {
        // Creates the share from the device's web endpoint, its id and the typed name, and emits
        // the resulting NVDeviceSharing.
        Observable.fromCallable(() -> manager.share(model.getDeviceNode().webEndpoint, model.getDeviceNode().deviceID, name))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    progressDialogFragment = NVDialogFragment.newProgressDialog(activity);
                    DialogUtils.showDialogFragment(activity, progressDialogFragment);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nvDeviceSharing -> {
                    // Both dialogs close on success and on failure, so retrying after an error
                    // means reopening the add dialog.
                    DialogUtils.dismissDialog(activity, addDialogFragment);
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    boolean isEmpty = adapter.addNotifyDataSetChanged(nvDeviceSharing);
                    binding.titleBar.setRightText(isEmpty ? "" : getContext().getString(R.string.dev_edit));
                    DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, R.string.shared_successfully).setNeutralButton(R.string.dialog_got_it));
                }, throwable -> {
                    DialogUtils.dismissDialog(activity, addDialogFragment);
                    DialogUtils.dismissDialog(activity, progressDialogFragment);
                    LOG.info("login failed, {}", throwable.getMessage());
                    ExceptionUtils.handleException(activity, throwable);
                });
    }

}
