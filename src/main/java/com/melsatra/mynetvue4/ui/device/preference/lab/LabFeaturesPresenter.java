/*
 * Drives the lab features list. The constructor wires a RecyclerView adapter into the binding and
 * fills it with one row per feature the model supports, or a single placeholder row when none is
 * supported. The context is held weakly, so each action fetches it again and gives up once it is
 * gone. Row clicks open the matching preference screen with the device's serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LabFeaturesPresenter {
    private final WeakReference<Context> context;
    private final LabFeaturesModel model;

    public LabFeaturesPresenter(final Context context, final LabFeaturesActivityBinding binding, final LabFeaturesModel model) {
        this.context = new WeakReference<>(context);
        this.model = model;
        LabFeaturesAdapter adapter = new LabFeaturesAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        List<LabFeature> features = new ArrayList<>();
        // Human detection is the only candidate; its row callback opens
        // HumanDetectionPreferencesActivity.
        if (model.supportHumanDetection.get()) {
            features.add(new LabFeature(context.getString(R.string.HumanDetection_Text_Title), feature -> showHumanDetectionPreferences()));
        }

        if (features.isEmpty()) {
            // The placeholder has a null entry, so tapping it does nothing.
            features.add(adapter.emptyFeature);
        }

        adapter.update(features);
    }

    private Context getContext() {
        return context.get();
    }

    public void onBackPressed() {
        final Context ctx = getContext();
        // The instanceof test also fails for a collected, null context.
        if (!(ctx instanceof NvFragmentActivityTpl)) {
            return;
        }

        final NvFragmentActivityTpl activity = (NvFragmentActivityTpl)ctx;
        activity.onBackPressedSupport();
    }

    public void showHumanDetectionPreferences() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        new IntentBuilder(context, HumanDetectionPreferencesActivity.class)
                .serialNum(model.getSerialNumber())
                .start(context);
    }

    static class LabFeaturesAdapter extends BindingRecyclerViewAdapter<LabFeatureItemBinding, LabFeature> {
        final LabFeature emptyFeature;
        LabFeaturesAdapter(Context context) {
            // Built once per adapter, so onBindViewHolder can recognise it by identity.
            emptyFeature = new LabFeature(context.getString(R.string.HumanDetection_Text_NoNewFeatures), null);
        }

        @Override
        protected List<LabFeature> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected int getLayoutId(int type) {
            return R.layout.item_device_lab_feature;
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, LabFeatureItemBinding binding, BindingViewHolder<LabFeatureItemBinding> holder, int position) {
            LabFeature item = getDataSet().get(position);
            binding.setModel(item);
            // Identity check: only the adapter's own placeholder hides the right-hand button,
            // while real features keep it.
            if (emptyFeature == item) {
                binding.feature.setNvShowRightBtn(false);
            }
        }
    }
}
