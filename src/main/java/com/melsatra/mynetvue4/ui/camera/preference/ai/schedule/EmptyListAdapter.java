/*
 * Adapter that always reports exactly one row and inflates the empty_list layout for it, so a
 * RecyclerView using it shows a single placeholder view. When a description string is given,
 * onCreateViewHolder writes it into the layout's empty_description text view; otherwise the
 * layout's own text stays. onBindViewHolder does nothing because the lone view is fully prepared
 * when it is created, and the holder only wraps that view.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;

/**
 * description: These designed to show some reminder texts when RecyclerView is empty
 */

public class EmptyListAdapter extends RecyclerView.Adapter<EmptyListAdapter.BindingHolder> {
    private String mDescription = null;


    public EmptyListAdapter() {}

    public EmptyListAdapter(String description) {
        this.mDescription = description;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list, parent, false);
        if (mDescription != null) {
            TextView description = (TextView) view.findViewById(R.id.empty_description);
            if (description != null) {
                description.setText(mDescription);
            }
        }
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        //Do nothing
    }

    @Override
    public int getItemCount() {
        // Fixed at one so the placeholder row appears whatever the data.
        return 1;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View view) {
            super(view);
        }
    }
}
