/*
 * Fragment that inflates a layout chosen when it is constructed and fills whichever optional views
 * that layout contains: a static image, two guide paragraphs, a frame animation and a view
 * flipper. Each view is looked up by id and skipped when absent, so one class can serve several
 * guide layouts. Resource-id fields left at 0 mean "not set", and the layout's own content then
 * stays.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseFragment;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

public class CamHelpFragment extends BaseFragment {

    /**
     * Every resource id stays 0 and suppourtWired stays false.
     */
    @SuppressLint("ValidFragment")
    public CamHelpFragment(){

    }

    @SuppressLint("ValidFragment")
    public CamHelpFragment(int ResId){
        viewId = ResId;
    }

    @SuppressLint("ValidFragment")
    public CamHelpFragment(int ResId, int imageResId) {
        viewId = ResId;
        this.imageResId = imageResId;
    }

    /**
     * Sets both text ids but leaves suppourtWired false, so the first paragraph is hidden in
     * onCreateView.
     */
    @SuppressLint("ValidFragment")
    public CamHelpFragment(int ResId, int imageResId, int animId, int stringId1, int stringId2) {
        viewId = ResId;
        this.imageResId = imageResId;
        this.stringId1 = stringId1;
        this.stringId2 = stringId2;
        this.animId = animId;
    }

    /**
     * Sets no text ids, so the layout's own texts stay; suppourtWired decides whether the first
     * paragraph shows.
     */
    @SuppressLint("ValidFragment")
    public CamHelpFragment(int ResId, int imageResId, int animId, boolean suppourtWired) {
        viewId = ResId;
        this.imageResId = imageResId;
        this.animId = animId;
        this.suppourtWired = suppourtWired;
    }

    ImageView image;
    ImageView image2;

    View view;

    TextView textView1;
    TextView textView2;

    ViewFlipper viewFilpper;

    AnimationDrawable animationDrawable;

    int viewId;
    int imageResId;
    int stringId1;
    int stringId2;
    int animId;

    boolean suppourtWired = false; // 是否支持有线

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutResourceId() {
        // Returned as the layout resource for this fragment; it is 0 when the no-argument
        // constructor was used.
        return viewId;
    }

    @Override
    public View onCreateView(View localView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        image = (ImageView) localView.findViewById(R.id.image);
        image2 = (ImageView) localView.findViewById(R.id.image_2);
        textView1 = (TextView) localView.findViewById(R.id.qrconfig_guide_paragraph1);
        textView2 = (TextView) localView.findViewById(R.id.qrconfig_guide_paragraph2);
        if (image != null) {
            image.setImageResource(imageResId);
        }
        if (textView1 != null) {
            // A zero id keeps the text from the layout.
            if (stringId1 != 0) {
                textView1.setText(stringId1);
            }

            // 支持有线连接接口
            textView1.setVisibility(suppourtWired ? View.VISIBLE : View.GONE);

            if (stringId2 != 0 && textView2 != null) {
                textView2.setText(stringId2);
                // The second paragraph gets its text and is then hidden straight away.
                textView2.setVisibility(View.GONE);
            }

        }
        if (image2 != null) {
            // With animId at 0, a background already set in the layout is used if it is an
            // AnimationDrawable.
            if (animId != 0) {
                image2.setBackgroundResource(animId);
            }

            if(image2.getBackground() instanceof AnimationDrawable) {
                animationDrawable = (AnimationDrawable) image2.getBackground();
            }

            if (animationDrawable != null) {
                // setOneShot(false) makes the frames repeat instead of stopping on the last one.
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        }
        viewFilpper = (ViewFlipper) localView.findViewById(R.id.flipper);
        if (viewFilpper != null) {

            viewFilpper.setInAnimation(
                    AnimationUtils.loadAnimation(getActivity(), R.anim.push_in));
            viewFilpper.setOutAnimation(
                    AnimationUtils.loadAnimation(getActivity(), R.anim.push_out));
            // Pages change every 5000 ms, and flipping starts as soon as the view is built.
            viewFilpper.setFlipInterval(5000);
            viewFilpper.startFlipping();
        }


        // The inflated view is kept so that getView returns it.
        view = localView;
        return view;
    }

    /**
     * Returns the field saved in onCreateView, which is null until that method has run.
     */
    @Override
    public View getView() {
        return view;
    }

}
