/*
 * Supplies a RecyclerView with one placeholder item for the home event list. The item shows either
 * a refresh-error text with an empty-device icon or an add-device prompt that forwards clicks to
 * the activity.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.melsatra.mynetvue4.R;

public class RenviZaEmptyHomeEventAdapter extends RecyclerView.Adapter<RenviZaEmptyHomeEventAdapter.BindingHolder> {
    private HomeActivityRenviZaImpl mActivity;

    private boolean isShowOfflineView;

    public RenviZaEmptyHomeEventAdapter(HomeActivityRenviZaImpl activity) {
        mActivity = activity;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mynetvue_home_empty_list, parent, false);
        return new BindingHolder(v);
    }

    /**
     * The flag is read only while a holder is being built, since onBindViewHolder does nothing, so
     * it affects only holders created after the call.
     */
    public void  setOfflineView(boolean show){
        isShowOfflineView = show;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // There is always exactly one placeholder row.
        return 1;
    }


    public class BindingHolder extends RecyclerView.ViewHolder {
        CheckBox  checkBox;

        public BindingHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.image);
            // In offline mode, the click listener is set to null, so the error item does nothing
            // when tapped.
            checkBox.setText(isShowOfflineView? mActivity.getString(R.string.Home_Text_RefreshError) : mActivity.getString(R.string.renviza_add_device));

            Drawable drawable = isShowOfflineView?
                    mActivity.getResources().getDrawable(R.drawable.device_empty) : mActivity.getResources().getDrawable(R.drawable.add_device);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            checkBox.setOnClickListener(isShowOfflineView? null : addListener );
        }

        /**
         * Field initializers run before the rest of the constructor body, so this listener already
         * exists when the constructor assigns it.
         */
        View.OnClickListener addListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click made while the activity is refreshing is ignored rather than queued.
                if (mActivity.isRefreshing()) {
                    return;
                }
                mActivity.onRightClick(v);

            }
        };
    }
}
