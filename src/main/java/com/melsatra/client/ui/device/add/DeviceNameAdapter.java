/*
 * Backs a RecyclerView list of preset device names followed by one footer row where the user can
 * type a custom name. selectPosition records which row is chosen, mItemList holds the presets and
 * mNameInputted holds the typed text. Clicks, focus and text edits update that state, report the
 * chosen item to the listener and redraw rows. getSelectName turns the state into one name: the
 * selected preset, else the typed name, else the default string. The footer holder is only built
 * once setFooterView has inflated the footer view.
 */
package com.melsatra.client.ui.device.add;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.R;
import com.melsatra.android.view.ClickDelegate;

import java.util.ArrayList;
import java.util.List;

public class DeviceNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are only compared with each other and never stored.
     */
    private static final int TYPE_FOOT = 2;
    private static final int TYPE_NORMAL = 3;
    /**
     * Marks that no row is selected.
     */
    private static final int EMPTY_POSITION = -1;

    private final List<DeviceNameItem> mItemList = new ArrayList<>();
    private final String defaultName;
    private OnNameSelectedListener listener;
    private int selectPosition = EMPTY_POSITION;
    /**
     * A single item reused for the typed name: edits change its name in place, and the same object
     * is passed to the listener each time.
     */
    private DeviceNameItem mNameInputted = new DeviceNameItem(null);
    private View mFooterView;

    public DeviceNameAdapter(Context context) {
        defaultName = context.getString(R.string.device_name_default);
    }

    public void setNameSelectedListener(OnNameSelectedListener l) {
        listener = l;
    }

    /**
     * The footer's position equals mItemList.size(), so selecting the footer fails the bounds
     * check and falls through to the typed name. For example, with 3 presets and selectPosition 3,
     * a typed "Kitchen" is returned, and an empty field gives defaultName.
     */
    public String getSelectName() {
        if (selectPosition != EMPTY_POSITION && selectPosition < mItemList.size()) {
            return mItemList.get(selectPosition).getName();
        } else if (!TextUtils.isEmpty(mNameInputted.getName())) {
            return mNameInputted.getName();
        } else {
            return defaultName;
        }
    }

    /**
     * The selection is cleared before the list is replaced, because an old index could point at a
     * different name in the new list. The listener is told with null.
     */
    public void notifyDataSetChanged(final List<DeviceNameItem> itemList) {
        resetSelectedPosition();
        mItemList.clear();
        mItemList.addAll(itemList);
        this.notifyDataSetChanged();
    }

    public void setFooterView(Context context) {
        mFooterView = LayoutInflater.from(context).inflate(R.layout.item_add_device_name_add, null);
        // The footer always sits at the last position, which equals mItemList.size().
        notifyItemInserted(getItemCount() - 1);
    }

    private void resetSelectedPosition() {
        selectPosition = EMPTY_POSITION;
        if (listener != null) {
            listener.onNameSelected(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 presets, positions 0 to 2 are normal rows and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new InputNameItemHolder(mFooterView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_device_name, null);
        return new NameItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer can also be shown as selected when selectPosition equals its position.
        boolean selected = selectPosition == position;
        if (holder instanceof InputNameItemHolder) {
            InputNameItemHolder inputHolder = (InputNameItemHolder) holder;
            inputHolder.position = position;
            updateInputItem(selected, inputHolder.cb);
        } else {
            final DeviceNameItem item = mItemList.get(position);
            // Stores the bound position on the item so that refreshFixedNameItems can find it by
            // position later.
            item.setPosition(position);
            NameItemHolder nameHolder = (NameItemHolder) holder;
            // The tag carries the row's position to the click handler in NameItemHolder.
            nameHolder.cb.setTag(position);
            nameHolder.cb.setChecked(selected);
            nameHolder.cb.setText(item.getName());
        }
    }

    /**
     * The footer checkbox stays hidden and unchecked while no name has been typed.
     */
    private void updateInputItem(boolean selected, CheckBox cb) {
        boolean empty = TextUtils.isEmpty(mNameInputted.getName());
        cb.setVisibility(empty ? View.GONE : View.VISIBLE);
        cb.setChecked(selected && !empty);
    }

    /**
     * Finds the item at the clicked position, reports it to the listener, then redraws every row
     * so that only the new selection stays checked. A footer click at position 3 with no preset
     * bound there reports the typed name, or null if nothing was typed.
     */
    private void refreshFixedNameItems(int position) {
        if (position == EMPTY_POSITION) {
            notifyDataSetChanged();
            return;
        }
        DeviceNameItem item = null;
        // Matching relies on positions written during binding, not on list indices.
        for (DeviceNameItem i : mItemList) {
            if (i.getPosition() == position) {
                item = i;
                break;
            }
        }
        // No fixed item at this position: fall back to the typed-in name
        if (item == null && !TextUtils.isEmpty(mNameInputted.getName())) {
            item = mNameInputted;
        }
        if (listener != null) {
            listener.onNameSelected(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer.
        return mItemList.size() + 1;
    }

    public int getNormalType() {
        return DeviceNameAdapter.TYPE_NORMAL;
    }

    public interface OnNameSelectedListener {
        void onNameSelected(DeviceNameItem item);
    }


    public class NameItemHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public NameItemHolder(final View itemView) {
            super(itemView);

            cb = itemView.findViewById(R.id.name_cb);
            cb.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The tag is unset until the row has been bound.
                    if (v.getTag() == null) {
                        return;
                    }
                    int position = (int) v.getTag();
                    selectPosition = position;
                    refreshFixedNameItems(position);
                }
            });

        }
    }

    public class InputNameItemHolder extends RecyclerView.ViewHolder {
        /**
         * Kept in step with the adapter position by onBindViewHolder.
         */
        private int position = 0;
        private final CheckBox cb;

        public InputNameItemHolder(final View itemView) {
            super(itemView);

            EditText valTv = itemView.findViewById(R.id.add_name_tv);
            cb = itemView.findViewById(R.id.name_cb);
            cb.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    selectPosition = position;
                    refreshFixedNameItems(selectPosition);
                }
            });
            // Focusing the text field selects the footer row, but only notifies and redraws when
            // the selection actually moves.
            valTv.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && moveSelectionHere()) {
                    if (listener != null) {
                        listener.onNameSelected(mNameInputted);
                    }
                    updateInputItem(true, cb);
                }
            });
            valTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null or empty text becomes "".
                    String val = s != null && s.length() > 0 ? s.toString() : "";
                    boolean empty = TextUtils.isEmpty(val);
                    cb.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // The box is checked even while it is hidden, so it shows up already checked
                    // once text appears.
                    cb.setChecked(true);
                    moveSelectionHere();
                    mNameInputted.setName(val);
                    if (listener != null) {
                        listener.onNameSelected(mNameInputted);
                    }
                }
            });
        }

        /**
         * Selects this row; false when it already was. Redraws the previously selected row so its
         * checkbox clears.
         */
        private boolean moveSelectionHere() {
            if (selectPosition == position) {
                return false;
            }
            int original = selectPosition;
            selectPosition = position;
            notifyItemChanged(original);
            return true;
        }
    }


}
