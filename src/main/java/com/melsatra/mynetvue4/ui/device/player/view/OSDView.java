/*
 * A relative-layout view that inflates the on-screen-display layout into itself and forwards a
 * view model to that layout's binding. It also exposes the full-screen cover view from the layout.
 * Both public methods use the binding created in init.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerOsdBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;

public class OSDView extends MediaRelativeLayout {
    private ViewCameraPlayerOsdBinding binding;

    public OSDView(Context context) {
        super(context);
    }

    public OSDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OSDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OSDView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // The parent's initialization runs first, before this view's own layout is added as
        // children.
        super.init(context, attrs);
        // Passing this with attachToRoot true makes the inflated layout a child of this view. The
        // binding is only assigned here, so setModel and getCoverView need init to have run.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_osd, this, true);
    }

    public void setModel(OSDViewModel model) {
        // Expressions in the layout are evaluated on the binding's next pass, not necessarily
        // during this call.
        binding.setModel(model);
    }

    public View getCoverView() {
        // Returns the cover view from the inflated layout. The caller can use it, for example, to
        // show or hide the full-screen overlay.
        return binding.fullScreenCover;
    }
}
