package com.melsatra.android.router

import android.app.Application
import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.utils.RxJavaUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

object Router {
    private val lock = ReentrantLock()
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init(application: Application) {
        lock.lock()
        try {
            if (initialized.get()) return
            addRouteGroupsFromClassPath()
            ARouter.init(application)
            // The flag is set only after ARouter.init returns, so a throwing init leaves it false
            // and a later call tries again.
            initialized.set(true)
        } finally {
            // Release the lock taken at the start of init.
            lock.unlock()
        }
    }

    /**
     * ARouter finds the generated route tables by scanning the app's dex files. Run from plain class
     * files, as on a JVM host, that scan finds none, so the route roots are looked up on the class
     * path and their groups added here, before init looks up ARouter's own services.
     */
    private fun addRouteGroupsFromClassPath() {
        val loader = Router::class.java.classLoader ?: return
        for (url in loader.getResources(ROUTES_PACKAGE.replace('.', '/'))) {
            if (url.protocol != "file") continue
            val names = File(url.toURI()).list() ?: continue
            for (name in names.filter { it.startsWith(ROUTE_ROOT_PREFIX) && it.endsWith(".class") }) {
                val root = Class.forName("$ROUTES_PACKAGE.${name.removeSuffix(".class")}").newInstance() as IRouteRoot
                val groups = HashMap<String, Class<out IRouteGroup>>()
                root.loadInto(groups)
                groups.forEach { (group, table) -> LogisticsCenter.addRouteGroupDynamic(group, table.newInstance()) }
            }
        }
    }

    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"
    private const val ROUTE_ROOT_PREFIX = "ARouter\$\$Root\$\$"

    @JvmStatic
    fun with(path: String) : Postcard {
        return ARouter.getInstance().build(path)
    }

    @JvmStatic
    fun with(uri: Uri) : Postcard {
        return ARouter.getInstance().build(uri)
    }

    @JvmStatic
    fun inject(obj: Any?) {
        // Only a Context seen before initialization triggers lazy init; anything else goes
        // straight to injection.
        if (!initialized.get() && obj is Context) {
            val init = {context: Context ->
                init(context as Application)
                ARouter.getInstance().inject(obj)
            }
            var app = ContextUtils.getApplicationFromContext(obj)
            if (app == null) {
                // Poll on an IO thread until the application becomes reachable from the context
                RxJavaUtils.subscribeOnIO(
                    Callable {
                        do {
                            app = ContextUtils.getApplicationFromContext(obj)
                            // Re-check every 50 ms until the application is reachable.
                            Thread.sleep(50)
                        } while (app == null)
                        return@Callable app
                    },
                    Consumer {
                        init(it!!)
                    },
                    Consumer<Throwable> { it.printStackTrace() }
                )
            } else init(app ?: obj)
        } else ARouter.getInstance().inject(obj)
    }
}
