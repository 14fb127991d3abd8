/*
 * Adapter for a RecyclerView that shows predefined device names as checkable rows, followed by one
 * trailing row where the user types a custom name. Both holder types share a single
 * selectPosition. Their click, focus and text handlers set selectPosition, redraw rows through
 * refreshFixedNameItems or moveSelectionHere, and report the chosen AddDeviceName to the
 * OnNameSelectedListener. getSelectName resolves the final name in this order: the selected
 * predefined row, then the typed text, then a default string resource. The last row becomes the
 * input row only if setFooterView has run before that row's holder is created.
 */
package com.melsatra.mynetvue4.ui.adddev2.devicename;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddDeviceNameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(AddDeviceNameListAdapter.class.getSimpleName());
    /**
     * View-type codes returned by getItemViewType; EMPTY_POSITION marks that no row is selected.
     */
    private static final int TYPE_NORMAL = 3;
    private static final int TYPE_FOOT = 2;
    private static final int EMPTY_POSITION = -1;

    private View mFooterView;

    private Context mContext;
    private List<AddDeviceName> mItemList = new ArrayList<>();
    /**
     * Adapter position of the chosen row; the input row's position equals mItemList.size().
     */
    private int selectPosition = EMPTY_POSITION;
    private OnNameSelectedListener listener;
    /**
     * Holds the typed custom name; it starts with a null name, so it counts as empty until text is
     * entered.
     */
    private AddDeviceName mNameInputted;

    public AddDeviceNameListAdapter(Context context) {
        this.mContext = context;
        this.mNameInputted = new AddDeviceName(null);
    }

    public void setNameSelectedListener(OnNameSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With 3 predefined names and selectPosition 1, this returns the name at index 1. With
     * selectPosition 3 (the input row), the size check fails and the typed text is used instead,
     * or the default resource when nothing was typed.
     */
    public String getSelectName() {
        if(selectPosition != EMPTY_POSITION && selectPosition < mItemList.size()){
            return mItemList.get(selectPosition).getName();
        }
        if( ! TextUtils.isEmpty(this.mNameInputted.getName())) return this.mNameInputted.getName();
        return mContext.getString(R.string.device_name_default);
    }

    /**
     * Clears the selection before swapping the data, so the listener first receives null for the
     * old selection.
     */
    public void notifyDataSetChanged (List<AddDeviceName> list) {
        resetSelectedPosition();
        mItemList.clear();
        mItemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 底部加一项可以输入的记录
     */
    public void setFooterView() {
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_name_add, null);
        // After inflation, getItemCount() - 1 equals mItemList.size(), which is the index of the
        // input row.
        notifyItemInserted(getItemCount() - 1);
    }

    private void resetSelectedPosition() {
        selectPosition = EMPTY_POSITION;
        if(listener != null){
            listener.onNameSelected(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the input row, even for an empty list: a count of 1 makes
        // position 0 the footer.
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
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_name, null);
        return new NameItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final boolean selected = (selectPosition == position);
        if (holder instanceof InputNameItemHolder) {
            InputNameItemHolder inputHolder = (InputNameItemHolder) holder;
            inputHolder.position = position;
            updateInputItem(selected, inputHolder.checkBox);
        } else {
            // Stores the position on the item so refreshFixedNameItems can later find it by
            // position.
            final AddDeviceName addDeviceName = mItemList.get(position);
            addDeviceName.setPosition(position);
            NameItemHolder mHolder = (NameItemHolder) holder;
            // The tag carries the row position to the checkbox click handler, because the holder
            // itself keeps no position.
            mHolder.cb.setTag(position);
            mHolder.cb.setChecked(selected);
            mHolder.cb.setText(addDeviceName.getName());
        }
    }

    private void updateInputItem(boolean selected, CheckBox checkBox) {
        // The checkbox is hidden while no text is typed, and it is never shown checked in that
        // state.
        boolean enable = !TextUtils.isEmpty(this.mNameInputted.getName());
        checkBox.setVisibility(enable?View.VISIBLE: View.GONE);
        checkBox.setChecked(selected&&enable);
    }

    /**
     * Searches for the item whose stored position matches. When none matches (the input row), it
     * reports the typed name if that is non-empty, otherwise it reports null. Every path ends with
     * a full redraw.
     */
    private void refreshFixedNameItems(int position) {
        if(position == EMPTY_POSITION) {
            notifyDataSetChanged();
            return;
        }
        AddDeviceName name = null;
        for(AddDeviceName adName : mItemList) {
            if(adName.getPosition() == position) {
                name = adName;
                break;
            }
        }
        if(name == null && !TextUtils.isEmpty(mNameInputted.getName())) name = mNameInputted;
        if(listener != null) listener.onNameSelected(name);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 accounts for the trailing input row.
        return mItemList.size() + 1;
    }

    protected int getNormalType() {
        return TYPE_NORMAL;
    }

    /**
     * 预定义的DeviceName
     */
    public class NameItemHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public NameItemHolder(final View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.name_cb);
            cb.setOnClickListener(v -> {
                // The tag stays null until the row has been bound once.
                if(v.getTag() == null) return;
                int position = (int) v.getTag();
                selectPosition = position;
                refreshFixedNameItems(selectPosition);
            });
        }
    }

    /**
     * 自定义的DeviceName
     */
    public class InputNameItemHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        private CheckBox checkBox;
        /**
         * Refreshed on every bind, so that the handlers below select the row's current position.
         */
        private int position = 0;
        public InputNameItemHolder(View itemView) {
            super(itemView);
            editText= (EditText) itemView.findViewById(R.id.add_name_tv);
            checkBox = (CheckBox)itemView.findViewById(R.id.name_cb);
            checkBox.setOnClickListener(v -> {
                selectPosition = this.position;
                refreshFixedNameItems(selectPosition);
            });
            editText.setOnFocusChangeListener((v,hasFocus) -> {
                // Focusing the input selects its row; the listener is notified only when the
                // selection actually moved here.
                if(hasFocus && moveSelectionHere()) {
                    if(listener != null) listener.onNameSelected(mNameInputted);
                    updateInputItem(true, this.checkBox);
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String deviceName = "";
                    if(s != null && s.length() > 0) deviceName = s.toString();
                    boolean enable = !TextUtils.isEmpty(deviceName);
                    checkBox.setVisibility(enable?View.VISIBLE: View.GONE);
                    // The checkbox is marked checked even while it is hidden. The selection moves
                    // here before the name is stored, so the listener receives the updated object.
                    checkBox.setChecked(true);
                    moveSelectionHere();
                    mNameInputted.setName(deviceName);
                    if(listener != null) listener.onNameSelected(mNameInputted);
                }
            });
        }

        /**
         * Selects this row and redraws only the previously selected one; false when it already
         * was selected.
         */
        private boolean moveSelectionHere() {
            if(selectPosition == this.position) {
                return false;
            }
            int preSelectPosition = selectPosition;
            selectPosition = this.position;
            // Only the old row is redrawn; callers update this row's checkbox directly.
            notifyItemChanged(preSelectPosition);
            return true;
        }
    }

    public interface OnNameSelectedListener{
        void onNameSelected(AddDeviceName model);
    }
}
