/*
 * Holds typed references to the thirteen views of the activity_login layout and three bindable
 * variables: a LoginModel, a LoginPresenter and a boolean isGoneTips. Static inflate and bind
 * factories give R.layout.activity_login to the data binding library, which returns the concrete
 * subclass. That subclass passes the views into the protected constructor and implements the three
 * abstract setters. The getters only read back what those setters stored.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.login.LoginModel;
import com.melsatra.mynetvue4.ui.login.LoginPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityLogin;
    @NonNull
    public final NVStateButton button2;
    @NonNull
    public final View centerView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final LinearLayout editTextLayout;
    @NonNull
    public final RelativeLayout oauthLayout;
    @NonNull
    public final CheckBox pwdCb;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ImageView wechatIm;
    /**
     * Stays null until setModel is called on the concrete subclass.
     */
    @Bindable
    protected LoginModel mModel;
    /**
     * Primitive, so it reads false until setIsGoneTips is called, and getIsGoneTips never returns
     * null.
     */
    @Bindable
    protected boolean mIsGoneTips;
    @Bindable
    protected LoginPresenter mPresenter;

    /**
     * Views arrive already located and cast by the subclass and are kept in final fields.
     * _localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected LoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout activityLogin, NVStateButton button2, View centerView, EditText editText,
        EditText editText2, LinearLayout editTextLayout, RelativeLayout oauthLayout,
        CheckBox pwdCb, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
        ImageView wechatIm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLogin = activityLogin;
        this.button2 = button2;
        this.centerView = centerView;
        this.editText = editText;
        this.editText2 = editText2;
        this.editTextLayout = editTextLayout;
        this.oauthLayout = oauthLayout;
        this.pwdCb = pwdCb;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.wechatIm = wechatIm;
    }
    /**
     * All three setters are abstract so the subclass decides how a change is recorded; the getters
     * depend on it writing these protected fields.
     */
    public abstract void setModel(@Nullable LoginModel model);
    @Nullable
    public LoginModel getModel() {
        return mModel;
    }
    public abstract void setIsGoneTips(boolean isGoneTips);
    public boolean getIsGoneTips() {
        return mIsGoneTips;
    }
    public abstract void setPresenter(@Nullable LoginPresenter presenter);
    @Nullable
    public LoginPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building, for activity_login, a class that extends
        // LoginBinding.
        return (LoginBinding)DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LoginBinding)DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Binds a tree that already exists; the view is expected to be the root of an activity_login
     * layout.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
