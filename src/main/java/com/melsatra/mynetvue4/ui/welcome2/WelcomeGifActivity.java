/*
 * Runs the welcome screen that appears before login or registration. onCreate drops the user
 * component, binds the layout and asks AppFeatures for the page settings. In the callback it picks
 * the Lottie or static logo and shows or hides the shop URL and the OAuth row. It then centres the
 * logo, parks the button container below the screen and starts the logo animation. When that ends,
 * or at once without Lottie, a ValueAnimator slides the logo up and the buttons in. Click handlers
 * open the login, register, OAuth and buy flows, and a debug helper follows resume, pause,
 * activity results and backDoor taps.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout.LayoutParams;

import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.welcome2.ActivityWelcomeAnimationBinding;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import javax.inject.Inject;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelcomeGifActivity extends BaseActivity {
    private final static Logger LOG = LoggerFactory.getLogger("WelcomeGifActivity");

    /**
     * Length in milliseconds of the logo and button slide.
     */
    private final static int  SCROLL_DURATION               = 1000;
    /**
     * Top of the animator's integer range, not frames per second: the value runs 0 to 300 over
     * SCROLL_DURATION, and the listener divides each distance into this many steps.
     */
    private final static int  FRAME_RATE                    = 300;

    private ActivityWelcomeAnimationBinding binding;
    /**
     * Set only when the slide starts; onDestroy cancels it so the update listener stops moving
     * views of a finished activity.
     */
    private ValueAnimator animator;
    /**
     * Set by onAppComponentBuilt through the generated injector; checkSupportWeChat falls back to
     * OAuthManagerImpl.getInstance if it is still null.
     */
    @Inject OAuthManager oAuthManager;
    /**
     * Created inside the welcome-page callback and null until then, so every use checks for null
     * first.
     */
    private NvUIDebugServiceHelper debugServiceHelper;

    public static void startAndClearTask(Context context) {
        Logger logger = LoggerFactory.getLogger("WelcomeGifActivity");
        logger.info("start WelcomeGifActivity clear top");
        Intent intent = new Intent(context, WelcomeGifActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen and is required by
        // CLEAR_TASK, which removes every activity already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the application's user component each time this screen is created, before the
        // layout is bound.
        NVApplication.get(this).clearUserComponent();
        binding = (ActivityWelcomeAnimationBinding) ActivityUtils.bindContentView(this, R.layout.activity_welcome_animation);
        // The lambda implements a Kotlin function type, which is why it must return Unit.INSTANCE.
        AppFeatures.INSTANCE.configureWelcomePage((isShopURLVisible, oauthVisible, lottieSupported, bgAnimationSupported, logoAnimConfig) -> {
            binding.setIsShopURLVisible(isShopURLVisible);

            binding.lottie.setVisibility(lottieSupported ? View.VISIBLE : View.GONE);
            binding.logoImageStatic.setVisibility(lottieSupported ? View.GONE : View.VISIBLE);

            if (oauthVisible) {
                checkSupportWeChat();
            }
            binding.oauthLayout.setVisibility(oauthVisible ? View.VISIBLE : View.GONE);

            // Must run before showLogoAnimation, because AnimatorListener reads these topMargins
            // as the start points of the slide.
            initPosition();
            showLogoAnimation(lottieSupported, bgAnimationSupported, logoAnimConfig);
            if (bgAnimationSupported) {
                showBackgroundAnimation();
            }

            debugServiceHelper = new NvUIDebugServiceHelper(this);

            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (debugServiceHelper != null) {
            debugServiceHelper.resumeLoading(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (debugServiceHelper != null) {
            debugServiceHelper.release(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (debugServiceHelper != null) {
            debugServiceHelper.checkPermissionResult(this, requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the WeChat button, its holder and wechatCenterView only when the OAuth manager reports
     * WeChat as available, and hides all three otherwise.
     */
    private void checkSupportWeChat() {
        if (oAuthManager == null) {
            oAuthManager = OAuthManagerImpl.getInstance(this);
        }
        boolean isWeChatAvailable = oAuthManager.isWeChatAvailable();
        binding.wechatIm.setVisibility(isWeChatAvailable ? View.VISIBLE : View.GONE);
        // Its name lies under it in the same holder, so both come and go together.
        ((View) binding.wechatIm.getParent()).setVisibility(isWeChatAvailable ? View.VISIBLE : View.GONE);
        binding.wechatCenterView.setVisibility(isWeChatAvailable ? View.VISIBLE : View.GONE);
    }

    private void initPosition() {
        int screenHeight = NVUtils.getScreenHeight(this);
        LayoutParams buttonsContainerLayoutParams = (LayoutParams) binding.buttonsContainer.getLayoutParams();
        // The offset puts the buttons' top 1000 px below the screen's bottom edge, so they start
        // fully off screen and slide up.
        buttonsContainerLayoutParams.topMargin = screenHeight + AnimatorListener.SCREEN_HEIGHT_OFFSET;
        binding.buttonsContainer.setLayoutParams(buttonsContainerLayoutParams);

        LayoutParams logoImageContainerLayoutParams = (LayoutParams) binding.logoImageContainer.getLayoutParams();
        // Centres the logo vertically: with a 2000 px screen and a 400 px Lottie height the top
        // margin is 800.
        logoImageContainerLayoutParams.topMargin =
                (int) (screenHeight - getResources().getDimension(R.dimen.welcome_lottie_height))/2;
        binding.logoImageContainer.setLayoutParams(logoImageContainerLayoutParams);
    }

    private void showLogoAnimation(boolean isLottieSupported, boolean bgAnimationSupported, String logoAnimConfig) {
        LOG.debug("isLottieSupported:{}, bgAnimationSupported:{}, logoMarginTopRatio:{}",
                isLottieSupported, bgAnimationSupported, logoAnimConfig);
        // Without the Lottie animation, the slide starts at once. Otherwise it waits for the Lottie
        // animation to end.
        if (!isLottieSupported) {
            showBottomLayoutAnimator(binding.logoImageContainer, binding.buttonsContainer, logoAnimConfig);
            return;
        }
        // Each time the Lottie animation ends, the listener starts a new slide and replaces the
        // animator field.
        binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showBottomLayoutAnimator(binding.logoImageContainer, binding.buttonsContainer, logoAnimConfig);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void weChatClick(View v) {
        LoginOAuthActivity.start(this, OAUTH_PLATFORM.WECHAT);
    }

    public void facebookClick(View v) {
        LoginOAuthActivity.start(this, OAUTH_PLATFORM.FACEBOOK);
    }

    public void onBuy(View v) {
        WebViewUtils.buyDevice(this, "login-page");
    }

    public void loginClick(View v) {
        Login2Activity.start(this);
    }

    public void rigisterClick(View v) {
        Register2Activity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when neither the slide nor the Lottie listener has started an animation yet.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void showBackgroundAnimation() {
        // Zooms the background from 1x to 1.5x around its own centre over five seconds;
        // setFillAfter keeps it at 1.5x after the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, 1.5f, 1.f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(5000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.backgroundImageview.startAnimation(scaleAnimation);
    }

    private void showBottomLayoutAnimator(final View logo, final View buttons, String logoAnimConfig) {
        // Produces whole-number steps from 0 to FRAME_RATE; the listener turns each step into a
        // margin.
        animator = ValueAnimator.ofInt(0, FRAME_RATE);
        animator.setDuration(SCROLL_DURATION);
        AnimatorListener listener = new AnimatorListener(this, logo, buttons, logoAnimConfig);
        animator.addUpdateListener(listener);
        animator.start();
    }

    /**
     * Moves the logo and buttons in a straight line between their start margins and their targets.
     * Example: with a 2000 px screen and default rates, the logo goes from 800 to 240. The buttons
     * go from 3000 to 1300 if their measured height plus icon size and margin is 600, using steps
     * of about 1.87 and 5.67.
     */
    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private static final int SCREEN_HEIGHT_OFFSET = 1000;
        private static final double DOWN_POSITION_RATE = 0.05;
        private static final double UP_POSITION_RATE = 0.12;

        private final View logo;
        private final View buttons;
        private final double buttonsMarginTop;
        private final double buttonsStep;
        private final double logoMarginTop;
        private final double logoStep;

        AnimatorListener(Context context, View logo, View buttons, String logoAnimConfig) {
            super();
            this.logo = logo;
            this.buttons = buttons;
            // Screen height in pixels, read again here because the targets are fractions of it.
            int ScreenHeight = NVUtils.getScreenHeight(context);
            LayoutParams logoLayoutParams = (LayoutParams) logo.getLayoutParams();
            this.logoMarginTop = logoLayoutParams.topMargin;
            double downY = DOWN_POSITION_RATE;
            double upY = UP_POSITION_RATE;
            // logoAnimConfig has the form "<downRate>;<upRate>"; rates outside (0, 1) fall back to the defaults
            try {
                LOG.debug("logoAnimConfig: {}", logoAnimConfig);
                if (!TextUtils.isEmpty(logoAnimConfig)) {
                    String[] strings = logoAnimConfig.split(";");
                    downY = Double.parseDouble(strings[0]);
                    upY = Double.parseDouble(strings[1]);
                    if (downY <= 0 || downY >= 1) {
                        downY = DOWN_POSITION_RATE;
                    }
                    if (upY <= 0 || upY >= 1) {
                        upY = UP_POSITION_RATE;
                    }
                }
            } catch (Exception ignore) {
            }
            // At the last step, 300, the logo's top margin equals ScreenHeight * upY, a fixed
            // fraction of the screen from the top.
            this.logoStep = (logoMarginTop - (int)(ScreenHeight * upY))/FRAME_RATE;

            LayoutParams layoutParams = (LayoutParams) buttons.getLayoutParams();
            buttonsMarginTop = layoutParams.topMargin;
            // Measuring with zero specs, which means unspecified size, gives the container's
            // natural height even while it sits off screen.
            buttons.measure(0 ,0);
            double thirdHeightAndMargin = context.getResources().getDimension(R.dimen.welcome_third_icon_width)+context.getResources().getDimension(R.dimen.welcome_third_icon_margin);
            double downBottom = (buttons.getMeasuredHeight() + thirdHeightAndMargin);
            // Target top margin that leaves the buttons, plus one third-party icon and its margin,
            // ending downY of the screen height above the bottom edge.
            double lastPosition = (ScreenHeight * (1 - downY) - downBottom);
            buttonsStep = (buttonsMarginTop-lastPosition)/FRAME_RATE ;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator was built with ofInt, so the value is boxed as an Integer.
            int frameRate = (Integer) animation.getAnimatedValue();

            LayoutParams layoutParams = (LayoutParams) logo.getLayoutParams();
            // Margins come from the starting values and the current step, not from the last frame,
            // so skipped frames do not build up errors.
            layoutParams.topMargin = (int) (logoMarginTop - logoStep * frameRate);
            logo.setLayoutParams(layoutParams);

            layoutParams = (LayoutParams) buttons.getLayoutParams();
            layoutParams.topMargin = (int) (buttonsMarginTop - frameRate * buttonsStep);
            buttons.setLayoutParams(layoutParams);
        }
    }

    /**
     * Starts the welcome screen through IntentBuilder and, when called from an activity, finishes
     * that activity so the welcome screen takes its place.
     */
    public static void start(Context context) {
        Logger logger = LoggerFactory.getLogger("WelcomeGifActivity");
        logger.info("start WelcomeGifActivity clear top");
        new IntentBuilder(context, WelcomeGifActivity.class).start(context);
        if(context instanceof Activity) {
            ((Activity)context).finish();
        }

    }

    /**
     * Passes each tap to the debug helper, which counts taps on the view; taps before the helper
     * exists are ignored.
     */
    public void backDoor(View v) {
        if (debugServiceHelper != null) {
            debugServiceHelper.count(v);
        }
    }
}
