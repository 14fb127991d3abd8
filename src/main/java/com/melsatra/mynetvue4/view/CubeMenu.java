/*
 * Shows a grid of icon-and-label items inflated from view_cube_menu. It reports the tapped item's
 * key to one listener. setItems replaces the backing list, and the adapter reads that list by
 * position both for the cells and for the click lookup.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.android.view.ClickItemDelegate;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CubeMenu extends FrameLayout {
    public static class CubeMenuItem {
        public CubeMenuItem(int labelId, int drawableId, String key) {
            this.labelId = labelId;
            this.drawableId = drawableId;
            this.key = key;
        }
        public final int labelId;
        public final int drawableId;
        public final String key;
    }

    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    /**
     * Shared by the adapter and the click handler. Position i in the grid is always data.get(i).
     */
    private List<CubeMenuItem> data = new ArrayList<>();
    private CubeMenuAdapter adapter = new CubeMenuAdapter();
    private OnItemClickListener mListener;

    public CubeMenu(Context context) {
        super(context);
        init();
    }

    public CubeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CubeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_cube_menu, this);

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        // The grid position is mapped back to the item's key, so the listener never sees
        // positions. A click with no listener set is dropped.
        gridView.setOnItemClickListener(new ClickItemDelegate(true, (adapterView, view, i, l) -> {
            if (mListener != null) {
                mListener.onItemClick(data.get(i).key);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list. The
     * grid then redraws from the new contents.
     */
    public synchronized void setItems(List<CubeMenuItem> items) {
        data.clear();
        data.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private class CubeMenuAdapter extends BaseAdapter {

        class ViewHolder {
            TextView textView;
            ImageView imageView;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated only when the grid has no recycled view. Its child views are
            // cached in a tag, so later reuse skips findViewById.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.view_cube_menu_item, null);
                ViewHolder holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.textView);
                holder.imageView = view.findViewById(R.id.imageView);
                view.setTag(holder);
            }

            // A recycled view already carries its holder, so this works for new and reused cells
            // alike.
            ViewHolder holder = (ViewHolder) view.getTag();
            CubeMenuItem item = data.get(i);
            holder.textView.setText(item.labelId);
            holder.imageView.setImageResource(item.drawableId);

            return view;
        }
    }
}
