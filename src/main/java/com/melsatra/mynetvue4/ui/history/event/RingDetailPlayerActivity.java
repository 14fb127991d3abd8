/*
 * Shows a detail player for one history item. onInstanceStateReadable casts the parsed item to
 * HistoryItemVideo. onCreate binds a new RingDetailPlayerModel and hands the binding, model and
 * video item to a RingDetailPlayerPresenter, and onResume and onPause are forwarded to that
 * presenter.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailPlayerBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryDetailActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryItemVideo;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class RingDetailPlayerActivity extends BaseHistoryDetailActivity {
    private ActivityHistoryRingDetailPlayerBinding binding;
    private RingDetailPlayerModel model;
    private RingDetailPlayerPresenter presenter;
    private HistoryItemVideo historyItemVideo;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent historyComponent, ExtrasParser extras) throws Exception {
        historyComponent.inject(this);
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        // Throws ClassCastException if the item is not a HistoryItemVideo; a null item stays null.
        historyItemVideo = (HistoryItemVideo)historyItem;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_history_ring_detail_player);
        model = new RingDetailPlayerModel();
        binding.setModel(model);
        // The presenter gets historyItemVideo as it is at this moment, which is null unless
        // onInstanceStateReadable has already run.
        presenter = new RingDetailPlayerPresenter(this, binding, model, historyItemVideo);
        binding.setPresenter(presenter);
    }

    /**
     * Starts the screen without a request code, putting only the serial number and history item in
     * the intent.
     */
    public static void start(Context context, final String serialNumber, final HistoryItem historyItem) {
        new IntentBuilder(context, RingDetailPlayerActivity.class)
                .serialNum(serialNumber)
                .historyItem(historyItem)
                .start(context);
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's hooks run after the base class's own resume and pause.
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }
}
