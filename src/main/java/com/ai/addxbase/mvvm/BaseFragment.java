/*
 * Gives fragments a shared lifecycle layer in which each callback logs. setUserVisibleHint and
 * onHiddenChanged turn pager and show/hide changes into onVisible and onInvisible and record a
 * visibility field. That field gates the connection-type callbacks, which cascade down through
 * child BaseFragments. onResume separates resumes of an already visible fragment from first-add
 * cases using the framework's isVisible and the view's window token. Pages are pushed with
 * jumpToPage under their class-name tag, the same key getFragment searches.
 */
package com.ai.addxbase.mvvm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.R;
import com.base.resmodule.view.LoadingDialog;

import java.util.List;
import java.util.Objects;

public abstract class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;
    /**
     * True from onAttach until onDetach; visibility hints arriving outside that span are passed to
     * super but otherwise ignored.
     */
    private boolean attached;
    private View contentView;
    /**
     * Starts false and becomes true only through setUserVisibleHint(true) after attach or
     * onHiddenChanged(false). It is separate from Fragment.isVisible(), which onResume calls.
     */
    private boolean isVisible;
    public String TAG = getClass().getSimpleName();

    protected abstract int getLayoutId();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.d(TAG, "setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
        if(!attached){ //onAttach未执行，说明被动调用
            return;
        }
        isVisible = isVisibleToUser;
        if(isVisibleToUser){
            onVisible();
        }else{
            onInvisible();
        }
    }

    protected void onInvisible() {
        //不可见时执行,在viewpager模式下有效
        LogUtils.d(TAG, "onInvisible");
    }

    protected void onVisible() {
        //可见时执行,在viewpager模式下有效
        LogUtils.d(TAG, "onVisible");
    }

    /**
     * Triggered by hide/show transactions such as BaseActivity.showFragment; unlike
     * setUserVisibleHint, it is not gated on attach.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d(TAG, "onHiddenChanged");
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if(!hidden){
            onVisible();
        }else{
            onInvisible();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attached = true;
        LogUtils.d(TAG, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreateView");
        // The subclass layout is always inflated and kept in contentView. When needErrorLayout
        // returns true, the shared loading container is returned instead, inflated without a
        // parent.
        contentView = inflater.inflate(getLayoutId(), container, false);
        if( needErrorLayout()){
            return inflater.inflate(R.layout.common_loading_container, null);
        }else {
            return contentView;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
        super.onStart();
    }

    /**
     * Called by BaseActivity.onBackPressed when this is the top fragment; return true to consume
     * the back press.
     */
    public boolean onBackPressed(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // This is Fragment's method: added, not hidden, and view attached to a window and shown.
        // Otherwise a view without a window token counts as just added and is split by its own
        // visibility. A fragment with no view, or hidden while its view is in a window, hits
        // neither branch.
        if (isVisible()) {
            onVisibleFragmentResume();
        } else {
            if(getView() != null && getView().getWindowToken() == null && getView().getVisibility() == View.VISIBLE){
                onFirstAddVisiableResume();
            }else if(getView() != null && getView().getWindowToken() == null && getView().getVisibility() != View.VISIBLE){
                onFirstAddInvisiableResume();
            }
        }
    }

    private void onFirstAddInvisiableResume() {

    }

    protected void onFirstAddVisiableResume(){
        LogUtils.d(TAG, "onFirstAddVisiableResume");
    }

    protected void onVisibleFragmentResume(){
        LogUtils.d(TAG, "onVisibleFragmentResume");
    }

    @Override
    public void onPause() {
        LogUtils.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtils.d(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtils.d(TAG, "onDetach");
        attached = false;
        super.onDetach();
    }

    /**
     * Forwards to each child BaseFragment, which repeats this down the tree. Unlike the three
     * callbacks below, there is no visibility check, so hidden fragments also hear of lost
     * connectivity.
     */
    public void onNetworkUnavailable() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNetworkUnavailable();
            }
        }
    }

    /**
     * Dropped unless the visibility field is true; otherwise passed to each child BaseFragment,
     * which applies the same check. onWifiUse and onMobileUse follow the same pattern.
     */
    public void onNetworkAvailable() {
        if (!isVisible) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNetworkAvailable();
            }
        }
    }

    public void onWifiUse(){
        if (!isVisible) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onWifiUse();
            }
        }
    }

    public void onMobileUse(){
        if (!isVisible) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMobileUse();
            }
        }
    }

    public void jumpToPage(BaseFragment fragment) {
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        slide.setDuration(200);
        jumpToPage(fragment, slide, slide);
    }

    public void jumpToPageFade(BaseFragment fragment) {
        Fade fade = new Fade();
        fade.setDuration(200);
        jumpToPage(fragment, fade, fade);
    }

    /**
     * Uses the host activity's fragment manager, not the child manager, so the page covers the
     * whole activity content; requireNonNull throws when detached.
     */
    public void jumpToPage(BaseFragment fragment, Object enterTransition, Object exitTransition) {
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        String fragmentName = fragment.getClass().getName();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment.setEnterTransition(enterTransition);
        fragment.setExitTransition(exitTransition);
        fragmentTransaction.add(android.R.id.content, fragment, fragmentName);
        fragmentTransaction.addToBackStack(fragmentName);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Looks up by class-name tag, matching jumpToPage. Returns null when detached, for a null
     * class, or when no fragment has that tag or it is another type.
     */
    public <T extends BaseFragment> T getFragment(Class<T> fragmentClass) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (fragmentClass == null) {
            return null;
        }
        Fragment fragment = Objects.requireNonNull(activity).getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(fragment)) {
            return fragmentClass.cast(fragment);
        } else {
            return null;
        }
    }

    /**
     * requireContext throws IllegalStateException when not attached; the dialog is created once
     * and reused.
     */
    protected LoadingDialog showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.show();
        return loadingDialog;
    }

    protected void dismissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void jumpToActivity(Class<? extends Activity> activityClass, DeviceBean deviceBean) {
        Intent intent = new Intent(requireContext(), activityClass);
        intent.putExtra("DEVICE_BEAN", deviceBean);
        startActivity(intent);
    }

    protected void jumpToActivity(Class<? extends Activity> activityClass, String deviceSerialNO) {
        Intent intent = new Intent(requireContext(), activityClass);
        intent.putExtra("DEVICE_SERIAL_NO", deviceSerialNO);
        startActivity(intent);
    }

    protected void jumpToActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(requireContext(), activityClass);
        startActivity(intent);
    }

    /**
     * Return true to show the common loading container instead of the subclass layout.
     */
    protected boolean needErrorLayout(){
        return false;
    }

    /**
     * These only log; subclasses override them to react.
     */
    public void onForeground(){
        LogUtils.d(TAG, "test-----onForeground------");
    }

    public void onBackground(){
        LogUtils.d(TAG, "test-----onBackground------");
    }
}
