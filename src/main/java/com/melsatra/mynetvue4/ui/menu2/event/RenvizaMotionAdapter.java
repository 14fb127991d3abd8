/*
 * Renders a list of date headers and motion events, followed by one footer row; the presenter
 * supplies the content through notifyDataSetChanged(List). getItemViewType maps the position just
 * past the data to FOOTER_VIEW and every other position to its item's getItemType, with null items
 * counted as dates. onCreateViewHolder inflates a layout by that type, and onBindViewHolder
 * dispatches on the holder's class. A motion row first shows a placeholder colour, then loads its
 * cover picture on an io thread through RxJava, and keeps the Disposable on the holder so that
 * rebinding the row cancels the earlier load.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBinding;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBinding;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBinding;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger("RenvizaMotionAdapter");
    /**
     * onCreateViewHolder inflates a footer for any type other than 0 or 1, so this value only has
     * to differ from those two.
     */
    private static final int FOOTER_VIEW = 3;
    private DeviceNodeManager nodeManager;

    private List<RenvizaMotionListItem> mDataList = new ArrayList<>();
    private RenvizaMotionPresenter mPresenter;
    private AmazonClientManager mAmazonClientManager;

    /**
     * The same style is used for the placeholder and for the cover picture.
     */
    private HistoryImageType imageType = HistoryImageType.ROUND_CORNER_CENTER_CROP;

    public RenvizaMotionAdapter(RenvizaMotionPresenter presenter, AmazonClientManager amazonClientManager, DeviceNodeManager manager) {
        mPresenter = presenter;
        mAmazonClientManager = amazonClientManager;
        nodeManager = manager;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until this is called again; a null argument makes addAll throw.
     */
    public void notifyDataSetChanged(List<RenvizaMotionListItem> itemList) {
        mDataList.clear();
        mDataList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: motion item, 0: date item, anything else: footer
        if (viewType == 1) {
            RenvizaMotionItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.renviza_motion_item, parent, false);
            binding.setPresenter(mPresenter);
            MotionItemBindingHolder holder = new MotionItemBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;

        } else if (viewType == 0) {
            RenvizaMotionDateItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.renviza_motion_date_item, parent, false);
            DateItemBindingHolder holder = new DateItemBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;

        } else {
            RenvizaMotionListFooterBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.renviza_motion_list_footer, parent, false);
            FooterBindingHolder holder = new FooterBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MotionItemBindingHolder) {
            MotionItemBindingHolder viewHolder = (MotionItemBindingHolder) holder;
            RenvizaMotionItemBinding binding = viewHolder.getBinding();
            Context context = binding.getRoot().getContext();
            // A type-1 position must hold a RenvizaMotionGeneralItem, or this cast throws.
            String mKey = ((RenvizaMotionGeneralItem) mDataList.get(position)).mMotionEvent.mKey;
            ((RenvizaMotionItemBinding) binding).setItem((RenvizaMotionGeneralItem) mDataList.get(position));
            // Cancels any cover load still running for this holder's earlier item, so a late
            // result can't paint the old picture into a reused row.
            RxJavaUtils.unsubscribe(viewHolder.mPreviewLoad);
            // The placeholder colour stays for rows whose event key is null, since no load is
            // started for them.
            HistoryUtils.showImage(context, ((RenvizaMotionItemBinding) binding).itemImage, R.color.nv_event_frame_bg, imageType);
            if (mKey != null) {
                // The disposable is stored so that the next bind of this holder can cancel the
                // load.
                viewHolder.mPreviewLoad = downloadPreview(position, context, viewHolder);
            }
        } else if (holder instanceof DateItemBindingHolder) {
            DateItemBindingHolder viewHolder = (DateItemBindingHolder) holder;
            viewHolder.getBinding().setItem((RenvizaMotionDateItem) mDataList.get(position));
        } else if (holder instanceof FooterBindingHolder) {
            // the footer has nothing to bind
        }
    }

    private Disposable downloadPreview(int position, Context context, MotionItemBindingHolder dataHolder) {
        // The item is read by position when the observable is built, not when it runs. The display
        // call runs on an io thread, and only the logging callbacks run on the main thread.
        return Observable.just(mDataList.get(position)).map(dataRet -> {
            if (dataRet instanceof RenvizaMotionGeneralItem) {
                RenvizaMotionGeneralItem data = (RenvizaMotionGeneralItem) dataRet;
                ImageView view = dataHolder.getBinding().itemImage;

                RenvizaMotionEvent event = data.mMotionEvent;
                HistoryUtils.displayRenviZaMotionCoverPicture(context, view,
                        mAmazonClientManager, event, imageType);
            }
            // The emitted value carries no data; it only triggers the success log.
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                b -> LOG.info("show image successfully"),
                e -> {
                    LOG.info("download image failed, {}", e.getMessage());
                    LOG.error(Log.getStackTraceString(e));
                });
    }

    /**
     * Keeps the row's binding together with the cover load currently running for it.
     */
    private static class MotionItemBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionItemBinding mBinding;
        private Disposable mPreviewLoad;

        public MotionItemBindingHolder(View v) {
            super(v);
        }

        public RenvizaMotionItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionItemBinding binding) {
            this.mBinding = binding;
        }
    }

    private static class DateItemBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionDateItemBinding mBinding;

        public DateItemBindingHolder(View v) {
            super(v);
        }

        public RenvizaMotionDateItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionDateItemBinding binding) {
            this.mBinding = binding;
        }
    }

    private static class FooterBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionListFooterBinding mBinding;

        public FooterBindingHolder(View v) {
            super(v);
        }

        public RenvizaMotionListFooterBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionListFooterBinding binding) {
            this.mBinding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus one footer row: 5 items give 6 rows, and an empty list
        // gives 1 row, the footer alone.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the data size is the extra footer row; with 5 items, position 5
        // returns 3.
        if (mDataList != null && position == mDataList.size()) {
            return FOOTER_VIEW;
        }

        RenvizaMotionListItem item = mDataList.get(position);
        // A null entry is treated as a date row, so the date binding then receives null as its
        // item.
        if (item == null) {
            return 0;
        } else {
            // Per onCreateViewHolder, 1 means a motion row and 0 a date row; any other value is
            // inflated as a footer.
            return item.getItemType();
        }

    }
}
