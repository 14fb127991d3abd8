/*
 * Lists the plan choices in a RecyclerView and keeps at most one choice selected. Tapping a tile
 * calls checkSelected with that tile's fixed position on every PackageModel in the data set. The
 * tapped tile's auto-renew state and its auto-renew and discount-tip visibility are then copied
 * into the PlanSelectModel shared with the page. notifyRenewStateChanged lets the page's
 * auto-renew switch update only the selected tile.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.ItemCloudServicePackageBinding;

import java.util.ArrayList;
import java.util.List;

public class PackageAdapter extends BindingRecyclerViewAdapter<ItemCloudServicePackageBinding, PackageModel> {

    /**
     * This is the page-level model that the activity binds. The adapter writes its auto-renew and
     * visibility flags whenever the selection changes.
     */
    private final PlanSelectModel parentModel;

    public PackageAdapter(PlanSelectModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    protected List<PackageModel> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_cloud_service_package;
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, ItemCloudServicePackageBinding binding, BindingViewHolder<ItemCloudServicePackageBinding> holder, int position) {
        List<PackageModel> models = getDataSet();
        PackageModel model = models.get(position);

        // The original price is struck through by OR-ing one flag into the current paint flags,
        // which leaves any other flags set.
        binding.originPrice.setPaintFlags(binding.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener captures the model list and the model bound at this moment. A later update
        // to the data set reaches it only when the row is bound again.
        binding.getRoot().setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                PackageModel selected = null;
                for (PackageModel item : models) {
                    // Selection compares the index each model was created with, not the row's
                    // adapter position. Calling checkSelected on every item leaves true only on
                    // items whose stored index matches.
                    item.checkSelected(model.getPosition());
                    if (item.selected.get()) {
                        selected = item;
                    }
                }

                // If no stored index matches, the page model is left unchanged.
                if (selected == null) {
                    return;
                }

                boolean ableToAutoCharge = selected.getServicePrice().ableToAutoCharge;
                // The item's autoRenew is already false when its price cannot auto-charge, so the
                // page switch cannot show an auto-renew that is unavailable.
                parentModel.autoRenew.set(selected.autoRenew.get());
                parentModel.autoRenewVisible.set(ableToAutoCharge);
                parentModel.discountTipsVisible.set(selected.useDiscount.get());
            }
        });

        binding.setModel(model);
    }

    /**
     * When no tile is selected, the switch change is ignored by the tiles.
     */
    public void notifyRenewStateChanged(Context context, boolean isChecked) {
        PackageModel model = getSelectedModel();
        if (model == null) {
            return;
        }
        model.updateAutoRenew(context, isChecked);
    }

    /**
     * Returns the first selected model in list order, or null when the list is empty or nothing is
     * selected.
     */
    public PackageModel getSelectedModel() {
        for (PackageModel model : getDataSet()) {
            if (model.selected.get()) {
                return model;
            }
        }
        return null;
    }
}
