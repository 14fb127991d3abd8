/*
 * A settings-row widget that inflates a fixed layout holding an icon, title, subtitle,
 * description, arrow, switch, progress spinner and a click-blocking overlay, and configures them
 * from styled XML attributes read once in the constructor. The constructor reads the attributes,
 * then initView inflates the layout, assignViews looks up the children, and setLoadingState
 * decides whether the switch, the description or the spinner is visible. Clicks are routed through
 * the overridden setOnClickListener, which keeps the caller's listener in mClickListener and
 * installs either it or mDisableListener depending on mCurrentItemEnable. Most public methods
 * forward straight to child views, so they rely on the constructor having finished initView.
 */
package com.ai.a4xstandarddesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.belvovia.common.utils.TintUtils;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.R;
import com.ai.addxbase.util.ToastUtils;

public class SettingItemView extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_LOADING = 1;
    private final int mDescColor;
    /**
     * Mode 1 means a switch row: the arrow is forced hidden and the switch replaces the
     * description; any other value shows the description.
     */
    private final int mSettingMode;
    private final int mTextColor;
    public TextView mSettingDesc;
    public ImageView mArrow;
    FrameLayout mfl_container;
    ImageView mTitleIcon;
    TextView mContentTextView;
    TextView mSubContentTextView;
    ImageView mRedPointer;
    View mClickView;
    private final Drawable mIcon;
    private final String mContentText;
    private final String mSubContentText;
    private final String mDescText;
    private final boolean mShowArrow;
    private final int mSubTextColor;

    private SwitchCompat mSwitchItem;
    private final float mDescTextSize;
    private ProgressBar pbLoading;
    private int loadingState = STATE_NORMAL;
    /**
     * The caller's own listener, kept apart from the disable listener so that re-enabling the row
     * can reinstall it.
     */
    private OnClickListener mClickListener;
    private boolean loadingEnable;
    private boolean mCurrentItemEnable = true;
    /**
     * 0xFFFFFFFF is both the default and the "no tint" marker, so an sArrowTint of opaque white is
     * treated as unset and leaves the arrow untinted.
     */
    private int mArrowTint;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are copied into fields and the array is recycled before initView, which
        // reads only the fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        mIcon = typedArray.getDrawable(R.styleable.SettingItemView_sIconSrc);
        mContentText = typedArray.getString(R.styleable.SettingItemView_sContextText);
        mTextColor = typedArray.getColor(R.styleable.SettingItemView_sContextTextColor, 0xff2f3742);
        mSubContentText = typedArray.getString(R.styleable.SettingItemView_sSubContextText);
        mSubTextColor = typedArray.getColor(R.styleable.SettingItemView_sSubContextTextColor, 0xff2f3742);
        mDescText = typedArray.getString(R.styleable.SettingItemView_sDescText);
        mDescColor = typedArray.getColor(R.styleable.SettingItemView_sDescColor, 0xff2f3742);
        // -1 marks "not set"; initView applies the size only when it is positive, and getDimension
        // already returns pixels, hence COMPLEX_UNIT_PX there.
        mDescTextSize = typedArray.getDimension(R.styleable.SettingItemView_sDescTextSize, -1);
        mShowArrow = typedArray.getBoolean(R.styleable.SettingItemView_sShowArrow, true);
        mSettingMode = typedArray.getInt(R.styleable.SettingItemView_sSettingMode, 0);
        loadingEnable = typedArray.getBoolean(R.styleable.SettingItemView_sLoadingEnable, false);
        mArrowTint = typedArray.getColor(R.styleable.SettingItemView_sArrowTint, 0xFFFFFFFF);
        typedArray.recycle();
        initView();
    }

    /**
     * Default disabled-click action shows a short no-network toast; setItemEnable overwrites it
     * with whatever listener it is given, including null.
     */
    private View.OnClickListener mDisableListener =view -> ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.no_network_cannot_set).configDevice());

    private void assignViews() {
        mClickView = findViewById(R.id.v_clickview);
        mTitleIcon = findViewById(R.id.title_icon);
        mfl_container = findViewById(R.id.fl_container);
        mContentTextView = findViewById(R.id.content_text);
        mSubContentTextView = findViewById(R.id.sub_content_text);
        mRedPointer = findViewById(R.id.red_pointer);
        mArrow = findViewById(R.id.iv_arrow);
        mSettingDesc = findViewById(R.id.setting_desc);
        mSwitchItem = findViewById(R.id.switch_item);
        pbLoading = findViewById(R.id.pb_loading);
        // Tints the spinner's indeterminate drawable with the theme colour before the spinner is
        // ever shown.
        Drawable mDrawable = pbLoading.getIndeterminateDrawable();
        mDrawable = TintUtils.tintDrawable(mDrawable, getResources().getColor(R.color.theme_color));
        pbLoading.setIndeterminateDrawable(mDrawable);
        if (mArrowTint != 0xFFFFFFFF) {
            mArrow.setImageTintList(ColorStateList.valueOf(mArrowTint));
            mArrow.setBackgroundTintList(ColorStateList.valueOf(mArrowTint));
        }
        // The spinner is made visible here, but initView calls setLoadingState right afterwards,
        // which hides it again unless loading is enabled and the state is STATE_LOADING.
        pbLoading.setVisibility(VISIBLE);
    }


    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.a4x_standard_item_common_setting, this);
        assignViews();
        // Must run after assignViews because it touches the switch, description and spinner; with
        // the initial STATE_NORMAL it just applies the mode-1 or description layout.
        setLoadingState(loadingState);
        // Example: sSettingMode 1 with sShowArrow true still gives isShowArrow false, so the arrow
        // is GONE.
        boolean isShowArrow = mSettingMode != 1 && mShowArrow;
        mArrow.setVisibility(isShowArrow ? VISIBLE : GONE);
        mContentTextView.setText(mContentText);
        mContentTextView.setTextColor(mTextColor);
        checkContextViewShow(mContentTextView, mContentText);
        if (!TextUtils.isEmpty(mSubContentText)) {
            mSubContentTextView.setVisibility(View.VISIBLE);
        }
        mSubContentTextView.setText(mSubContentText);
        mSubContentTextView.setTextColor(mSubTextColor);
        // The final visibility comes from here: GONE when the subtitle is null or empty, otherwise
        // VISIBLE, so the check above only matters for non-empty text.
        checkContextViewShow(mSubContentTextView, mSubContentText);
        mSettingDesc.setTextColor(mDescColor);
        if (mDescTextSize > 0) {
            mSettingDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescTextSize);
        }
        mSettingDesc.setText(mDescText);

        // Without an icon the ImageView is GONE so it takes no space in the row.
        if (mIcon == null) {
            mTitleIcon.setVisibility(View.GONE);
        } else {
            mTitleIcon.setImageDrawable(mIcon);
        }
        mRedPointer.setVisibility(View.GONE);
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

    public void setRedPointVisible(int isVisible) {
        mRedPointer.setVisibility(isVisible);
    }

    /**
     * Both arguments are resource ids: s is a string resource and color a colour resource resolved
     * through getResources.
     */
    public void setDescContent(int s, int color) {
        mSettingDesc.setTextColor(getResources().getColor(color));
        mSettingDesc.setText(s);
    }

    public void setDescContent(String s, int color) {
        mSettingDesc.setTextColor(getResources().getColor(color));
        mSettingDesc.setText(s);
    }

    public void setArrowVisible(int isVisible) {
        mArrow.setVisibility(isVisible);
    }

    public void setDescText(String s) {
        mSettingDesc.setText(s);
    }

    public void setDescText(int stringId) {
        mSettingDesc.setText(stringId);
    }

    public void setContentText(String s) {
        mContentTextView.setText(s);
        checkContextViewShow(mContentTextView, s);
    }

    public void setContentText(SpannableString s) {
        mContentTextView.setText(s);
        checkContextViewShow(mContentTextView, s);
    }

    /**
     * Shared by the title and subtitle setters so that clearing the text also collapses the view
     * instead of leaving an empty gap.
     */
    private void checkContextViewShow(TextView textView, CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setSubContentText(String s) {
        mSubContentTextView.setText(s);
        checkContextViewShow(mSubContentTextView, s);
    }

    public void setSubContentText(SpannableString s) {
        mSubContentTextView.setText(s);
        checkContextViewShow(mSubContentTextView, s);
    }

    public String getDescText() {
        return mSettingDesc.getText().toString();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchItem.setOnCheckedChangeListener(listener);
    }

    /**
     * Replaces the switch's listener exactly as setOnCheckedChangeListener does.
     */
    public void setCheckNoEvent(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchItem.setOnCheckedChangeListener(listener);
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

    public void setSwitchCheck(boolean check) {
        setChecked(check);
    }

    public void setChecked(boolean check) {
        mSwitchItem.setChecked(check);
    }

    public SwitchCompat getSwitch() {
        return mSwitchItem;
    }

    /**
     * Affects only the switch's enabled state and the alpha of icon, title, description and arrow;
     * the subtitle is not dimmed and row click routing and mCurrentItemEnable are left unchanged.
     */
    public void setSwitchEnable(boolean isEnable) {
        if (isEnable) {
            mSwitchItem.setEnabled(true);
            mContentTextView.setAlpha(1f);
            mSettingDesc.setAlpha(1f);
            mTitleIcon.setAlpha(1f);
            mArrow.setAlpha(1f);
        } else {
            mTitleIcon.setAlpha(0.3f);
            mArrow.setAlpha(0.3f);
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
            mSwitchItem.setEnabled(false);
        }
    }

    public boolean getItemEnable() {
        return mCurrentItemEnable;
    }

    /**
     * Trace: mDisableListener becomes null, then setOnClickListener(null) sees null equal to
     * mDisableListener, keeps mClickListener and installs null, so a disabled row has no click
     * action until re-enabled.
     */
    public void setItemEnable(boolean enable) {

        setItemEnable(enable, null);
    }


    public void setItemEnable(boolean enable, OnClickListener onClickListener) {
        // Assigned before setOnClickListener is called so the override recognises this listener as
        // the disable listener and does not store it as mClickListener.
        mDisableListener=onClickListener;
        mCurrentItemEnable = enable;
        if (enable) {
            // Reinstalls the saved listener; the overlay is made INVISIBLE so it no longer
            // receives touches.
            setOnClickListener(mClickListener);
            mContentTextView.setAlpha(1f);
            mSettingDesc.setAlpha(1f);
            mTitleIcon.setAlpha(1f);
            mClickView.setVisibility(INVISIBLE);
        } else {
            setOnClickListener(onClickListener);
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
            mTitleIcon.setAlpha(0.3f);
            // Overlay view intercepts clicks while the item is disabled
            mClickView.setVisibility(VISIBLE);
            mClickView.setOnClickListener(onClickListener);
        }


    }

    public ImageView getTitleIcon() {
        return mTitleIcon;
    }

    /**
     * Getting the container also makes it visible, so callers adding custom content need no extra
     * visibility call.
     */
    public FrameLayout getMll_container() {
        if (mfl_container.getVisibility() == GONE) {
            mfl_container.setVisibility(VISIBLE);
        }
        return mfl_container;
    }

    /**
     * Changes only title and description alpha; click handling and the switch stay as they are.
     */
    public void setItemColorGray(boolean isGray) {
        if (isGray) {
            mContentTextView.setAlpha(0.3f);
            mSettingDesc.setAlpha(0.3f);
        } else {
            mContentTextView.setAlpha(1f);
            mSettingDesc.setAlpha(1f);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The disable listener is never saved as the caller's listener, so re-enabling restores
        // the real one.
        if(l!=mDisableListener)
            mClickListener =l;
        // Example: on a disabled row a caller setting listener L has L saved but still sees the
        // disable listener installed until setItemEnable(true) is called.
        if (mCurrentItemEnable) {
            super.setOnClickListener(mClickListener);
        }else {
            super.setOnClickListener(mDisableListener);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setSwitchItemVisibility(int isVisible) {
        mSwitchItem.setVisibility(isVisible);
    }

    /**
     * Returns the stored state even when loading is disabled and the spinner is therefore not
     * showing.
     */
    public int getLoadingState() {
        return loadingState;
    }

    /**
     * The state is always stored, but the spinner only appears when loadingEnable is true;
     * otherwise STATE_LOADING shows the normal layout.
     */
    public void setLoadingState(int state) {
        this.loadingState = state;
        if (loadingEnable && state == STATE_LOADING) {
            pbLoading.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the switch and description occupying their space,
            // so the row does not change size while loading.
            mSwitchItem.setVisibility(INVISIBLE);
            mSettingDesc.setVisibility(INVISIBLE);
        } else {
            // Setting mode 1 shows the switch instead of the description
            if (mSettingMode == 1) {
                mSwitchItem.setVisibility(View.VISIBLE);
                mSettingDesc.setVisibility(INVISIBLE);
                pbLoading.setVisibility(View.GONE);
            } else {
                mSwitchItem.setVisibility(INVISIBLE);
                mSettingDesc.setVisibility(VISIBLE);
                pbLoading.setVisibility(View.GONE);
            }
        }
    }
}
