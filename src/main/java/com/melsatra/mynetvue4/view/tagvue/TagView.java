package com.melsatra.mynetvue4.view.tagvue;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The chip that shows one Tag.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(TagView view, Tag tag);
    }

    private final Tag tag;

    public TagView(Context context, Tag tag) {
        super(context);
        this.tag = tag;
        setText(tag.getTitle());
        setSelected(tag.isChecked());
    }

    public Tag getTagData() {
        return tag;
    }
}
