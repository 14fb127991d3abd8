/*
 * A drawer row view that inflates its layout through data binding, fills a NVDrawerItemModel from
 * the given type and style, and shows a new-message flag read from the type. Touching the row's
 * container removes the text area's background while the finger is down, and restores the style's
 * background on release or cancel.
 */
package com.melsatra.mynetvue4.view.drawer.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.NVDrawerItemBinding;
import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVDrawerItem extends LinearLayout implements View.OnTouchListener {
    private ENvDrawerItemType      type;
    private NVDrawerItemBinding    binding;
    private NVDrawerItemModel      model = new NVDrawerItemModel();

    private static final Logger LOG = LoggerFactory.getLogger("NVDrawerItem");

    public NVDrawerItem(Context context, ENvDrawerItemType type, ENvDrawerItemStyle style) {
        super(context);
        this.type = type;
        init(context, type, style);
    }

    public ENvDrawerItemType getType() {
        return type;
    }

    /**
     * Runs from the constructor, and type and style must be non-null because the model reads from
     * them directly. The model is bound before it is filled so that its observable fields reach
     * the views; each call inflates and attaches the layout into this view again.
     */
    public void init(Context context, ENvDrawerItemType type, ENvDrawerItemStyle style) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.nv_drawer_item, this, true);
        binding.setModel(model);

        model.setType(context, type);
        model.setStyle(style);

        setTextBg();
        checkNewMessage(context);

        binding.container.setOnTouchListener(this);
    }

    /**
     * Can be called again at any time to re-read the flag from the type; a null type leaves the
     * flag as it was.
     */
    public void checkNewMessage(Context context) {
        if (type == null) {
            return;
        }
        LOG.debug("type:{}, newMessage:{}", type, type.hasNewMessage(context));
        model.hasNewMessage.set(type.hasNewMessage(context));
    }

    private void setTextBg() {
        binding.textContainer.setBackgroundResource(model.getTextBg());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.textContainer.setBackgroundResource(0);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setTextBg();
        }

        // Returning false leaves the touch unconsumed, so the container's own click handling still
        // receives it.
        return false;
    }
}
