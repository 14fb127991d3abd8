/*
 * Shows the welcome screen and, when the welcome-animation property is on, pans its horizontal
 * scroll view with a ValueAnimator, while a WelcomePresenter bound to the layout handles the
 * buttons. The animator is kept in a field so onDestroy can cancel it. Two static entry points
 * launch the screen: start pushes it onto the current task, while clearTaskAndStart wipes the task
 * and may open WelcomeGifActivity instead.
 */
package com.melsatra.mynetvue4.ui.welcome;

import android.databinding.DataBindingUtil;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.HorizontalScrollView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.WelcomeBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.slf4j.LoggerFactory;

public class WelcomeActivity extends BaseActivity {
    /**
     * Set only by showAnimator and left null when the animation property is off, which is why
     * onDestroy checks it.
     */
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelcomeBinding binding = (WelcomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        binding.setPresenter(new WelcomePresenter(this, binding));

        HorizontalScrollView scrollView = (HorizontalScrollView) binding.getRoot().findViewById(R.id.scrollView);
        // The scroll view is driven only by the animator, so user touches are swallowed
        scrollView.setOnTouchListener((v1, event) -> true);
        // The property value is cast and unboxed to boolean, so it has to be a non-null Boolean.
        if ((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_ANIMATION_VISIBLE)) {
            showAnimator(scrollView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further update callbacks from scrolling a view that belongs to a
        // destroyed activity.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void showAnimator(HorizontalScrollView scrollView){
        // The scroll offset runs from 0 to 300 pixels over 8 seconds with the default easing, so
        // at 4 seconds an update sets x to about 150.
        animator = ValueAnimator.ofInt(0, 300);
        animator.setDuration(8000);
        WelcomeAnimatorListener listener = new WelcomeAnimatorListener(scrollView);
        animator.addUpdateListener(listener);
        animator.start();
    }

    /**
     * Static, so it holds only the scroll view and not the activity; each frame it moves the view
     * to the animated x offset and keeps y at 0.
     */
    private static class WelcomeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private HorizontalScrollView mScrollView;
        public WelcomeAnimatorListener (HorizontalScrollView scrollView) {
            mScrollView = scrollView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mScrollView != null){
                int value = (Integer) animation.getAnimatedValue();
                mScrollView.scrollTo(value, 0);
            }
        }
    }

    public static void start(Context context) {
        LoggerFactory.getLogger(WelcomeActivity.class.getSimpleName()).info("start WelcomeActivity");
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    public static void clearTaskAndStart(Context context) {
        LoggerFactory.getLogger(WelcomeActivity.class.getSimpleName()).info("start WelcomeActivity clear top");
        Intent intent = null;
        // With GIF support on, the task is reset into WelcomeGifActivity instead of this screen.
        if ((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            intent = new Intent(context, WelcomeGifActivity.class);
        } else {
            intent = new Intent(context, WelcomeActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task before the
        // new one starts, so Back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onAppComponentBuilt(AppComponent appComponent,
                                    ExtrasParser extras) throws Exception {
        appComponent.inject(this);
    }
}
