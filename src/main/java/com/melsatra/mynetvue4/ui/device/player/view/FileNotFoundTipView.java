/*
 * A LinearLayout that inflates the player's file-not-found tip layout into itself; every
 * constructor calls init, so the tip content is present whether the view is built in code or from
 * XML.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerFileNotFoundBinding;

public class FileNotFoundTipView extends LinearLayout {
    
    /**
     * Data-binding object for the inflated tip layout, assigned once in init.
     */
    private ViewCameraPlayerFileNotFoundBinding binding;
    
    public FileNotFoundTipView(Context context) {
        super(context);
        init(context, null);
    }
    
    public FileNotFoundTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public FileNotFoundTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    public FileNotFoundTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become direct children of this LinearLayout
        // instead of a separate detached root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_file_not_found, this, true);
    }
}
