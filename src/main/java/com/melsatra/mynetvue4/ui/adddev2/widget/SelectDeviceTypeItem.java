/*
 * A compound view that inflates an image and a text line into itself, then applies the
 * SelectDeviceTypeItem XML attributes for description, image and click handler. The on_click
 * attribute names a method that is looked up by reflection on the class of the view's Context at
 * the first tap on the inner layout, then called with the tapped view. Construction order matters:
 * init must inflate and find the child views before setAttrs writes into them.
 */
package com.melsatra.mynetvue4.ui.adddev2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SelectDeviceTypeItem extends RelativeLayout {
    private View mView;

    private RelativeLayout mLayout;

    private ImageView mDeviceTypeImage;

    private TextView mDeviceTypeDescription;

    public SelectDeviceTypeItem(Context context) {
        // Each shorter constructor passes on to the three-argument one, so init and setAttrs run
        // once per instance.
        this(context, null);
    }

    public SelectDeviceTypeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDeviceTypeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttrs(context, attrs);
    }

    private void init() {
        // With this as root the layout is attached to this widget, and the returned view is this
        // widget itself.
        mView = inflate(getContext(), R.layout.select_device_type_item, this);
        mLayout = mView.findViewById(R.id.item_layout);
        mDeviceTypeImage = mView.findViewById(R.id.device_type_image);
        mDeviceTypeDescription = mView.findViewById(R.id.device_type_description);
    }

    private void setAttrs(Context context, AttributeSet attributeSet) {
        // Default style attribute and resource are both 0, so only attributes from the XML and the
        // theme apply.
        final TypedArray t = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SelectDeviceTypeItem, 0, 0);
        // getIndexCount and getIndex visit only the attributes that were actually set, so unset
        // ones leave the layout's defaults.
        for (int i = 0, n = t.getIndexCount(); i < n; ++i) {
            int attr = t.getIndex(i);

            switch (attr) {
                case R.styleable.SelectDeviceTypeItem_device_type_description:
                    mDeviceTypeDescription.setText(t.getString(attr));
                    break;
                case R.styleable.SelectDeviceTypeItem_device_type_image:
                    Drawable drawable = t.getDrawable(attr);
                    // A null drawable keeps whatever image the layout already shows.
                    if (drawable != null) {
                        mDeviceTypeImage.setImageDrawable(drawable);
                    }
                    break;
                case R.styleable.SelectDeviceTypeItem_on_click:
                    // The listener goes on the inner item_layout, not on this widget.
                    setOnClickListener(context, attr, t, mLayout);
                    break;
            }
        }

        // Recycling hands the TypedArray back for reuse, so it must come after all reads.
        t.recycle();
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    private void setOnClickListener(Context context, int attr, final TypedArray t, View v) {
        // A restricted context may not run arbitrary code, so a method named in XML is refused.
        if (context.isRestricted()) {
            throw new IllegalStateException();
        }

        final String handlerName = t.getString(attr);

        // Without a handler name no listener is set and taps do nothing.
        if (handlerName != null) {
            v.setOnClickListener(new OnClickListener() {
                private Method mHandler;

                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {
                    // The method is resolved once and cached for later clicks; getMethod finds
                    // only public methods that take a single View.
                    if (mHandler == null) {
                        try {
                            mHandler = getContext().getClass().getMethod(handlerName, View.class);
                        } catch (NoSuchMethodException e) {
                            // A misspelled or missing handler fails at the first click, not at
                            // inflation.
                            throw new IllegalStateException("NoSuchMethodException");
                        }
                    }

                    try {
                        // Failures inside the handler surface as IllegalStateException carrying
                        // only their message.
                        mHandler.invoke(getContext(), v);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                }
            });
        }
    }
}
