/*
 * Inflates the recent-recording notice layout into this LinearLayout and passes it a
 * RecentRecordModel and a RecentRecordStarter through its generated data binding. Every
 * constructor runs init, so the binding exists before setModel or setStarter can be called.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecentRecordBinding;

public class RecentRecordView extends LinearLayout {
    private ViewCameraPlayerRecentRecordBinding binding;

    public RecentRecordView(Context context) {
        super(context);
        init(context, null);
    }

    public RecentRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecentRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RecentRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Because attachToRoot is true, the inflated layout becomes a child of this view instead
        // of a detached tree.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_recent_record, this, true);
        binding.link.setPaintFlags(binding.link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setModel(RecentRecordModel model) {
        binding.setModel(model);
        // The underline flag is OR-ed in again after the model is bound. OR-ing is idempotent, so
        // repeated calls leave the link's other paint flags intact.
        binding.link.setPaintFlags(binding.link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setStarter(RecentRecordStarter starter) {
        binding.setStarter(starter);
    }
}
