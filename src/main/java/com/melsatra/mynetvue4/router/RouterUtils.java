/*
 * Decides how a link from a notification, an ad, a web page or a plain call is opened. Each entry
 * point tests in the same order: first a mailto link goes to mail, then an internal-page link is
 * parsed into an in-app route or activity with typed extras, and the rest are treated as outside
 * links. The entry points differ in whether outside links open in the browser or the in-app web
 * view, whether a new task is started and whether the link is URL-decoded first. Links to two
 * fixed domains opened from a web page first fetch a single sign-on code, and the returned
 * Disposable lets the caller cancel that request.
 */
package com.melsatra.mynetvue4.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.router.Router;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;
import com.renviza.jsbridge.NvWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouterUtils {
    private static final Logger LOG = LoggerFactory.getLogger(RouterUtils.class.getSimpleName());

    /**
     * Builds an app-details settings intent whose data is a package: URI for this app, for example
     * package:<this package name>.
     */
    public static void showAppDetail(final Context context, final boolean newTask) {
        IntentBuilder.from(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).dataParse(context, String.format("package:%s", context.getPackageName())).newTask(newTask).start(context);
    }

    /**
     * Opens a fixed help article in the browser.
     */
    public static void openURLMiraieWiFiFrequency(final Context context) {
        IntentBuilder.browse(context, "https://help.vendor-c.example/hc/en-us/articles/360001498258");
    }

    /**
     * Mail, internal and prefixed links from a notification all start a new task. Any other link
     * opens in the in-app web view with no title and the any-bool extra false, through the
     * overload that decodes again.
     */
    public static void openURLFromNotification(final Context context, final String url) {
        final String target = getDecodedUrl(url);
        if(IntentUtils.isMailTo(target)) {
            IntentUtils.mailTo(context, target, true);
        } else if(isInternalRouterPath(target)) {
            internalJump(context, target, true);
        } else if(isExternalRouterPath(target)) {
            openURLWithBrowser(context, getExternalUrl(target), true);
        } else {
            openURLWithWebView(null, target, false);
        }
    }

    /**
     * Ad links share the web-page routing and return its Disposable, which is null unless an SSO
     * request started.
     */
    public static Disposable openURLFromAD(final Context context, final String url) {
        return openURLFromWebView(context, getDecodedUrl(url));
    }

    /**
     * Returns a Disposable only when an SSO code request was started and null on every other path,
     * so callers must null-check before disposing.
     */
    public static Disposable openURLFromWebView(Context context, final String url) {
        final String target = getDecodedUrl(url);
        if(IntentUtils.isMailTo(target)) {
            IntentUtils.mailTo(context, target, false);
        } else if(isInternalRouterPath(target)) {
            internalJump(context, target, false);
        } else if(!TextUtils.isEmpty(target)) {
            final String web = getExternalUrl(target);
            // Links on the SSO domains get a signed URL first; if that fails, the browser still
            // opens with the unsigned link.
            if(isSSOUrl(web)) {
                return requestSSOURL(context, web, ssoUrl -> openURLWithBrowser(context, ssoUrl, false));
            } else {
                openURLWithBrowser(context, web, false);
            }
        }
        return null;
    }

    /**
     * Routes the same way as openURLFromWebView, but outside links open in the in-app web view
     * under the given title, with no SSO step and no Disposable.
     */
    public static void openURLFromWebViewWithWebView(Context context, final String url, final String title) {
        final String target = getDecodedUrl(url);
        if(IntentUtils.isMailTo(target)) {
            IntentUtils.mailTo(context, target, false);
        } else if(isInternalRouterPath(target)) {
            internalJump(context, target, false);
        } else if(!TextUtils.isEmpty(target)) {
            openURLWithWebView(title, getExternalUrl(target), false);
        }
    }

    /**
     * Passes no title and a false any-bool flag; needDecode decides whether the link is
     * URL-decoded before it is routed.
     */
    public static void openURLWithWebView(final String url, final boolean needDecode) {
        openURLWithWebView(null, url, false, needDecode);
    }

    public static void openURLWithWebView(String title, final String url, final boolean anyBool) {
        openURLWithWebView(title, url, anyBool, true);
    }

    /**
     * Hands the title, link and flag to the /app/web_view route as extras; a null title is passed
     * along as is.
     */
    public static void openURLWithWebView(String title, final String url, final boolean anyBool, final boolean needDecode) {
        final String target = needDecode ? getDecodedUrl(url) : url;
        Router.with("/app/web_view")
            .withString("extra_title", title)
            .withString("extra_url", target)
            .withBoolean("extra_any_bool", anyBool)
            .navigation();
    }

    /**
     * Decodes and logs the link, then hands it to the system browser through IntentUtils.
     */
    public static void openURLWithBrowser(final Context context, final String url, final boolean newTask) {
        final String target = getDecodedUrl(url);
        LOG.debug("target:{}", target);
        IntentUtils.browse(context, target, newTask);
    }

    /**
     * True only for http or https links whose host is one of two fixed domains or any subdomain of
     * them, since the optional repeated label group lets names like a.b.<domain> match. A null
     * scheme or host, or a parse failure, throws inside the try and yields false.
     */
    private static boolean isSSOUrl(final String url) {
        boolean matched = false;
        try {
            final Uri uri = Uri.parse(url);
            final String domain = uri.getHost();
            final String scheme = uri.getScheme();
            if(scheme.matches("https?")) {
                if(domain.matches("([\\w\\-]+\\.)*vendor-a\\.example")
                    || domain.matches("([\\w\\-]+\\.)*vendor-b\\.example")) {
                    matched = true;
                }
            }
        } catch (Exception ignore) {}
        return matched;
    }

    private static boolean isInternalRouterPath(final String appURL) {
        // The prefix test is case-insensitive and requires the internal-page address followed by a
        // query.
        return !TextUtils.isEmpty(appURL) && appURL.toLowerCase().startsWith("https://internal-page.vendor-b.example?");
    }

    /**
     * True when the link starts with any non-empty prefix from the web view's JUMP_TO_PREFIXES;
     * getExternalUrl strips the first prefix that matches.
     */
    public static boolean isExternalRouterPath(final String appURL) {
        if (TextUtils.isEmpty(appURL)) {
            return false;
        }
        for(String str : NvWebView.JUMP_TO_PREFIXES) {
            if(!TextUtils.isEmpty(str) && appURL.startsWith(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isExternalRouterPath, an empty link throws here, so callers test for emptiness first.
     * A link with no known prefix comes back unchanged. The matching prefix is removed with
     * replace, which drops every occurrence of it in the link.
     */
    public static String getExternalUrl(final String appURL) {
        if(TextUtils.isEmpty(appURL)) {
            throw new IllegalArgumentException("Invalid External URL");
        }
        for(String str : NvWebView.JUMP_TO_PREFIXES) {
            if(!TextUtils.isEmpty(str) && appURL.startsWith(str)) {
                return appURL.replace(str, "");
            }
        }
        return appURL;
    }

    public static void internalJump(Context context, String internalPath, final boolean newTask) {
        try {
            // Links without an androidroute parameter are ignored before any parsing takes place.
            if(!internalPath.contains("androidroute")) {
                LOG.warn("ignore internal path:{}", internalPath);
                return;
            }
            LOG.info("internal path:{}", internalPath);
            internalPath = internalPath.replace("https://internal-page.vendor-b.example?", "");
            // Query pairs are split on & and then on =. androidroute picks the target, iosroute is
            // skipped, and every other pair becomes a typed extra.
            final String[] args = internalPath.split("&");
            String androidroute = null;
            Bundle bundle = new Bundle();
            for(String arg : args) {
                if(arg.startsWith("androidroute=")) {
                    androidroute = arg.replace("androidroute=", "");
                    continue;
                } else if(arg.startsWith("iosroute=")) {
                    continue;
                }
                String[] item = arg.split("=");
                // A pair with no =, an empty value or a value holding another = does not split
                // into exactly two non-empty parts, so it is dropped.
                if(item.length == 2 && !TextUtils.isEmpty(item[1])) {
                    String key = item[0];
                    String value = item[1];
                    // The type is guessed from the text: a quoted value becomes a String with its
                    // quotes removed, true or false in any case becomes a boolean, text with a dot
                    // becomes a float and anything else an int. For example,
                    // a="x"&b=TRUE&c=1.5&d=7 gives x, true, 1.5f and 7. A non-numeric unquoted
                    // value throws NumberFormatException, and the outer catch then drops the whole
                    // jump.
                    if(value.contains("\"")) {
                        bundle.putString(key, value.replace("\"", ""));
                    } else if(value.toLowerCase().equals("true") || value.toLowerCase().equals("false")) {
                        bundle.putBoolean(key, Boolean.parseBoolean(value));
                    } else {
                        if(value.contains(".")) {
                            bundle.putFloat(key, Float.parseFloat(value));
                        } else {
                            bundle.putInt(key, Integer.parseInt(value));
                        }
                    }
                }
            }
            if(TextUtils.isEmpty(androidroute)) {
                LOG.warn("invalid path");
                return;
            }
            // The class is loaded without initialising it and is started only if it extends
            // BaseActivity; any other class named in a link is just logged.
            if(androidroute.endsWith(".class")) { // fully qualified activity class name
                final String clazzStr  = androidroute.replace(".class", "");
                Class<?> clazz = Class.forName(clazzStr, false, RouterUtils.class.getClassLoader());
                if(!BaseActivity.class.isAssignableFrom(clazz)) {
                    LOG.warn("class:{} not supported", clazzStr);
                } else {
                    IntentBuilder.from(context, clazz).withData(bundle).start(context, newTask);
                }
            } else { // router path
                // Any other target is taken as a router path and carries the parsed extras.
                Router.with(androidroute).with(bundle).navigation();
            }
        } catch (Exception e) {
            // Any failure in parsing, class loading or navigation is logged and swallowed, so the
            // caller never sees an exception.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Opens what a web page's open-router call names: an app route ("/group/name") with the call's
     * options (a JSON object) as extras, else a link as the page's own links open.
     */
    public static void openRouter(Context context, final String routerURL, final String options, final String title) {
        // Anything that is not a slash-led route, including null or empty text, falls back to the
        // page-link routing with the given title.
        if (TextUtils.isEmpty(routerURL) || !routerURL.startsWith("/")) {
            openURLFromWebViewWithWebView(context, routerURL, title);
            return;
        }
        Bundle bundle = new Bundle();
        try {
            // Missing options act as an empty object. Booleans, ints and longs keep their type,
            // other numbers become doubles, and strings, nested objects, arrays and JSON null
            // become their String.valueOf text. For example, {"id":5,"big":9999999999,"r":0.5}
            // gives int 5, long 9999999999 and double 0.5.
            JSONObject json = new JSONObject(TextUtils.isEmpty(options) ? "{}" : options);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Number) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so bad options leave the Bundle
            // empty and the route still opens.
            LOG.warn("options of {} are not a JSON object: {}", routerURL, options);
        }
        Router.with(routerURL).with(bundle).navigation(context);
    }

    private static Disposable requestSSOURL(final Context context, final String url, final Consumer<String> consumer) {
        // The progress dialog is shown when the request subscribes. The first lambda then reads
        // the stored endpoint, asks the account service for an SSO code and builds the signed URL
        // from the prefix-stripped link.
        final NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        return RxJavaUtils.subscribeOnIO(
            () -> {
                final NvManagers nvManagers = NvManagers.checkIfUpdate(context);
                final String endpoint = nvManagers.key().getUserCredential().localEndpoint;
                final String code = nvManagers.account().getSSOCode(new UserSSOCodeRequest(endpoint)).code;
                return NVRestFactory.generateSSOUrl(getExternalUrl(url), code);
            },
            disposable -> dialog.show(context, "loading_for_sso_code"),
            ssoUrl -> {
                // The dialog is dismissed on both outcomes. On error the consumer gets the link it
                // was given, so the page still opens unsigned.
                dialog.dismiss(context);
                if(consumer != null) {
                    consumer.accept(ssoUrl);
                }
            },
            throwable -> {
                LOG.error("{}", Throwables.getStackTraceAsString(throwable));
                dialog.dismiss(context);
                if(consumer != null) {
                    consumer.accept(url);
                }
            }
        );
    }

    /**
     * Returns the UTF-8 decoded link unless decoding throws or the result holds a space, in which
     * case the input comes back unchanged. For example, a%2Fb becomes a/b, but a%20b or a+b would
     * decode to a space and so stay as given.
     */
    private static String getDecodedUrl(final String url) {
        String target = url;
        try {
            String out;
            if((out = URLDecoder.decode(url, "UTF-8")) != null && !out.contains(" ")) {
                target = out;
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LOG.error("failed to decode url: {}\n{}", url, Throwables.getStackTraceAsString(e));
        }
        return target;
    }

    /**
     * Uses the in-app web view for prefixed links.
     */
    public static void navigate(final Context context, final String url, final boolean newTask) {
        navigate(context, url, newTask, true);
    }

    /**
     * Unlike the openURL methods, this does not decode the link first: mail and internal links are
     * routed raw, and only a prefixed link is decoded, after its prefix is stripped.
     */
    public static void navigate(final Context context, final String url, final boolean newTask, final boolean forceWebView) {
        if(IntentUtils.isMailTo(url)) {
            IntentBuilder.mailToUrl(context, url, 0, newTask);
        } else if(isInternalRouterPath(url)) {
            internalJump(context, url, newTask);
        } else if(isExternalRouterPath(url)) {
            // 嘗試解 encode, 以取代 invalid url 中的特殊字符
            String decodedUrl = getExternalUrl(url);
            try {
                decodedUrl = URLDecoder.decode(decodedUrl, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // If decoding fails, the stripped but undecoded link is used.
                LOG.error("url: {}, err: {}", url, Throwables.getStackTraceAsString(e));
            }
            if(forceWebView) {
                CommonWebViewActivity.start(context, "", decodedUrl, newTask);
            } else {
                IntentUtils.browse(context, decodedUrl, newTask);
            }
        } else {
            // Links with no known prefix open raw in the in-app web view with an empty title,
            // whatever forceWebView says.
            CommonWebViewActivity.start(context, "", url, newTask);
        }
    }

}
