package com.belvovia.common.utils;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Gets the view models of screens (one per activity or fragment) and of the whole app (one per
 * process). The view models take the application in their constructor.
 */
public final class ViewModelHelper {

    private static final ViewModelStore GLOBAL_STORE = new ViewModelStore();

    private ViewModelHelper() {
    }

    public static <T extends ViewModel> T get(Class<T> clazz, FragmentActivity activity) {
        return get(clazz, activity, activity.getApplication());
    }

    public static <T extends ViewModel> T get(Class<T> clazz, Fragment fragment) {
        return get(clazz, fragment, fragment.requireActivity().getApplication());
    }

    /**
     * The view model that lives as long as the app, shared by every caller.
     */
    public static <T extends ViewModel> T getGlobal(Context context, Class<T> clazz) {
        Application application = (Application) context.getApplicationContext();
        return get(clazz, () -> GLOBAL_STORE, application);
    }

    private static <T extends ViewModel> T get(Class<T> clazz, ViewModelStoreOwner owner, Application application) {
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(clazz);
    }
}
