/*
 * A RecyclerView adapter that always shows exactly one placeholder row from the empty_list layout,
 * optionally replacing its description text with a string given at construction.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public class EmptyListAdapter extends RecyclerView.Adapter<EmptyListAdapter.BindingHolder> {

    public class BindingHolder extends RecyclerView.ViewHolder {
        public BindingHolder(View v) {
            super(v);
        }
    }

    /**
     * Null means the layout's own text is kept; only the one-argument constructor sets it.
     */
    private String mDescription = null;

    public EmptyListAdapter()
    {

    }

    public EmptyListAdapter(String str)
    {
        mDescription = str;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.empty_list, parent, false);
        if (mDescription != null)
        {
            // The lookup result is checked because a layout without empty_description would return
            // null here.
            TextView textView = v.findViewById(R.id.empty_description);
            if (textView != null)
            {
                textView.setText(mDescription);
            }
        }
        return new BindingHolder(v);
    }

    /**
     * Nothing to bind, since the single row's text is fixed when it is created.
     */
    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one so the placeholder row shows regardless of any data.
        return 1;
    }
}
