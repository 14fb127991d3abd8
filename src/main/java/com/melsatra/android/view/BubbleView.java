/*
 * Layout that inflates its bubble content into itself and gives the binding to callers through a
 * loader callback. Callers can fill or style the views without holding the binding. Every
 * constructor also creates a FloatingHelper for the view.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.ViewBubbleViewBinding;

public class BubbleView extends LinearLayout {
    private ViewBubbleViewBinding binding;
    private FloatingHelper helper;
    public BubbleView(Context context) {
        super(context);
        init(context, null);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The content is attached to this layout, so it becomes the view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bubble_view, this, true);
        helper = new FloatingHelper(context, this);
    }

    /**
     * A null loader is skipped, and returning this lets load calls be chained after construction.
     */
    public BubbleView load(BubbleViewLoader l) {
        if (l != null) {
            l.onBubbleViewLoaded(binding);
        }
        return this;
    }

    public interface BubbleViewLoader {
        void onBubbleViewLoaded(ViewBubbleViewBinding binding);
    }
}
