/*
 * Shows the add-device tab: a two-column grid of products read from the add-device product config.
 * Every constructor funnels into init, which inflates the layout, attaches the grid adapter and
 * starts a load. The load is repeated each time the page becomes active. A config that has
 * products replaces the adapter's list. Tapping a cell starts the add-device flow for that
 * product.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomePageAddDeviceView extends MIRHomePageView {
    private final static Logger LOG = LoggerFactory.getLogger(MIRHomePageAddDeviceView.class.getSimpleName());

    private MIRHomeAddDevicePageBinding binding;
    private Disposable taskLoadProducts;

    public MIRHomePageAddDeviceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MIRHomePageAddDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MIRHomePageAddDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MIRHomePageAddDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mir_home_add_device_page, this, true);
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new Adapter());
        // Loads immediately so the grid can be filled before the page is first activated.
        refresh();
    }

    @Override
    public void onActivationStateChanged(boolean isActive) {
        // Only activation triggers a reload; deactivation leaves any running load alone.
        if (!isActive) {
            return;
        }

        refresh();
    }

    private void refresh() {
        // Any load still in flight is disposed first, so only the newest config reaches the
        // adapter.
        RxJavaUtils.unsubscribe(taskLoadProducts);
        taskLoadProducts = RxJavaUtils.subscribeOnIO(() -> AddDeviceUtils.loadProductConfig(getContext()), config -> {
                // A null config or one without products leaves the current grid unchanged and only
                // logs a warning.
                if (config == null || !config.hasProducts()) {
                    LOG.warn("config null");
                    return;
                }
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                // The instanceof check skips the update if some other adapter is on the recycler
                // view.
                if (adapter instanceof Adapter) {
                    ((Adapter) adapter).update(config.products);
                }
            }, e -> {
                // A failed load is only logged; the grid keeps whatever it showed before.
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            });
    }

    /**
     * Grid adapter of Product entries; its onBindViewHolder only attaches a click handler and sets
     * no data on the row binding.
     */
    private static class Adapter extends BindingRecyclerViewAdapter<MIRHomeAddDevicePageListItemBinding, Product> {
        @Override
        protected List<Product> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected int getLayoutId(int viewType) {
            // The item layout comes from the add-device module's R class rather than this app's.
            return com.melsatra.client.ui.device.add.R.layout.mir_home_add_device_page_list_item;
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, MIRHomeAddDevicePageListItemBinding binding, BindingViewHolder<MIRHomeAddDevicePageListItemBinding> holder, final int position) {
            binding.getRoot().setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The product is read at click time, using the position captured when the row
                    // was bound.
                    Product product = getDataSet().get(position);
                    AddDeviceUtils.startup(v.getContext(), product, FlowType.ADD_DEVICE);
                }
            });
        }
    }
}
