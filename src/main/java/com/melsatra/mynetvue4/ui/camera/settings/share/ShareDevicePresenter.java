/*
 * Loads, shows, adds and removes the users a device is shared with. fetchData pulls the list on an
 * io thread and replaces the in-memory sharings list, which the inner adapter reads for counts and
 * rows. Add and delete go through the list view's edit callbacks: onAdd asks for a username and
 * then reloads the whole list. onDelete removes the given positions on the server, then takes them
 * out locally with index shifting. A failed delete batch triggers a full reload. Each request
 * shows a progress dialog when it is subscribed and dismisses it on success or error.
 */
package com.melsatra.mynetvue4.ui.camera.settings.share;

import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding;
import com.melsatra.mynetvue4.databinding.ViewSettingShareItemBinding;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.dialog.SimpleInputDialogBuilder;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;
import com.melsatra.mynetvue4.utils.PicassoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareDevicePresenter implements OnEditListener {

    private static final Logger LOG = LoggerFactory.getLogger(ShareDevicePresenter.class);

    private BaseActivity context;
    private ShareDeviceModel model;
    private ActivitySettingShareBinding binding;
    private NVLocalDeviceNode deviceNode;
    private EditableListViewAdapter adapter;
    /**
     * One list instance for the presenter's lifetime. The adapter and all callbacks read it by
     * reference, and it is changed only in main-thread callbacks.
     */
    private List<NVDeviceSharing> sharings = new ArrayList<>();
    private DeviceManager deviceManager;

    public ShareDevicePresenter(BaseActivity context, ShareDeviceModel model, ActivitySettingShareBinding binding, NVLocalDeviceNode deviceNode, DeviceManager deviceManager) {
        this.context = context;
        this.model   = model;
        this.binding = binding;
        this.deviceNode  = deviceNode;
        this.deviceManager = deviceManager;

        // initView must run before fetchData, because the fetch's success callback calls
        // notifyDataChanged on the adapter that initView creates.
        initView();
        fetchData();
    }

    private void fetchData() {
        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        // doOnSubscribe sits below subscribeOn, so the dialog is shown on the calling thread
        // before the request is moved to the io scheduler.
        Observable.fromCallable(() -> deviceManager.getSharingList(deviceNode.deviceID))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(context, dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sharings -> {
                    DialogUtils.dismissDialog(context, dialog);

                    // Clearing and refilling, rather than reassigning, keeps the same list
                    // instance the adapter reads.
                    this.sharings.clear();
                    this.sharings.addAll(sharings);
                    adapter.notifyDataChanged();

                }, throwable -> {
                    DialogUtils.dismissDialog(context, dialog);

                    LOG.error(Throwables.getStackTraceAsString(throwable));
                    ExceptionUtils.handleException(context, throwable);
                });
    }

    private void initView() {
        adapter = new ShareDeviceListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    public void toggleEdit() {
        // Flips the flag first, then puts the list view into the matching state, so the model and
        // the view agree after each call.
        model.inEditMode.set(! model.inEditMode.get());
        if(model.inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }
    }

    @Override
    public void onAdd() {
        // show a dialog allowing to input the username who make the device sharing to
        NVDialogFragment dialog = new SimpleInputDialogBuilder(context)
                .setTitleResId(R.string.ShareDeviceSetting_Dialog_Add_Title)
                .setPlaceholderResId(R.string.ShareDeviceSetting_Dialog_Add_Placeholder)
                .setListener(name -> doAdd(name))
                .build();
        DialogUtils.showDialogFragment(context, dialog);
    }

    private void doAdd(String username) {
        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        // Sends the username exactly as typed in the dialog. On success the returned sharing is
        // ignored, and fetchData reloads the whole list so the new entry appears with the server's
        // data.
        Observable.fromCallable(() -> deviceManager.share(deviceNode.webEndpoint, deviceNode.deviceID, username))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(context, dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sharing -> {
                    DialogUtils.dismissDialog(context, dialog);
                    fetchData();

                }, throwable -> {
                    DialogUtils.dismissDialog(context, dialog);

                    LOG.error(Throwables.getStackTraceAsString(throwable));
                    ExceptionUtils.handleException(context, throwable);
                });
    }

    @Override
    public void onDelete(List<Integer> list) {
        // Leaves edit mode even when nothing was selected, so an empty delete still closes
        // editing.
        model.inEditMode.set(false);

        if(list == null || list.isEmpty()) {
            return;
        }

        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        // Deletes run one at a time, in the order given. The first NVAPIException stops the loop,
        // so only positions deleted before it are returned and removed locally. Any other
        // exception goes to the error callback, which reports it and fetches the list again.
        Observable.fromCallable(() -> {
            List<Integer> res = new ArrayList<>();
            for(Integer pos : list) {
                // Positions refer to sharings as they were before this call. The list is not
                // changed until the main-thread callback, so indexes stay valid through the loop.
                NVDeviceSharing sharing = this.sharings.get(pos);
                try {
                    deviceManager.deleteSharing(deviceNode.webEndpoint, sharing.sharingID);
                    res.add(pos);
                } catch (NVAPIException e) {
                    LOG.error("delete sharing failed. {}", e.getMessage());
                    ExceptionUtils.handleException(context, e);
                    break;
                }
            }
            return res;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(context, dialog))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(positions -> {
            DialogUtils.dismissDialog(context, dialog);
            // Sorting ascending lets each removal shift the later indexes by exactly one. For
            // example, with [4, 1, 3] sorted to [1, 3, 4], the loop removes 1, then 3-1=2, then
            // 4-2=2, which are the original rows 1, 3 and 4.
            Collections.sort(positions);
            for(int i = 0; i < positions.size(); ++ i) {
                int position = positions.get(i) - i;
                sharings.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }, throwable -> {
            DialogUtils.dismissDialog(context, dialog);
            LOG.error(Throwables.getStackTraceAsString(throwable));
            ExceptionUtils.handleException(context, throwable);
            fetchData();
        });
    }

    /**
     * Reads the presenter's sharings list directly, so the row count and row contents always
     * reflect its current state.
     */
    private class ShareDeviceListViewAdapter extends EditableListViewAdapter<ShareDeviceListViewAdapter.ViewHolder> {

        @Override
        public int getCount() {
            return sharings.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewSettingShareItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.view_setting_share_item, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ViewSettingShareItemBinding binding = holder.binding;

            NVDeviceSharing sharing = sharings.get(position);
            binding.name.setText(sharing.toUsername);

            String rawUrl = sharing.icon;
            // Rebuilds the avatar URL from the bucket and key that AmazonUtils parses out of the
            // stored icon URL, rather than using sharing.icon as it is.
            String url = String.format("http://%s/%s/%s", "s3-pseudo.example", AmazonUtils.getBucketByURL(rawUrl), AmazonUtils.getKeyByURL(rawUrl));

            PicassoUtils.with(context)
                    .load(url)
                    .placeholder(R.drawable.user_image_default)
                    .centerCrop()
                    .fit()
                    .into(holder.binding.avatar);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports item id 0.
            return 0;
        }

        /**
         * Keeps the row binding, so binding reaches the name and avatar views without looking them
         * up.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewSettingShareItemBinding binding;

            public ViewHolder(ViewSettingShareItemBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }
        }
    }
}
