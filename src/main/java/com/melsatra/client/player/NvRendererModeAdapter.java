/*
 * Feeds a spinner or list with one image per position, taken from two parallel arrays of drawable
 * resource IDs. The position held in selectedItem shows its highlight drawable while every other
 * position shows the normal one. updateData swaps both arrays and updateSelectedItem moves the
 * highlight, and each calls notifyDataSetChanged so visible rows are rebound. getView reuses
 * recycled rows through a holder kept in the view tag.
 */
package com.melsatra.client.player;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melsatra.android.R;

public class NvRendererModeAdapter extends BaseAdapter {

    /**
     * drawablesHighLight must be at least as long as drawables, because getView indexes it with
     * the same position whenever that position is selected.
     */
    private int[] drawables;
    private int[] drawablesHighLight;
    /**
     * Starts at 0, so the first entry is highlighted until updateSelectedItem is called.
     */
    private int selectedItem = 0;

    public NvRendererModeAdapter(Context context, int[] drawables, int[] drawablesHighLight) {
        this.drawables = drawables;
        this.drawablesHighLight = drawablesHighLight;
    }

    public void updateData(int[] drawables, int[] drawablesHighLight) {
        this.drawables = drawables;
        this.drawablesHighLight = drawablesHighLight;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from drawables alone, so a shorter highlight array fails only when a
        // position beyond its end becomes selected.
        return drawables.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource ID, autoboxed to Integer.
        return drawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RendererModeItemHolder viewHolder;
        // A fresh row is inflated and its ImageView cached in the tag; a recycled row reads that
        // holder back, avoiding another findViewById.
        if (convertView == null) {
            viewHolder = new RendererModeItemHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.simple_spinner_dropdown_image_item, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.simple_image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RendererModeItemHolder) convertView.getTag();
        }

        int rendererModeDrawable = drawables[position];
        // With selectedItem 2, position 2 shows drawablesHighLight[2] and positions 0, 1 and 3
        // show their drawables entries.
        if (selectedItem == position) {
            rendererModeDrawable = drawablesHighLight[position];
        }
        viewHolder.imageView.setImageResource(rendererModeDrawable);

        // Items after the first get a 6dp top margin; the first gets none
        // Any exception here, such as params that are not MarginLayoutParams, is swallowed and
        // the margin stays unchanged.
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.imageView.getLayoutParams();
            params.topMargin = position != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, parent.getContext().getResources().getDisplayMetrics()) : 0;
            viewHolder.imageView.setLayoutParams(params);
        } catch (Exception e) {

        }
        return convertView;
    }

    static class RendererModeItemHolder {
        ImageView imageView;
    }

    /**
     * The value is not range-checked; one outside 0 to getCount()-1 simply leaves no row
     * highlighted.
     */
    public void updateSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        this.notifyDataSetChanged();
    }
}
