package com.melsatra.mynetvue4.view.tagvue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap at the right edge; a tap on a tag goes to the click listener.
 */
public class TagListView extends ViewGroup {
    private final int spacing;
    private final int padding;
    private final List<Tag> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private int textColorRes;
    private int backgroundRes;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        padding = (int) (6 * density);
    }

    public void setTagViewTextColorRes(int colorRes) {
        this.textColorRes = colorRes;
    }

    public void setTagViewBackgroundRes(int drawableRes) {
        this.backgroundRes = drawableRes;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<? extends Tag> list) {
        tags.clear();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (Tag tag : list) {
            tags.add(tag);
            final TagView view = new TagView(getContext(), tag);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            if (textColorRes != 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
            }
            if (backgroundRes != 0) {
                view.setBackgroundResource(backgroundRes);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(view, tag);
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<Tag> getTags() {
        return tags;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        final int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final int w = child.getMeasuredWidth();
            final int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
