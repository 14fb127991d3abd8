/*
 * Gives typed access to the views of the activity_locale layout. Each view is held in a final
 * field, and static factories either inflate the layout or wrap a view tree that already exists.
 * The protected constructor only stores the views it is given, so every field is set once, before
 * any caller sees the object. The shorter inflate overloads and the one-argument bind pass in
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms end in
 * inflateInternal or the inherited bind, keyed on R.layout.activity_locale.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * The type declares no bindable variables and no setters, so it only exposes views. Nothing in
 * this binding writes text into them.
 */
public abstract class ActivityLocaleBinding extends ViewDataBinding {
    /**
     * Unlike the other views, this one has no txt prefix; the subclass fills it from the
     * R.id.build slot.
     */
    @NonNull
    public final TextView build;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView txtCountry;
    @NonNull
    public final TextView txtDisplayCountry;
    @NonNull
    public final TextView txtDisplayLanguage;
    @NonNull
    public final TextView txtDisplayName;
    @NonNull
    public final TextView txtDisplayScript;
    @NonNull
    public final TextView txtDisplayVariant;
    @NonNull
    public final TextView txtExtensionKeys;
    @NonNull
    public final TextView txtIso3Country;
    @NonNull
    public final TextView txtIso3Language;
    @NonNull
    public final TextView txtLanguage;
    @NonNull
    public final TextView txtLocale;
    @NonNull
    public final TextView txtScript;
    @NonNull
    public final TextView txtToLanguageTag;
    @NonNull
    public final TextView txtVariant;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The argument
     * order must match the subclass call exactly: nearly all parameters are TextView, so swapping
     * two would still compile but wire the wrong view to a field.
     */
    protected ActivityLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView build, ConstraintLayout constraintLayout, TextView txtCountry,
            TextView txtDisplayCountry, TextView txtDisplayLanguage, TextView txtDisplayName,
            TextView txtDisplayScript, TextView txtDisplayVariant, TextView txtExtensionKeys,
            TextView txtIso3Country, TextView txtIso3Language, TextView txtLanguage,
            TextView txtLocale, TextView txtScript, TextView txtToLanguageTag, TextView txtVariant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.build = build;
        this.constraintLayout = constraintLayout;
        this.txtCountry = txtCountry;
        this.txtDisplayCountry = txtDisplayCountry;
        this.txtDisplayLanguage = txtDisplayLanguage;
        this.txtDisplayName = txtDisplayName;
        this.txtDisplayScript = txtDisplayScript;
        this.txtDisplayVariant = txtDisplayVariant;
        this.txtExtensionKeys = txtExtensionKeys;
        this.txtIso3Country = txtIso3Country;
        this.txtIso3Language = txtIso3Language;
        this.txtLanguage = txtLanguage;
        this.txtLocale = txtLocale;
        this.txtScript = txtScript;
        this.txtToLanguageTag = txtToLanguageTag;
        this.txtVariant = txtVariant;
    }

    @NonNull
    public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null if none was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add it
        // to the screen, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityLocaleBinding>inflateInternal(inflater, R.layout.activity_locale, null, false, component);
    }

    @NonNull
    public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given and attachToRoot is false, the parent only supplies layout params. If
        // attachToRoot is true, the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocaleBinding>inflateInternal(inflater, R.layout.activity_locale, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocaleBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated instead of creating a new one. The view
        // should be the root of an activity_locale inflation, because the lookup is keyed on that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocaleBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a plain ViewDataBinding, so the cast narrows it to this type.
        return (ActivityLocaleBinding)bind(component, view, R.layout.activity_locale);
    }
}
