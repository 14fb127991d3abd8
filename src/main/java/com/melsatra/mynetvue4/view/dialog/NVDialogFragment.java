/*
 * Builds and configures Android dialog fragments whose body is an inflated layout with fixed child
 * ids for a title, a message, an image, and positive, negative and neutral buttons. Static
 * factories create the fragment, set up an AlertDialog.Builder with a theme, inflate the layout
 * and fill in text. Chained setters then change that inflated view tree directly. When the
 * fragment is shown, onCreateDialog attaches the view to the builder and applies the outside-tap
 * and back-key flags gathered so far. onDismiss runs an optional callback and can finish the
 * hosting activity.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.NVStateButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("unused")
public class NVDialogFragment extends DialogFragment {
    private static final Logger LOG = LoggerFactory.getLogger(NVDialogFragment.class.getSimpleName());

    /**
     * Called when the positive button is tapped, after the optional dismiss has run; it takes no
     * arguments, so callers capture any state they need.
     */
    public static interface PositiveButtonClickListener {
        void onClick();
    }

    public static interface NegativeButtonClickListener {
        void onClick();
    }

    /**
     * Called from onDismiss after the framework's own handling, however the dialog was closed.
     */
    public static interface DismissCallback {
        void onDismiss();
    }

    /**
     * Holds the activity given to the init methods. Button setters use it to resolve color
     * resources, and onDismiss casts it back to Activity to finish it. The progress init methods
     * leave it null, so finishOnDismiss has no effect on those dialogs.
     */
    private Context mContext;
    /**
     * Created by a factory and only read in onCreateDialog. Because setTitle writes to it
     * directly, the title must be set before the dialog is shown.
     */
    private AlertDialog.Builder builder;
    /**
     * Every setter looks up child views by id in this tree, so setters must run after a factory
     * has inflated it. Ids that the chosen layout lacks make findViewById return null.
     */
    private View contentView;//view for content area
    /**
     * Defaults to true, but every button setter forces it to false. Calling
     * setCanceledOnTouchOutside after the button setters is the only way to turn it back on.
     */
    private boolean cancelOnClickOutside = true;
    /**
     * While this is false, onCreateDialog installs a key listener that swallows the back key, so
     * back does not cancel the dialog.
     */
    private boolean canceledOnBackPressed = false;
    private DismissCallback dismissCallback;
    /**
     * Read in onDismiss; finishing only happens when mContext was set by one of the non-progress
     * init paths.
     */
    private boolean mShouldFinishActivityOnDismiss = false;
    private boolean needFullScreen = false;

    public void setNeedFullScreen(boolean needFullScreen) {
        this.needFullScreen = needFullScreen;
    }

    /**
     * Uses the default image dialog layout; the two other init methods differ only in which layout
     * they inflate.
     */
    private void init(Activity activity, int style) {
        mContext = activity;
        builder = new AlertDialog.Builder(activity, style);
        contentView = activity.getLayoutInflater().inflate(R.layout.image_diaglog_view, null);
    }

    private void init(Activity activity, int style, int layout) {
        mContext = activity;
        builder = new AlertDialog.Builder(activity, style);
        contentView = activity.getLayoutInflater().inflate(layout, null);
    }

    private void initTransparentDialog(Activity activity, int style) {
        mContext = activity;
        builder = new AlertDialog.Builder(activity, style);
        contentView = activity.getLayoutInflater().inflate(R.layout.dialog_transparent, null);
    }

    /**
     * The URL starts loading as soon as the factory returns, before the dialog is shown. The
     * layout must contain the webwiew id, or the cast result is null and loadUrl fails.
     */
    public static NVDialogFragment newUpdateDialogInstance(Activity activity,String url) {
        LOG.debug("newUpdateDialogInstance");
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.init(activity, AlertDialog.THEME_HOLO_LIGHT, R.layout.update_dialog);
        WebView mwebview = (WebView) dialog.contentView.findViewById(R.id.webwiew);
        mwebview.loadUrl(url);
        return dialog;
    }

    /**
     * Concatenating with an empty string turns a null title or message into the literal text
     * "null" instead of failing.
     */
    public static NVDialogFragment newUpdateAppDialogInstance(
            Activity activity, String title, String msg) {
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.init(activity, AlertDialog.THEME_HOLO_LIGHT, R.layout.update_layout);
        TextView tipsMsg = (TextView) dialog.contentView.findViewById(R.id.tips);
        TextView titleMsg = (TextView) dialog.contentView.findViewById(R.id.title_tv);
        tipsMsg.setText(msg + "");
        titleMsg.setText(title + "");
        return dialog;
    }

    /**
     * The caller's third argument is passed as the layout resource to inflate, while the theme is
     * fixed to AgreementDialogStyle. The inflated layout must contain the webwiew id.
     */
    public static NVDialogFragment newWebViewDialogInstance(Activity activity, String url, int style) {
        LOG.debug("new webview Instance");
        NVDialogFragment dialog = newInstanceWithStyle(activity, R.style.AgreementDialogStyle,style);
        WebView mwebview = (WebView) dialog.contentView.findViewById(R.id.webwiew);
        mwebview.loadUrl(url);
        return dialog;
    }

    public static NVDialogFragment newInstance(Activity activity) {
        return newInstanceWithStyle(activity, R.style.CommonDialogStyle);
    }

    public static NVDialogFragment newInstanceNoMinWidth(Activity activity) {
        return newInstanceWithStyle(activity, R.style.NVDialogNoMinWidth);
    }

    /**
     * Uses a transparent layout and theme, and skips the default image dialog layout.
     */
    public static NVDialogFragment newNoMinWidthTransparentInstance(Activity activity) {
        NVDialogFragment dialogFragment = new NVDialogFragment();
        dialogFragment.initTransparentDialog(activity,R.style.NVDialogNoMinWidthTransparent);
        return dialogFragment;
    }

    public static NVDialogFragment newInstanceWithStyle(Activity activity, int style) {
        LOG.debug("newInstanceWithStyle");
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.init(activity, style);
        return dialog;
    }

    public static NVDialogFragment newInstanceWithStyle(Activity activity, int style,int layout) {
        LOG.debug("newInstanceWithStyle");
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.init(activity, style,layout);
        return dialog;
    }

    /**
     * The gravity applies only to the message text. The default layout must therefore provide the
     * content and content_title ids that setMessage reads.
     */
    public static NVDialogFragment newInstance(Activity activity, int gravity, String message) {
        NVDialogFragment dialogFragment = newInstance(activity);
        dialogFragment.setMessage(message, gravity);
        return dialogFragment;
    }

    /**
     * Builds with no title, which hides the title view, then sets the message a second time with
     * center gravity. The second call leaves the dark grey color from the first call in place,
     * because a color of 0 keeps the current color.
     */
    public static NVDialogFragment newInstance(Activity activity, String message) {
        NVDialogFragment dialogFragment = NVDialogFragment.newInstanceWithStyleAndLayout(
                activity,
                null,
                message
        );
        dialogFragment.setMessage(message, Gravity.CENTER);
        return dialogFragment;
    }

    /**
     * The resource-id overloads are chosen, so 0 for the title becomes a null title, and the
     * message id is resolved once by the factory and again here.
     */
    public static NVDialogFragment newInstance(Activity activity, int message) {
        NVDialogFragment dialogFragment = NVDialogFragment.newInstanceWithStyleAndLayout(
                activity,
                0,
                message
        );
        dialogFragment.setMessage(activity.getString(message), Gravity.CENTER);
        return dialogFragment;
    }

    /**
     * The factory runs with titleRes and messageRes both 0, which gives null text. setMessage
     * therefore hides the message and adds a bottom margin to the title, and setContentTitle(null)
     * hides the title and adds a top margin to the message. A non-null title is then set again,
     * which makes the title visible.
     */
    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity, String title) {
        NVDialogFragment dialogFragment = NVDialogFragment.newInstanceWithStyleAndLayout(
                activity,
                0,
                0,
                R.style.CommonDialogStyle,
                R.layout.add_device_image_diaglog_view
        );
        if (title != null) {
            dialogFragment.setContentTitle(title);
        }
        return dialogFragment;
    }

    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity, String title, String message) {
        return NVDialogFragment.newInstanceWithStyleAndLayout(activity, title, message, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view);
    }

    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity, int titleRes) {
        return NVDialogFragment.newInstanceWithStyleAndLayout(activity, titleRes, 0, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view);
    }

    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity, int titleRes, int messageRes) {
        return NVDialogFragment.newInstanceWithStyleAndLayout(activity, titleRes, messageRes, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view);
    }

    /**
     * A resource id of 0 stands for no text and becomes null. For example, (activity, R.string.x,
     * 0, ...) gives a title with a hidden message.
     */
    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity,
                                                                 @StringRes int titleRes,
                                                                 @StringRes int messageRes,
                                                                 @StyleRes int style,
                                                                 @LayoutRes int layout) {
        return NVDialogFragment.newInstanceWithStyleAndLayout(
                activity,
                titleRes != 0 ? activity.getString(titleRes) : null,
                messageRes != 0 ? activity.getString(messageRes) : null,
                style,
                layout
        );
    }

    /**
     * Here the color is already resolved to an ARGB value, unlike the button setters, which take a
     * color resource id. The message is set before the title, so each empty value hides its view
     * and adds spacing to the other.
     */
    public static NVDialogFragment newInstanceWithStyleAndLayout(Activity activity, String title, String message, @StyleRes int style, @LayoutRes int layout) {
        NVDialogFragment dialogFragment = newInstanceWithStyle(activity, style, layout);
        dialogFragment.setMessage(message, Gravity.CENTER, activity.getResources().getColor(R.color.nv_ued_dark_grey));
        dialogFragment.setContentTitle(title);
        return dialogFragment;
    }

    /**
     * Uses the default image dialog layout, shows the given drawable in image_content, and then
     * sets a centered message.
     */
    public static NVDialogFragment newInstance(Activity activity, String message, int resId) {
        NVDialogFragment dialogFragment = newInstance(activity);
        dialogFragment.setImageContent(resId);
        dialogFragment.setMessage(message, Gravity.CENTER);
        return dialogFragment;
    }

    /**
     * The width and height go straight into the image's layout params, so they are in pixels, not
     * dp.
     */
    public static NVDialogFragment newInstance(Activity activity, String message, int resId, int width, int height) {
        NVDialogFragment dialogFragment = newInstance(activity);
        dialogFragment.setImageContent(resId, width, height);
        dialogFragment.setMessage(message, Gravity.CENTER);
        return dialogFragment;
    }

    /**
     * Delegates to the black progress variant, with outside taps allowed to cancel; back stays
     * blocked because canceledOnBackPressed is left false.
     */
    public static NVDialogFragment newProgressDialog(Activity activity) {
        return NVDialogFragment.newProgressDialogBlack(activity, true);
    }

    public static NVDialogFragment newProgressDialogBlack(Activity activity) {
        return NVDialogFragment.newProgressDialogBlack(activity, true);
    }

    /**
     * Unlike the black variant, this one allows the back key to cancel the dialog.
     */
    public static NVDialogFragment newProgressDialog(Activity activity, boolean cancelOnClickOutside) {
        LOG.debug("newProgressDialog");
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.initProgressDialog(activity, cancelOnClickOutside);
        dialog.setCanceledOnBackPressed(true);
        return dialog;
    }


    public static NVDialogFragment newProgressDialogBlack(Activity activity, boolean cancelOnClickOutside) {
        LOG.debug("newProgressDialogBlack");
        NVDialogFragment dialog = new NVDialogFragment();
        dialog.initProgressDialogBlack(activity, cancelOnClickOutside);
        return dialog;
    }

    private int width;

    public NVDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    private int height;

    public NVDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    private int gravity;

    public NVDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * The theme and layout are fixed, and mContext is not set, so color-resolving button setters
     * and finishOnDismiss depend on it being null here.
     */
    private void initProgressDialog(Activity activity, boolean cancelOnClickOutside) {
        builder = new AlertDialog.Builder(activity, R.style.NVDialogNoMinWidth);
        contentView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        this.cancelOnClickOutside = cancelOnClickOutside;
    }

    /**
     * The progress_loading view is filled with a drawable that NVUtils.getStatusDrawable builds
     * from the loading resource. The layout must provide that id as a GifImageView.
     */
    private void initProgressDialogBlack(Activity activity, boolean cancelOnClickOutside) {
        builder = new AlertDialog.Builder(activity, R.style.CommonProgressStyle);
        contentView = activity.getLayoutInflater().inflate(R.layout.progress_dialog_black, null);
        GifImageView progressLoading = (GifImageView) contentView.findViewById(R.id.progress_loading);
        progressLoading.setImageDrawable(NVUtils.getStatusDrawable(activity, R.drawable.loading, 10000));
        this.cancelOnClickOutside = cancelOnClickOutside;
    }

    /**
     * image_content is looked up twice; the second lookup only switches its visibility on.
     */
    private void setImageContent(int resId) {
        ((ImageView) contentView.findViewById(R.id.image_content)).setImageResource(resId);
        contentView.findViewById(R.id.image_content).setVisibility(View.VISIBLE);
    }

    private void setImageContent(int resId, int width, int height) {
        ImageView imageView = (ImageView) contentView.findViewById(R.id.image_content);
        imageView.setImageResource(resId);
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        contentView.findViewById(R.id.image_content).setVisibility(View.VISIBLE);
    }

    /**
     * Chainable; the activity is finished in onDismiss after the dismiss callback runs.
     */
    public NVDialogFragment finishOnDismiss(boolean finishActivityOnDismiss) {
        mShouldFinishActivityOnDismiss = finishActivityOnDismiss;
        return this;
    }

    /**
     * The null check lets this be called on layouts that have no btn_layout.
     */
    public NVDialogFragment hideBtnLayout() {
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.btn_layout);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Swaps the content_view placeholder for the caller's view at the same position; this requires
     * the layout to have a content_view id.
     */
    public NVDialogFragment setContentView(View content) {
        replaceView(contentView.findViewById(R.id.content_view), content);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The new view is removed from this parent first, so passing a view that is already a child
     * here does not add it twice. If oldView has no parent, nothing changes and newView is not
     * added.
     */
    private void replaceView(View oldView, View newView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(oldView);
        parent.removeView(oldView);
        parent.removeView(newView);
        parent.addView(newView, index);
    }

    /**
     * A color of 0 keeps whatever text color the layout already gives the message.
     */
    public NVDialogFragment setMessage(String message, int gravity) {
        setMessage(message, gravity, 0);
        return this;
    }

    /**
     * An empty or null message hides the content view and moves the spacing onto the title's
     * bottom margin. This assumes the title sits in a LinearLayout. Otherwise the text and gravity
     * are set, and the color is applied only when it is non-zero.
     */
    public NVDialogFragment setMessage(String message, int gravity, int color) {
        TextView content = (TextView) contentView.findViewById(R.id.content);
        TextView contentTitle = (TextView) contentView.findViewById(R.id.content_title);
        if (TextUtils.isEmpty(message)) {
            content.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentTitle.getLayoutParams();
            params.bottomMargin = (int) contentView.getResources().getDimension(R.dimen.dialog_margin_vertical);
            contentTitle.setLayoutParams(params);
        } else {
            content.setText(message);
            content.setGravity(gravity);
            if (color != 0) {
                ((TextView) contentView.findViewById(R.id.content)).setTextColor(color);
            }
        }
        return this;
    }

    /**
     * The mirror of setMessage. An empty title hides the title view and gives the message a top
     * margin, and a non-empty title is made visible in case an earlier call hid it.
     */
    public NVDialogFragment setContentTitle(String contentTitle) {
        TextView content = (TextView) contentView.findViewById(R.id.content);
        TextView title = (TextView) contentView.findViewById(R.id.content_title);
        if (TextUtils.isEmpty(contentTitle)) {
            title.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            params.topMargin = (int) contentView.getResources().getDimension(R.dimen.dialog_margin_vertical);
            content.setLayoutParams(params);
        } else if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(contentTitle);
        }
        return this;
    }

    /**
     * Dismissal is controlled by isDismiss, and the color is fixed to nvGreen.
     */
    public NVDialogFragment setPositiveBtnDissmiss(int positiveBtnTextRes, final PositiveButtonClickListener positiveBtnListener, boolean isDismiss){
        return setPositiveBtn(positiveBtnTextRes,R.color.nvGreen,positiveBtnListener,isDismiss);
    }

    public NVDialogFragment setPositiveBtn(int positiveBtnTextRes, final PositiveButtonClickListener positiveBtnListener) {
        return setPositiveBtn(positiveBtnTextRes, R.color.nvGreen, positiveBtnListener, true);
    }

    /**
     * Attaches an enable-state controller to the NVStateButton; tapping always dismisses first.
     */
    public NVDialogFragment setPositiveBtn(int res, PositiveButtonClickListener positiveBtnListener, NVStateButton.EnableStateController enableStateController) {
        return setPositiveBtn(res, R.color.nvGreen, positiveBtnListener,true,enableStateController);
    }

    public NVDialogFragment setPositiveBtn(String positiveBtnText) {
        return setPositiveBtn(positiveBtnText, R.color.nvGreen, null, true, null);
    }

    public NVDialogFragment setPositiveBtn(String positiveBtnText, PositiveButtonClickListener positiveBtnListener) {
        return setPositiveBtn(positiveBtnText, true, positiveBtnListener);
    }

    public NVDialogFragment setPositiveBtn(String positiveBtnText, boolean dismiss, PositiveButtonClickListener positiveBtnListener) {
        return setPositiveBtn(positiveBtnText, R.color.nvGreen, positiveBtnListener, dismiss, null);
    }

    /**
     * The listener is itself dismiss(), so a tap closes the dialog even when needDismiss is false.
     */
    public NVDialogFragment setPositiveBtn(int res, boolean needDismiss) {
        return setPositiveBtn(res, R.color.nvGreen, () -> dismiss(),needDismiss);
    }

    public NVDialogFragment setPositiveBtn(int res) {
        return setPositiveBtn(res, R.color.nvGreen, () -> dismiss(),true);
    }

    public NVDialogFragment setPositiveBtn(int res, int color, PositiveButtonClickListener positiveBtnListener) {
        return setPositiveBtn(res, color, positiveBtnListener, null);
    }

    public NVDialogFragment setPositiveBtn(int res, int color, NVStateButton.EnableStateController enableStateController) {
        return setPositiveBtn(res, color, null, true, enableStateController);
    }

    public NVDialogFragment setPositiveBtn(int res, int color, PositiveButtonClickListener positiveBtnListener, NVStateButton.EnableStateController enableStateController) {
        return setPositiveBtn(res, color, positiveBtnListener, true, enableStateController);
    }

    public NVDialogFragment setPositiveBtn(int res, int color, PositiveButtonClickListener positiveBtnListener, boolean dismiss) {
        return setPositiveBtn(res, color, positiveBtnListener, dismiss, null);
    }

    /**
     * The most general int variant. A null positive_btn leaves everything unchanged, including
     * cancelOnClickOutside. Color and text are applied only when non-zero and only to an
     * NVStateButton; a plain view gets just visibility and the click handler.
     */
    public NVDialogFragment setPositiveBtn(int res, int color, PositiveButtonClickListener positiveBtnListener, boolean dismiss, NVStateButton.EnableStateController enableStateController) {
        View positiveBtn = contentView.findViewById(R.id.positive_btn);
        if (positiveBtn == null) {
            return this;
        }
        if (positiveBtn instanceof NVStateButton) {
            if (color != 0) {
                ((NVStateButton) positiveBtn).setNormalBackgroundColor(ContextCompat.getColor(mContext, color));
            }
            if (res != 0) {
                ((NVStateButton) positiveBtn).setText(res);
            }
            ((NVStateButton) positiveBtn).setEnableStateController(enableStateController);
        }
        // Showing a button disables cancel-on-outside-tap, so the dialog ends only through a
        // button or the back key.
        cancelOnClickOutside = false;
        positiveBtn.setVisibility(View.VISIBLE);
        // On tap, the dismiss transaction is run synchronously before the listener. A listener
        // that shows another dialog or queries the fragment manager then sees this one already
        // removed.
        positiveBtn.setOnClickListener( view -> {
            if (dismiss) {
                dismiss();
                getFragmentManager().executePendingTransactions();
            }
            if (positiveBtnListener != null) {
                positiveBtnListener.onClick();
            }
        });
        return this;
    }

    /**
     * Replaces only the click handler; it neither shows the button nor changes
     * cancelOnClickOutside.
     */
    public NVDialogFragment setPositiveBtnClickListener(PositiveButtonClickListener positiveBtnListener) {
        return setPositiveBtnClickListener(positiveBtnListener, true);
    }

    /**
     * Casts positive_btn to NVStateButton without a null check, so the layout must provide it.
     */
    public NVDialogFragment setPositiveBtnClickListener(PositiveButtonClickListener positiveBtnListener, boolean dismiss) {
        NVStateButton positiveBtn = (NVStateButton) contentView.findViewById(R.id.positive_btn);
                positiveBtn.setOnClickListener(view -> {
                if (dismiss) {
                    dismiss();
                    getFragmentManager().executePendingTransactions();
                }
                if (positiveBtnListener != null) {
                    positiveBtnListener.onClick();
                }
            }
        );
        return this;
    }

    /**
     * Unlike the int variants, the color is always resolved through mContext, and the button must
     * exist as an NVStateButton. The text is set as given, even if null.
     */
    public NVDialogFragment setPositiveBtn(String positiveBtnText, int color, final PositiveButtonClickListener positiveBtnListener, final boolean dismiss, NVStateButton.EnableStateController stateController) {
        NVStateButton positiveBtn = (NVStateButton) contentView.findViewById(R.id.positive_btn);
        positiveBtn.setNormalBackgroundColor(ContextCompat.getColor(mContext, color));

        cancelOnClickOutside = false;
        positiveBtn.setVisibility(View.VISIBLE);
        positiveBtn.setText(positiveBtnText);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismiss) {
                    dismiss();
                    getFragmentManager().executePendingTransactions();
                }
                if (positiveBtnListener != null) {
                    positiveBtnListener.onClick();
                }
            }
        });
        positiveBtn.setEnableStateController(stateController);
        return this;
    }

    /**
     * Must be called after any button setter to have effect, because those setters overwrite the
     * flag with false.
     */
    public NVDialogFragment setCanceledOnTouchOutside(boolean cancelOnClickOutside) {
        this.cancelOnClickOutside = cancelOnClickOutside;
        return this;
    }

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown.
     */
    public NVDialogFragment setCanceledOnBackPressed(boolean canceledOnBackPressed) {
        this.canceledOnBackPressed = canceledOnBackPressed;
        return this;
    }

    /**
     * Defaults to the nvNormalGray color resource and dismisses on tap.
     */
    public NVDialogFragment setNegativeBtn(int negativeBtnTextRes, final NegativeButtonClickListener negativeBtnListener) {
        return setNegativeBtn(negativeBtnTextRes, R.color.nvNormalGray, negativeBtnListener);
    }

    /**
     * The color argument is a string resource id whose text Color.parseColor turns into ARGB, for
     * example "#FF00FF00". Only shape, gradient and plain color backgrounds are recolored; any
     * other drawable type is left unchanged.
     */
    private void setBackgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(view.getResources().getString(color)));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor(view.getResources().getString(color)));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(Color.parseColor(view.getResources().getString(color)));
        }
    }

    public NVDialogFragment setNegativeBtn(int negativeBtnTextRes, int color, final NegativeButtonClickListener negativeBtnListener) {
        return setNegativeBtn(negativeBtnTextRes, color, negativeBtnListener, true);
    }

    /**
     * Follows the same pattern as the int positive variant: it returns early when negative_btn is
     * missing, skips a color or text of 0, and turns off cancel-on-outside-tap.
     */
    public NVDialogFragment setNegativeBtn(int negativeBtnTextRes, int color, final NegativeButtonClickListener negativeBtnListener, final boolean isDismiss) {
        NVStateButton negativeBtn = (NVStateButton) contentView.findViewById(R.id.negative_btn);
        if (negativeBtn == null) {
            return this;
        }
        if (color != 0) {
            negativeBtn.setNormalBackgroundColor(ContextCompat.getColor(mContext, color));
        }
        cancelOnClickOutside = false;
        negativeBtn.setVisibility(View.VISIBLE);
        if (negativeBtnTextRes != 0) {
            negativeBtn.setText(negativeBtnTextRes);
        }
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDismiss) {
                    dismiss();
                    getFragmentManager().executePendingTransactions();
                }
                if (negativeBtnListener != null) {
                    negativeBtnListener.onClick();
                }
            }
        });
        return this;
    }

    /**
     * Resolves the text through the inflated view's resources and dismisses on tap without a
     * listener.
     */
    public NVDialogFragment setNeutralButton(int buttonTextRes) {
        return setNeutralButton(contentView.getResources().getString(buttonTextRes));
    }

    public NVDialogFragment setNeutralButton(String buttonText) {
        return setNeutralButton(buttonText, null, true);
    }

    public NVDialogFragment setNeutralButton(int buttonTextRes, final View.OnClickListener listener) {
        return setNeutralButton(buttonTextRes, listener, true);
    }

    public NVDialogFragment setNeutralButton(int buttonTextRes, final View.OnClickListener listener, final boolean dismissWhenClick) {
        return setNeutralButton(contentView.getResources().getString(buttonTextRes), listener, dismissWhenClick);
    }

    /**
     * Unlike the other buttons, this runs the pending fragment transactions even when no dismiss
     * was requested. The listener receives the clicked view, and the layout must provide
     * neutral_btn as an NVStateButton.
     */
    public NVDialogFragment setNeutralButton(String buttonText, final View.OnClickListener listener, final boolean dismissWhenClick) {
        NVStateButton neutralBtn = (NVStateButton) contentView.findViewById(R.id.neutral_btn);
        cancelOnClickOutside = false;
        neutralBtn.setVisibility(View.VISIBLE);
        neutralBtn.setText(buttonText);
        neutralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissWhenClick) {
                    dismiss();
                }
                getFragmentManager().executePendingTransactions();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        return this;
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public NVDialogFragment setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    /**
     * Sets the AlertDialog's own title area, separate from the content_title view in the inflated
     * layout.
     */
    public NVDialogFragment setTitle(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    /**
     * Uses the DialogFragment cancelable flag. When it is false, the framework ignores back and
     * outside taps whatever the two local flags say.
     */
    public NVDialogFragment setDialogCancelable(boolean flag) {
        setCancelable(flag);
        return this;
    }

    /**
     * Fields are only set by the static factories, so a fragment created any other way has no
     * builder. In that case showsDialog is switched off and null is returned, so the framework
     * does not try to show a dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null || contentView == null) {
            super.setShowsDialog(false);
            return null;
        }
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves the inflated layout's own background as the only
        // visible one.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(cancelOnClickOutside);
        if (!canceledOnBackPressed) {
            // Returning true for every back-key event, both down and up, consumes it, so the
            // dialog cannot be cancelled by back. Other keys return false and are handled
            // normally.
            dialog.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        if (mShouldFinishActivityOnDismiss && mContext != null) {
            try {
                ((Activity)mContext).finish();
            } catch (final Exception e) {
                // Any failure while finishing is logged together with the flag and the fragment
                // tag, instead of being thrown out of onDismiss.
                LOG.error("finishOnDismiss:{}, tag:{}, err:{}",
                        mShouldFinishActivityOnDismiss, getTag(), Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
