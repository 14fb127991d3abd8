/*
 * Builds one settings row by inflating a shared layout and configuring it from XML attributes read
 * in the constructor. The row holds an icon, title, description, arrow, red dot, switch, loading
 * spinner and an extra container. settingMode 1 makes a switch row, where the arrow is hidden and
 * the switch shown; in any other mode the switch stays GONE. setLoadingState swaps the switch and
 * description for a spinner when loading is enabled. Click handling keeps two listeners: the
 * caller's, and a disabled one that by default toasts a no-network message. Whichever matches
 * mCurrentItemEnable is installed whenever the listener, the enabled flag or window attachment
 * changes.
 */
package com.ai.addxbase.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.belvovia.common.utils.SizeUtils;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.TintUtils;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.R;
import com.ai.addxbase.util.ToastUtils;

public class CommonSettingItemView extends LinearLayout {
    /**
     * Values for setLoadingState; only STATE_LOADING shows the spinner, and only when
     * loadingEnable is true.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public ImageView mArrow;
    public TextView mSettingDesc;
    View mClickView;
    ImageView mRedPointer;
    TextView mContentTextView;
    ImageView mTitleIcon;
    FrameLayout mfl_container;
    private SwitchCompat mSwitchItem;
    private int loadingState = STATE_NORMAL;
    private ProgressBar pbLoading;
    private final Drawable mIcon;
    private final int mIconTint;
    private final String mContentText;
    private final int mTextColor;
    private final String mDescText;
    private final int mDescColor;
    /**
     * Description size in px; -1 when the attribute is absent, in which case the layout's own size
     * is kept.
     */
    private final float mDescTextSize;
    private final boolean mShowArrow;
    /**
     * Arrow tint color; -1 means no tint is applied.
     */
    private int mArrowTint;
    /**
     * 1 selects switch mode; any other value, default 0, is a plain row.
     */
    private int mSettingMode;
    private boolean loadingEnable;

    public CommonSettingItemView(Context context) {
        this(context, null);
    }

