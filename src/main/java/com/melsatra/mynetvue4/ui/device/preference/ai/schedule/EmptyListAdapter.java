/*
 * Shows one placeholder row inflated from the empty-list layout, optionally replacing its
 * description text. The adapter holds no data, so binding a row does nothing.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public class EmptyListAdapter extends RecyclerView.Adapter<EmptyListAdapter.BindingHolder> {

    /**
     * Null keeps whatever description text the layout already has.
     */
    private String mDescription = null;

    public EmptyListAdapter() {
    }

    public EmptyListAdapter(String description) {
        mDescription = description;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list, parent, false);

        if (mDescription != null) {
            TextView descriptionView = view.findViewById(R.id.empty_description);
            // If the layout lacks the description view, the text is skipped instead of failing.
            if (descriptionView != null) {
                descriptionView.setText(mDescription);
            }
        }

        return new BindingHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reports exactly one row, so the RecyclerView displays the placeholder even though there
        // are no data items.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        public BindingHolder(View view) {
            super(view);
        }
    }
}
