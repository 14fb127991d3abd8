/*
 * A full-width, focusable popup that shows one tip string over a half-transparent black
 * background. A touch released above the top edge of the pop_layout child closes it. The
 * constructor only builds the window; callers still show it with the usual PopupWindow show
 * methods.
 */
package com.melsatra.mynetvue4.ui.adddev2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;

public class TipsPopupWindows extends PopupWindow {

    private View mTipsView;

    BaseActivity activity;

    @SuppressLint("InflateParams")
    public TipsPopupWindows(BaseActivity activity, String aboutTips) {
        super(activity);

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout params are not applied; the window's
        // width and height are set below instead.
        mTipsView = inflater.inflate(R.layout.view_popupwindow_tips,
                null);

        // 设置TipsPopupWindows的View
        this.setContentView(mTipsView);

        TextView tv_about = (TextView) mTipsView.findViewById(R.id.tips_tv);

        tv_about.setText(aboutTips);

        // 设置TipsPopupWindows弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置TipsPopupWindows弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置TipsPopupWindows弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置TipsPopupWindows弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mTipsView触摸监听器
        mTipsView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Read on every touch because the child's position is known only after layout.
                int height = mTipsView.findViewById(R.id.pop_layout)
                        .getTop();

                int y = (int) event.getY();
                // Only the release is checked, so a press that starts inside and ends above the
                // edge still dismisses.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with pop_layout's top at 300 px, a release at y=120 dismisses, one
                    // at y=450 keeps the popup open.
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // 点击其他的地方取消popupwindow
        mTipsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
