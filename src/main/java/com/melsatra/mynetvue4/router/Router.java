/*
 * Thin static wrapper over ARouter. Init must run once with the Application before with builds a
 * Postcard from a path or Uri, and inject fills the routed fields of a target object.
 */
package com.melsatra.mynetvue4.router;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class Router {
    /**
     * 初始化ARouter
     */
    public static void init(Application application) {
        ARouter.init(application);
    }

    public static Postcard with(String path) {
        return ARouter.getInstance().build(path);
    }

    public static Postcard with(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    /**
     * 绑定参数
     * @param object 目标对象
     */
    public static void inject(Object object) {
        ARouter.getInstance().inject(object);
    }
}
