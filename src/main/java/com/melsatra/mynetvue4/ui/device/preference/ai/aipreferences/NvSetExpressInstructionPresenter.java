/*
 * Lets the user pick one of three fixed instruction texts and sends the choice to the device. The
 * constructor records the opening value as both original and selected, sets up the RecyclerView
 * and fills the list. The adapter draws a checkable row per text and ticks the one equal to
 * selectedInstruction; a tap moves the tick. saveExpressInstruction finishes at once when nothing
 * changed, and otherwise sends the request on an io thread behind a progress dialog and finishes
 * on success. stop cancels that request.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvSetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSetExpressInstructionPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());

    private NvSetExpressInstructionAdapter adapter;
    /**
     * Shared with the inner adapter, which reads it directly. reloadListContent clears and refills
     * this same list.
     */
    private List<String> instructions = new ArrayList<>();
    /**
     * May match none of the rows, for example the no-message default. No row is then checked until
     * the user taps one.
     */
    private String selectedInstruction;
    private String originalInstruction;

    private BaseActivity activity;
    @NonNull
    private final NvSetExpressInstructionBinding binding;
    @NonNull
    private final DeviceManager deviceManager;
    @NonNull
    private final NVLocalDeviceNode deviceNode;

    private NVDialogFragment mProgressDialog;

    private Disposable subscription;

    public NvSetExpressInstructionPresenter(@NonNull BaseActivity activity,
                                            @NonNull NvSetExpressInstructionBinding binding,
                                            @NonNull DeviceManager deviceManager,
                                            @NonNull NVLocalDeviceNode deviceNode, @NonNull String originalInstruction) {
        this.activity = activity;
        this.binding = binding;
        this.deviceManager = deviceManager;
        this.deviceNode = deviceNode;
        this.originalInstruction = originalInstruction;
        // Starting equal to the original makes a save without any tap a no-op.
        selectedInstruction = originalInstruction;
        adapter = new NvSetExpressInstructionAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so notifyDataSetChanged reaches the RecyclerView.
        reloadListContent();
    }

    public BaseActivity getContext() {
        return activity;
    }

    void reloadListContent() {

        if (adapter == null || activity == null) {
            LOG.error("invalid params: adapter:{}, activity:{}", adapter, activity);
            return;
        }
        // Clearing first keeps exactly three entries across repeated calls. selectedInstruction is
        // kept, so after a locale change it is compared with the new texts and may match none.
        instructions.clear();
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_01));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_02));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_03));
        adapter.notifyDataSetChanged();
    }

    public void onBackPressed() {
        if (activity != null) {
            activity.onBackPressed();
        } else {
            LOG.error("Cannot finish activity!");
        }
    }

    public void saveExpressInstruction() {
        // An empty or null selection is never sent; the method only logs and returns.
        if (deviceManager == null || deviceNode == null || TextUtils.isEmpty(selectedInstruction)) {
            LOG.error("node:{}, manager:{}, instruction:{}", deviceNode, deviceManager, selectedInstruction);
            return;
        }

        // An unchanged choice closes the screen with no request. For example, opening with the
        // no-message text and saving without a tap just finishes.
        if(selectedInstruction.equals(originalInstruction)) {
            activity.finish();
            return;
        }

        // Clears any earlier dialog and subscription, so that at most one save runs at a time.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);

        // The callable returns true only to give the Observable a value. An exception from
        // setExpressInstruction reaches the error handler instead.
        subscription = Observable.fromCallable(() -> {
            final String serialNumber = deviceNode.getSerialNumber();
            NvLocalSetExpressInstructionRequest request = new NvLocalSetExpressInstructionRequest()
                    .withSerialNumber(serialNumber).withInstruction(selectedInstruction);
            deviceManager.setExpressInstruction(null, request);
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> (mProgressDialog = NVDialogFragment.newProgressDialog(getContext())).show(getContext(), "set-express-instruction"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    if (activity == null) {
                        LOG.error("activity null!!");
                    } else {
                        // The screen closes only after success. On error it stays open with the
                        // selection kept, so the user can save again.
                        activity.finish();
                    }
                }, throwable -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.error("{}", Throwables.getStackTraceAsString(throwable));
                    ExceptionUtils.handle(getContext(), throwable);
                });
    }

    void stop() {
        // Disposing stops the result from arriving, so the screen is not finished and the dialog
        // is dismissed here. The activity has stopped, so state loss is allowed.
        RxJavaUtils.unsubscribe(subscription);
        if (mProgressDialog != null && mProgressDialog.isAdded()) mProgressDialog.dismissAllowingStateLoss();
    }

    /**
     * An inner class, because it reads instructions and selectedInstruction from the enclosing
     * presenter instance.
     */
    class NvSetExpressInstructionAdapter extends RecyclerView.Adapter<NvSetExpressInstructionAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            NvCheckableItem item = new NvCheckableItem(parent.getContext());
            // The row is created in code, not inflated, so it needs explicit layout params to fill
            // the width and wrap its height.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    // width
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    // height
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(lp);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final String instruction = instructions.get(position);
            // Rows are matched by text equality, so any row whose text equals the selection shows
            // as checked.
            boolean checked = instruction.equals(selectedInstruction);
            holder.item.setNvTitle(instruction);
            holder.item.setNvChecked(checked);
            // Each bind sets a new listener that captures this row's text. The full refresh
            // repaints every row, which clears the previous tick.
            holder.item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View view) {
                    selectedInstruction = instruction;
                    NvSetExpressInstructionAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always three after reloadListContent has run.
            return instructions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            NvCheckableItem item;

            public ViewHolder(@NonNull NvCheckableItem itemView) {
                super(itemView);
                item = itemView;
            }
        }
    }
}
