/*
 * Click listener that calls a public method, named by a string, on the context reached from the
 * clicked view. The method is looked up by reflection on the first accepted click.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.view.View;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickMethodDelegate extends ClickDelegate {
    private static final Logger LOG = LoggerFactory.getLogger("ClickMethodDelegate");
    private boolean hasArgument = false;
    private Method method;
    private final String methodName;

    public ClickMethodDelegate(String method) {
        this.methodName = method;
    }

    @Override
    protected String getExtraLog() {
        return String.format("mth:%s", methodName);
    }

    @Override
    protected void performClick(View v) {
        Context ctx = ContextUtils.getContextCompat(v);
        if (method == null) {
            // The lookup result is cached, so later clicks reuse the method found for the first
            // context's class. While nothing is found, the lookup is retried and each click
            // throws.
            method = guessMethod(ctx.getClass(), methodName);
        }

        if (method != null) {
            try {
                if (hasArgument) {
                    method.invoke(ctx, v);
                } else {
                    method.invoke(ctx);
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
                // Access and invocation failures are logged with their stack trace and rethrown as
                // IllegalStateException carrying only the message.
                throw new IllegalStateException(e.getMessage());
            }
        } else {
            throw new IllegalStateException("NoSuchMethodException");
        }
    }


    private Method guessMethod(Class<?> clazz, String methodName) {
        Method m = null;
        try {
            // Class.getMethod sees only public methods, inherited ones included. A no-argument
            // method is preferred over one taking a View.
            m = clazz.getMethod(methodName);
            hasArgument = false;
        } catch (Exception e) {
            try {
                m = clazz.getMethod(methodName, View.class);
                hasArgument = true;
            } catch (Exception e1) {
                // No matching method with a View parameter either
            }
        }
        return m;
    }
}
