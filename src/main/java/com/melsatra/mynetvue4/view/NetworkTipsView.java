/*
 * A RelativeLayout that inflates view_network_tips into itself and lets callers attach a click
 * handler to its reload button. Every constructor calls init, which ignores the attributes and
 * only inflates and keeps the binding.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewNetworkTipsBinding;

public class NetworkTipsView extends RelativeLayout {

    private ViewNetworkTipsBinding binding;

    public NetworkTipsView(Context context) {
        super(context);
        init(context, null);
    }

    public NetworkTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NetworkTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NetworkTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_tips, this, true);
    }

    /**
     * Goes through the binding when it exists; otherwise it searches the children for btn_reload
     * and does nothing if the button is not found.
     */
    public void setReloadAction(OnClickListener listener) {
        if (binding != null) {
            binding.btnReload.setOnClickListener(listener);
        } else {
            View v = findViewById(R.id.btn_reload);
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }
}
