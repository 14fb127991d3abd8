/*
 * Stand-in for com.blankj:rxbus (not served by any registry): a small event bus with only the members
 * the app calls. Events are matched by tag and by the type of the subscriber's Callback; a sticky event
 * is kept and handed to later subscribers of the same tag. Callbacks run on the main thread.
 */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<String, Object> stickyEvents = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        post(event, "", false);
    }

    public void post(Object event, String tag) {
        post(event, tag, false);
    }

    public void postSticky(Object event) {
        post(event, "", true);
    }

    public void postSticky(Object event, String tag) {
        post(event, tag, true);
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        Subscription s = new Subscription(subscriber, tag == null ? "" : tag, callback);
        Object sticky;
        synchronized (this) {
            subscriptions.add(s);
            sticky = stickyEvents.get(s.tag);
        }
        // In this stub a plain subscribe also receives the kept sticky event for its tag, unlike
        // the library, where only subscribeSticky hands over sticky events.
        if (sticky != null && s.accepts(sticky)) {
            deliver(s, sticky);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    private void post(Object event, String tag, boolean sticky) {
        if (event == null) {
            return;
        }
        String key = tag == null ? "" : tag;
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            if (sticky) {
                stickyEvents.put(key, event);
            }
            for (Subscription s : subscriptions) {
                if (s.tag.equals(key) && s.accepts(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            deliver(s, event);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Subscription s, final Object event) {
        Runnable r = () -> {
            synchronized (RxBus.this) {
                if (!subscriptions.contains(s)) {
                    return;
                }
            }
            ((Callback<Object>) s.callback).onEvent(event);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> type;

        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.type = eventType(callback);
        }

        boolean accepts(Object event) {
            return type == null || type.isInstance(event);
        }

        private static Class<?> eventType(Callback<?> callback) {
            Type t = callback.getClass().getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return boxed((Class<?>) arg);
                }
            }
            return null;
        }

        private static Class<?> boxed(Class<?> c) {
            if (!c.isPrimitive()) return c;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == boolean.class) return Boolean.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
