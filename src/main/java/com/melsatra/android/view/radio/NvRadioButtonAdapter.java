/*
 * Backs a RecyclerView of radio-style buttons, with one row per model in the data set, each bound
 * through the nv_radio_button layout. On each bind the adapter writes the row's position into its
 * model. A click walks the whole data set, calling check with the clicked model's group and
 * position, and then reports the click to the listener if one is set. select lets a caller change
 * the models from outside and then refreshes every row.
 */
package com.melsatra.android.view.radio;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvRadioButtonBinding;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvRadioButtonAdapter<T extends NvRadioButtonModel> extends BindingRecyclerViewAdapter<NvRadioButtonBinding, T> {
    private static final Logger LOG = LoggerFactory.getLogger(NvRadioButtonAdapter.class.getSimpleName());
    private OnNvRadioButtonClickListener listener;

    public NvRadioButtonAdapter(List<T> dataSet) {
        super(dataSet);
    }

    public NvRadioButtonAdapter<T> withListener(OnNvRadioButtonClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing for a null matcher or a null or empty data set; otherwise the matcher sees
     * every item and notifyDataSetChanged redraws all rows, so whatever the matcher changed
     * becomes visible.
     */
    public void select(ModelMatcher<T> matcher) {
        List<T> dataSet = getDataSet();
        if (matcher == null || dataSet == null || dataSet.isEmpty())
            return;
        for (T item : dataSet) {
            matcher.match(item);
        }
        notifyDataSetChanged();
    }

    @Override
    protected List<T> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.nv_radio_button;
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, NvRadioButtonBinding binding, BindingViewHolder<NvRadioButtonBinding> holder, int position) {
        final List<T> dataSet = getDataSet();
        final T currentModel = dataSet.get(position);
        // The position is assigned only here, so a model keeps -1 until its row is bound; check
        // compares against this value.
        currentModel.withPosition(position);
        binding.setModel(currentModel);

        binding.nvRadioButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                final int currentGroup = currentModel.getGroup();
                final int currentPosition = currentModel.getPosition();
                for (T item : dataSet) {
                    item.check(currentGroup, currentPosition);
                }

                // 处理点击事件回调
                if (listener == null) {
                    LOG.warn("listener null");
                    return ;
                }
                listener.onNvRadioButtonClick((NVStateButton) v, dataSet, currentModel);
            }
        });
    }

    public interface ModelMatcher<T> {
        void match(T model);
    }
}
