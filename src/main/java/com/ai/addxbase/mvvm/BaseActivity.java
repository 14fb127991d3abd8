/*
 * Serves as the common base for screens. onCreate runs a fixed pipeline: optional theme,
 * status-bar setup, content view, then the initView, addListeners, headset-receiver and loadBgData
 * hooks. onDestroy tears the dialog, receiver and subscriptions back down. Language comes from the
 * saved locale, applied both when the base context is attached and on every getResources call. A
 * back press goes first to clickBackButton at key level, then to the top BaseFragment, and only
 * then to default handling. Fragments pushed with jumpToPage are tagged and back-stacked by class
 * name, the key BaseFragment.getFragment searches.
 */
package com.ai.addxbase.mvvm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.belvovia.common.permission.PermissionCompat;
import com.belvovia.common.utils.FragmentUtil;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.StatusBarUtil;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.A4xContext;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.R;
import com.base.resmodule.view.LoadingDialog;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements PermissionCompat.OnRequestPermissionsResultCallback, View.OnClickListener {
    /**
     * Both fields are set to this at the start of onCreate, before super.onCreate, so getActivity
     * and getContext are already non-null during fragment restore; before onCreate they are null.
     */
    private BaseActivity activity;
    private Context context;
    /**
     * True only between onStart and onStop; read through isStarted.
     */
    private boolean mStarted = false;
    private HeadsetPlugReceiver headsetPlugReceiver;
    protected Handler mBaseMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Subclasses add Rx subscriptions here; onDestroy clears it, unsubscribing each one still
     * held.
     */
    protected CompositeSubscription mSubscription = new CompositeSubscription();
    public Handler getBaseMainHandler() {
        return mBaseMainHandler;
    }
    private boolean isDialogActivity;
    private LoadingDialog loadingDialog;
    /**
     * Simple class name plus the identity hash in hex, e.g. MainActivity@1b6d3586, so log lines
     * from two instances of the same screen can be told apart.
     */
    protected String TAG = getClass().getSimpleName() + "@"+Integer.toHexString(hashCode());

    public BaseActivity() {
    }

    public BaseActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The theme must be set before any view is inflated, so it comes first. A view from
     * getMyContentView takes precedence over getLayoutId. If neither is given, no content view is
     * set, though both hooks still run.
     */
    private void setContentView(Bundle savedInstanceState){
        if(A4xContext.getInstance().getEnableSetActivitytyle()){
            setTheme(R.style.com_a4x_activity_theme);
        }
        doBeforeSetContentView(savedInstanceState);
        if (getMyContentView() != null) {
            setContentView(getMyContentView());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        doAfterSetContentView(savedInstanceState);
    }

    /**
     * On API 24 and above the locale is applied by wrapping the base context; older versions rely
     * only on the getResources override.
     */
    @Override
    protected void attachBaseContext(Context base) {
        //根据系统版本，分别处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(warpLanguageContext(base));
        }else {
            super.attachBaseContext(base);
        }
    }

    /**
     * Every call rebuilds a default configuration that carries only the saved supported locale and
     * pushes it into the returned Resources. This way strings resolve in the chosen language even
     * where the context was not wrapped.
     */
    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();

        //获取到当前的语言环境
        Locale currLocale = LanguageUtils.getSupportLocalBySaveLocal();
        //调整语言环境
        config.setLocale(currLocale);
        resource.updateConfiguration(config,resource.getDisplayMetrics());
        return resource;
    }

    protected Context warpLanguageContext(Context context) {
        Locale newLocal = LanguageUtils.getSupportLocalBySaveLocal();
        return LanguageUtils.updateLocaleForN(context, newLocal);
    }

    /**
     * A back key that clickBackButton reports as handled is consumed here, so the framework's own
     * back handling, including onBackPressed, does not run for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(clickBackButton()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook shared with the toolbar's left button in BaseToolBarActivity; return true when the back
     * action was handled and the page should stay.
     */
    protected boolean clickBackButton() {
        return false;
    }


    protected void doAfterSetContentView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * If asked, first makes the status bar translucent with the root fitting system windows, then
     * applies dark status-bar icons. When the dark theme call reports failure, it falls back to a
     * translucent black status-bar colour.
     */
    protected void doBeforeSetContentView(@Nullable Bundle savedInstanceState){
        if(setStatusBarToTranslucent()){
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setTranslucentStatus(this);
        }
        if(setStatueBarDark()){
            boolean setSuccess = StatusBarUtil.setStatusBarDarkTheme(this, true);
            if(!setSuccess){
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
            }
        }
    }

    protected boolean setStatueBarDark() {
        return true;
    }

    protected boolean setStatusBarToTranslucent(){
        return false;
    }

    /**
     * Hides every other fragment the manager holds and shows the given one in a single
     * asynchronous commit. A BaseFragment sees this through onHiddenChanged, which drives its
     * onVisible and onInvisible.
     */
    protected void showFragment(Fragment fragment){
        if(fragment == null){
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        for(Fragment f : fragments){
            if(f != fragment){
                ft.hide(f);
            }
        }
        ft.show(fragment);

        ft.commit();
    }

    @LayoutRes
    protected int getLayoutId(){
        return 0;
    }

    protected View getMyContentView() {
        return null;
    }


    protected void addFragment(int containerViewId, Fragment fragment){
        addFragment(containerViewId, fragment, null);
    }

    /**
     * commitNow makes the fragment attached by the time this returns. It is not put on the back
     * stack, so back does not remove it.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag){
        if(fragment == null){
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerViewId, fragment, tag);

        ft.commitNow();
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The content view must exist before initView looks up views, listeners are attached after
     * views exist, and loadBgData runs last once the screen is wired.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreate");
        activity = this;
        context = this;

        super.onCreate(savedInstanceState);

        setContentView(savedInstanceState);

        initView();
        addListeners();
        // Registered on every create; onDestroy unregisters this same instance.
        registerHeadsetPlugReceiver();
        loadBgData();
    }

    @Override
    protected void onRestart() {
        LogUtils.d(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
       mStarted = true;
        LogUtils.d(TAG, "onStart");
        super.onStart();

        // Analytics start is forwarded to Countly only once its shared instance is initialized.
        if (Countly.sharedInstance().isInitialized()) {
            Countly.sharedInstance().onStart(this);
        }

    }

    @CallSuper
    protected void addListeners() {

    }

    @Override
    protected void onResume() {

        LogUtils.d(TAG, "onResume");
        super.onResume();

    }

    @Override
    protected void onPause() {

        LogUtils.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        mStarted = false;
        LogUtils.d(TAG, "onStop");
        super.onStop();
    }

    /**
     * Dismisses the loading dialog, unregisters the receiver registered in onCreate and clears the
     * subscriptions.
     */
    @Override
    protected void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
        dismissLoadingDialog();
        unregisterReceiver(headsetPlugReceiver);

        mSubscription.clear();

    }

    /**
     * The top fragment, when it is a BaseFragment, goes first: true from its onBackPressed stops
     * the activity from popping or finishing.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtil.INSTANCE.getCurrentTopFragment(getSupportFragmentManager());
        if(fragment != null && fragment instanceof BaseFragment){
            boolean onBackPressed = ((BaseFragment) fragment).onBackPressed();
            if(onBackPressed){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Slides the page in from the end edge over 200 ms, using the same transition for enter and
     * exit.
     */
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
     * Adds the fragment over android.R.id.content, covering the whole content area. It is tagged
     * and back-stacked under its class name, so back pops it and getFragment can find it.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of the transaction
     * not being restored.
     */
    public void jumpToPage(BaseFragment fragment, Object enterTransition, Object exitTransition) {
        FragmentManager fragmentManager = ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment.setEnterTransition(enterTransition);
        fragment.setExitTransition(exitTransition);
        fragmentTransaction.add(android.R.id.content, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
    }


    public void onClick(View v) {

    }
    protected void initView() {
    }

    protected void loadBgData() {

    }

    /**
     * Headset broadcasts carry a state extra of 0 for unplugged and 1 for plugged; intents without
     * it, or with another value, are ignored.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                Log.d(TAG, "HeadsetPlugReceiver----------");
                if (intent.getIntExtra("state", 0) == 0) {
                    headsetDisConnected();
                } else if (intent.getIntExtra("state", 0) == 1) {
                    headsetConnected();
                }
            }
        }
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering can deliver the current state at
     * once and a headset callback may fire right after onCreate.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    public void headsetConnected() {

    }

    public void headsetDisConnected() {

    }

    public boolean isDialogActivity() {
        return isDialogActivity;
    }

    public void setDialogActivity(boolean dialogActivity) {
        isDialogActivity = dialogActivity;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * The dialog is created on first use and reused afterwards; calling again while it is shown
     * just calls show on the same instance.
     */
    public LoadingDialog showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowingLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     */
    protected void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The target reads the device under the extra key DEVICE_BEAN; the serial overload uses
     * DEVICE_SERIAL_NO.
     */
    protected void jumpToActivity(Class<? extends Activity> activityClass, DeviceBean deviceBean) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("DEVICE_BEAN", deviceBean);
        startActivity(intent);
    }

    protected void jumpToActivity(Class<? extends Activity> activityClass, String deviceSerialNO) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("DEVICE_SERIAL_NO", deviceSerialNO);
        startActivity(intent);
    }

    protected void jumpToActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Empty network hooks for subclasses; unlike BaseFragment's versions they do not forward to
     * any fragment.
     */
    public void onNetworkUnavailable() {
    }

    public void onNetworkAvailable() {
    }

    public void onWifiUse(){
    }

    public void onMobileUse(){
    }
}