    public CommonSettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All attributes are read before initView, because initView and assignViews use them. Content
     * and description colors fall back to a fixed default color.
     */
    public CommonSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ai.addxbase.R.styleable.CommonSettingItemView);
        mIcon = typedArray.getDrawable(com.ai.addxbase.R.styleable.CommonSettingItemView_iconSrc);
        mIconTint = typedArray.getColor(com.ai.addxbase.R.styleable.CommonSettingItemView_iconTint, 0);
        mContentText = typedArray.getString(com.ai.addxbase.R.styleable.CommonSettingItemView_contextText);
        mTextColor = typedArray.getColor(com.ai.addxbase.R.styleable.CommonSettingItemView_contentTextColor, 0xff2f3742);
        mDescText = typedArray.getString(com.ai.addxbase.R.styleable.CommonSettingItemView_descText);
        mDescColor = typedArray.getColor(com.ai.addxbase.R.styleable.CommonSettingItemView_descColor, 0xff2f3742);
        mDescTextSize = typedArray.getDimension(com.ai.addxbase.R.styleable.CommonSettingItemView_descTextSize, -1);
        mShowArrow = typedArray.getBoolean(com.ai.addxbase.R.styleable.CommonSettingItemView_showArrow, true);
        mSettingMode = typedArray.getInt(com.ai.addxbase.R.styleable.CommonSettingItemView_settingMode, 0);
        loadingEnable = typedArray.getBoolean(com.ai.addxbase.R.styleable.CommonSettingItemView_loadingEnable, false);
        mArrowTint = typedArray.getColor(com.ai.addxbase.R.styleable.CommonSettingItemView_arrowTint, -1);
        typedArray.recycle();
        initView();
    }

    private void assignViews() {
        mClickView = findViewById(R.id.v_clickview);
        mTitleIcon = findViewById(R.id.title_icon);
        mfl_container = findViewById(R.id.fl_container);
        mContentTextView = findViewById(R.id.content_text);
        // Caps the title width at the screen width.
        mContentTextView.setMaxWidth(SizeUtils.getScreenWidth(getContext()));
        mRedPointer = findViewById(R.id.red_pointer);
        mArrow = findViewById(R.id.iv_arrow);
        mSettingDesc = findViewById(R.id.setting_desc);
        mSwitchItem = findViewById(R.id.switch_item);
        pbLoading = findViewById(R.id.pb_loading);
        // Tints the spinner's indeterminate drawable with the theme color.
        pbLoading.setIndeterminateDrawable(TintUtils.tintDrawable(pbLoading.getIndeterminateDrawable(), getResources().getColor(R.color.theme_color)));
        if (mArrowTint != -1) {
            mArrow.setImageTintList(ColorStateList.valueOf(mArrowTint));
            mArrow.setBackgroundTintList(ColorStateList.valueOf(mArrowTint));
        }
        // Shown here in every case; setLoadingState, called next from initView, settles its real
        // visibility.
        pbLoading.setVisibility(VISIBLE);
    }

    private void initView() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(com.ai.addxbase.R.layout.item_common_setting, this);
        assignViews();
        setLoadingState(loadingState);
        // The arrow shows only outside switch mode and when showArrow, which defaults to true, is
        // set.
        boolean showArrow = mSettingMode != 1 && mShowArrow;
        mArrow.setVisibility(showArrow ? VISIBLE : GONE);
        setContentText(mContentText);
        mContentTextView.setTextColor(mTextColor);
        mSettingDesc.setTextColor(mDescColor);
        if (mDescTextSize > 0) {
            mSettingDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescTextSize);
        }
        mSettingDesc.setText(mDescText);
        // With no icon attribute the icon view is hidden.
        if (mIcon == null) {
            mTitleIcon.setVisibility(GONE);
        } else {
            if (mIconTint != 0) {
                // mutate() makes the tint change only this drawable instance, not others loaded
                // from the same resource.
                DrawableCompat.setTint(mIcon.mutate(), mIconTint);
            }
            mTitleIcon.setImageDrawable(mIcon);
        }
        mRedPointer.setVisibility(GONE);
    }

    public SwitchCompat getSwitchItem() {
        return mSwitchItem;
    }

    public boolean isLoadingEnable() {
        return loadingEnable;
    }

    public void setLoadingEnable(boolean loadingEnable) {
        this.loadingEnable = loadingEnable;
    }

    public void setRedPointVisible(int visible) {
        mRedPointer.setVisibility(visible);
    }

    /**
     * Both arguments are resource IDs: the color is resolved through getResources(), and the text
     * is a string resource.
     */
    public void setDescContent(int descText, int descTextColor) {
        mSettingDesc.setTextColor(getResources().getColor(descTextColor));
        mSettingDesc.setText(descText);
    }

    public void setDescContent(String descText, int descTextColor) {
        mSettingDesc.setTextColor(getResources().getColor(descTextColor));
        mSettingDesc.setText(descText);
    }

    public void setArrowVisible(int arrowVisible) {
        mArrow.setVisibility(arrowVisible);
    }

    public void setDescText(String descText) {
        mSettingDesc.setText(descText);
    }

    public void setDescText(int descText) {
        mSettingDesc.setText(descText);
    }


    /**
     * Capitalises the first letter; the SpannableString overload below shows its text as given.
     */
    public void setContentText(String contentText) {
        mContentTextView.setText(StringUtils.upperFirstLetter(contentText));
    }

    public void setContentText(SpannableString contentText) {
        mContentTextView.setText(contentText);
    }

    public String getDescText() {
        return mSettingDesc.getText().toString();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener) {
        mSwitchItem.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * Installs the given listener on the switch exactly as setOnCheckedChangeListener does.
     */
    public void setCheckNoEvent(CompoundButton.OnCheckedChangeListener checkNoEvent) {
        mSwitchItem.setOnCheckedChangeListener(checkNoEvent);
    }

    public boolean isSwitchCheck() {
        return isChecked();
    }

    public boolean isChecked() {
        return mSwitchItem.isChecked();
    }

    public void toggle() {
        mSwitchItem.toggle();
    }

    public void setSwitchCheck(boolean isCheck) {
        setChecked(isCheck);
    }

    public void setChecked(boolean isCheck) {
        mSwitchItem.setChecked(isCheck);
    }

    public SwitchCompat getSwitch() {
        return mSwitchItem;
    }

    /**
     * Unlike setItemEnable, this also dims the arrow and disables the switch itself, but leaves
     * the click listeners alone.
     */
    public void setSwitchEnable(boolean enable) {
        if (enable) {
            mSwitchItem.setEnabled(true);
            mContentTextView.setAlpha(1.0f);
            mSettingDesc.setAlpha(1.0f);
            mTitleIcon.setAlpha(1.0f);
            mArrow.setAlpha(1.0f);
        } else {
            mTitleIcon.setAlpha(0.3f);
            mArrow.setAlpha(0.3f);
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
            mSwitchItem.setEnabled(false);
        }
    }

    /**
     * Whether the row is enabled; this decides which of mClickListener and mDisableListener is
     * installed.
     */
    private boolean mCurrentItemEnable = true;

    public boolean getItemEnable() {
        return mCurrentItemEnable;
    }

    /**
     * Passing null also replaces the default toast listener. A disabled row then has no click
     * handler until another disabled listener is given.
     */
    public void setItemEnable(boolean enable) {
        setItemEnable(enable, null);
    }

    /**
     * Stores the disabled listener first, then sets the flag inside the condition. It installs the
     * matching listener directly on the superclass, going around this class's override.
     */
    public void setItemEnable(boolean enable, OnClickListener disableClickListener) {
        mDisableListener = disableClickListener;
        if ((mCurrentItemEnable = enable)) {
            super.setOnClickListener(mClickListener);
            mContentTextView.setAlpha(1.0f);
            mSettingDesc.setAlpha(1.0f);
            mTitleIcon.setAlpha(1.0f);

        } else {
            super.setOnClickListener(disableClickListener);
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
            mTitleIcon.setAlpha(0.3f);
        }
    }

    public ImageView getTitleIcon() {
        return mTitleIcon;
    }

    /**
     * Default disabled-click behaviour: a short toast with a device-configured no-network message.
     */
    private OnClickListener mDisableListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(com.ai.addxbase.R.string.no_network_cannot_set)
                    .configDevice());
        }
    };

    /**
     * Makes the extra container visible on first access, so callers adding children don't have to.
     */
    public FrameLayout getMll_container() {
        if (mfl_container.getVisibility() == GONE) {
            mfl_container.setVisibility(VISIBLE);
        }
        return mfl_container;
    }

    public void setItemColorGray(boolean isGray) {
        if (isGray) {
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
        } else {
            mContentTextView.setAlpha(1.0f);
            mSettingDesc.setAlpha(1.0f);
        }
    }

    /**
     * The caller's normal click listener, kept while the row is disabled so that enabling can put
     * it back.
     */
    private OnClickListener mClickListener;

    /**
     * Records the caller's listener unless it is the disabled listener itself, which would
     * otherwise overwrite the normal one. It then installs the listener that matches the current
     * enabled flag. Passing null clears the normal listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l == null || l != mDisableListener) {
            this.mClickListener = l;
        }
        if (mCurrentItemEnable) {
            super.setOnClickListener(mClickListener);
        } else {
            super.setOnClickListener(mDisableListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Puts back the listener that matches the current state, undoing the clear done on detach.
        super.setOnClickListener(mCurrentItemEnable ? mClickListener : mDisableListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the listener while detached, so the view holds no listener reference until it is
        // attached again.
        super.setOnClickListener(null);
        super.onDetachedFromWindow();
    }

    public void setSwitchItemVisibility(int visibility) {
        mSwitchItem.setVisibility(visibility);
    }

    public int getLoadingState() {
        return loadingState;
    }

    /**
     * In switch mode the hidden switch and description become INVISIBLE and keep their space, so
     * the row doesn't shift. In other modes the switch is GONE in both states. Without
     * loadingEnable, STATE_LOADING is stored but shows the same views as STATE_NORMAL.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        if (mSettingMode == 1) {
            if (loadingEnable && this.loadingState == STATE_LOADING) {
                pbLoading.setVisibility(VISIBLE);
                mSwitchItem.setVisibility(INVISIBLE);
                mSettingDesc.setVisibility(INVISIBLE);
            } else {
                mSwitchItem.setVisibility(VISIBLE);
                mSettingDesc.setVisibility(VISIBLE);
                pbLoading.setVisibility(GONE);
            }
        } else {
            if (loadingEnable && this.loadingState == STATE_LOADING) {
                pbLoading.setVisibility(VISIBLE);
                mSwitchItem.setVisibility(GONE);
                mSettingDesc.setVisibility(INVISIBLE);
            } else {
                mSwitchItem.setVisibility(GONE);
                mSettingDesc.setVisibility(VISIBLE);
                pbLoading.setVisibility(GONE);
            }
        }
    }

    /**
     * Tints the icon drawable in place; does nothing when no icon attribute was given.
     */
    public void setIconTint(int color) {
        if (mIcon != null) {
            DrawableCompat.setTint(mIcon, color);
        }
    }
}
