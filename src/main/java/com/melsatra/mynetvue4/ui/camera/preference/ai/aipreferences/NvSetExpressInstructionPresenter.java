/*
 * Drives a screen where the user picks one of three resource-defined voice instructions and saves
 * it to a camera. The constructor records the current instruction as both the original and the
 * selected value, wires the inner adapter to the recycler view and loads the list. Tapping a row
 * changes selectedInstruction and redraws the list. saveExpressInstruction then either closes the
 * screen when nothing changed, or sends the choice on an io thread behind a progress dialog and
 * closes on success; stop cancels that request and its dialog.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvSetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.item.NvCheckableItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSetExpressInstructionPresenter {
    private final static Logger                             LOG = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());
    private final NvSetExpressInstructionBinding            binding;
    private final DeviceManager                             deviceManager;
    private final NVLocalDeviceNode                         deviceNode;

    private NvSetExpressInstructionAdapter                  adapter;

    /**
     * Value the device had when the screen opened; saving compares against it to skip an unchanged
     * write.
     */
    private String                                          originalInstruction;
    /**
     * Current choice, changed by row taps; rows are checked by string equality against it, so if
     * the initial value matches none of the three strings, no row starts checked.
     */
    private String                                          selectedInstruction;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never replaced, because
     * the adapter reads this same field.
     */
    private List<String>                                    instructions = new ArrayList<>();

    private BaseActivity                                    activity;
    /**
     * Handle of the save request in flight, cancelled before each new save and by stop.
     */
    private Disposable                                      subscription;
    private NVDialogFragment                                mProgressDialog;

    public NvSetExpressInstructionPresenter(BaseActivity activity, NvSetExpressInstructionBinding binding, DeviceManager deviceManager, NVLocalDeviceNode deviceNode, String instruction) {
        this.activity               = activity;
        this.binding                = binding;
        this.deviceManager          = deviceManager;
        this.deviceNode             = deviceNode;
        this.originalInstruction    = instruction;
        this.selectedInstruction    = instruction;

        // The adapter reads instructions and selectedInstruction from this presenter, so both must
        // be set before the first bind; the list is filled just below by reloadListContent.
        adapter = new NvSetExpressInstructionAdapter();

        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        reloadListContent();
    }

    public BaseActivity getContext() {
        return activity;
    }

    void reloadListContent() {
        if (adapter == null || activity == null) {
            LOG.error("invalid params: adapter:{}, activity:{}", adapter, activity);
            return ;
        }
        instructions.clear();
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_01));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_02));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_03));
        adapter.notifyDataSetChanged();
    }

    public void onBackPressed() {
        if(activity == null){
            LOG.error("Cannot finish activity!");
        }else {
            activity.onBackPressed();
        }
    }

    public void saveExpressInstruction() {
        if (deviceManager == null || deviceNode == null || TextUtils.isEmpty(selectedInstruction)) {
            LOG.error("node:{}, manager:{}, instruction:{}", deviceNode, deviceManager, selectedInstruction);
            return ;
        }

        // Example: the screen opened with message 02 and the user taps message 02 again, so the
        // strings match and the screen closes with no request sent.
        if (selectedInstruction.equals(originalInstruction)) {
            // not change:
            activity.finish();
            return ;
        }

        // Removes any dialog and cancels any request left from an earlier save, so a second tap
        // does not run two writes at once or stack dialogs.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);
        // Runs the blocking device call off the main thread; the returned true carries no result
        // and only lets the success callback run, while any exception thrown here goes to the
        // error callback.
        subscription = Observable.fromCallable(() -> {
            final String sn = deviceNode.getSerialNumber();
            final NvLocalSetExpressInstructionRequest req = new NvLocalSetExpressInstructionRequest().withSerialNumber(sn).withInstruction(selectedInstruction);
            deviceManager.setExpressInstruction(null, req);
            return true;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            // Sitting after subscribeOn, this runs on the subscribing thread rather than the io
            // thread; the dialog stored here is the one both callbacks and stop dismiss.
            mProgressDialog = NVDialogFragment.newProgressDialog(getContext());
            DialogUtils.showDialogFragment(getContext(), mProgressDialog, "set-express-instruction");
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(success -> {
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            if (activity == null) {
                LOG.error("activity null!!");
            } else {
                activity.finish();
            }
        }, throwable -> {
            // Failure path: the screen stays open with the user's selection intact, so saving can
            // be tried again.
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            LOG.error("{}", Throwables.getStackTraceAsString(throwable));
            ExceptionUtils.handleException(getContext(), throwable);
        });

    }

    /**
     * Cancels a pending request, after which neither callback runs, and dismisses its progress
     * dialog so the user can save again.
     */
    void stop() {
        RxJavaUtils.unsubscribe(subscription);
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
    }

    class NvSetExpressInstructionAdapter extends RecyclerView.Adapter<NvSetExpressInstructionAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final NvCheckableItem item = new NvCheckableItem(parent.getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String instruction = instructions.get(position);
            // Each rebind recomputes the check mark from selectedInstruction, so the row view
            // keeps no selection state of its own.
            final boolean checked = instruction.equals(selectedInstruction);
            holder.item.setNvTitle(instruction);
            holder.item.setNvChecked(checked);
            // The listener is reattached on every bind, replacing the one from the row's previous
            // position, so a recycled view always selects the string it now shows.
            holder.item.setOnClickListener(v -> {
                outerPresenter().selectedInstruction = instruction;
                // Rebinding every row is what unchecks the previous choice; updating only this row
                // would leave two rows checked.
                this.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return instructions.size();
        }

        private NvSetExpressInstructionPresenter outerPresenter() { return NvSetExpressInstructionPresenter.this; }

        class ViewHolder extends RecyclerView.ViewHolder {
            NvCheckableItem item;

            public ViewHolder(NvCheckableItem item) {
                super(item);
                this.item = item;
            }
        }
    }
}
