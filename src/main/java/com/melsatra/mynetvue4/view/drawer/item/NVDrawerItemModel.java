/*
 * Holds the state a drawer row binds to: the icon, text and route come from an ENvDrawerItemType,
 * and the divider and margins come from an ENvDrawerItemStyle. setType and setStyle must both run
 * before the row is used, since getTextBg and onClick read what they store. On click it clears the
 * type's new-message state and lets the type stop the action. Otherwise it opens the route either
 * in a browser or through the Router.
 */
package com.melsatra.mynetvue4.view.drawer.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVDrawerItemModel {

    private static final Logger LOG = LoggerFactory.getLogger("NVDrawerItemModel");

    public final ObservableField<String> text = new ObservableField<>("");
    public int                           leftIcon;
    public ObservableBoolean hasTopMargin    = new ObservableBoolean(false);
    public ObservableBoolean hasBottomMargin = new ObservableBoolean(false);
    public ObservableBoolean hasNewMessage   = new ObservableBoolean(false);

    public String routePath = "";
    public boolean hasDivider = false;

    private ENvDrawerItemStyle style;
    private ENvDrawerItemType type;

    public Drawable getLeftIcon(Context context) {
        return context.getResources().getDrawable(leftIcon);
    }

    public void setType(Context context, ENvDrawerItemType type) {
        this.type = type;
        this.leftIcon = type.getIconID();
        this.text.set(type.getText(context));
        this.routePath = type.getRouterPath(context);
    }

    public void setStyle(ENvDrawerItemStyle style) {
        this.style               = style;
        this.hasDivider          = style.isHasDivider();
        this.hasTopMargin.set(style.isHasTopMargin());
        this.hasBottomMargin.set(style.isHasBottomMargin());
    }

    /**
     * 0 means no background; with hasDivider true the row gets the bottom-line drawable.
     */
    public int getTextBg() {
        return hasDivider ? R.drawable.nv_home_drawer_item_bottom_line : 0;
    }

    /**
     * An empty routePath does nothing beyond clearing the type's message state; the local
     * hasNewMessage flag is reset only when a route is followed.
     */
    public void onClick(View view) {
        if (type != null) {
            type.clearNewMessage(view.getContext());
            if (type.shouldInterceptRoutingFromProfilePage(view.getContext())) {
                return;
            }
        }
        if (!TextUtils.isEmpty(routePath)) {
            hasNewMessage.set(false);
            if (TextUtils.isEmpty(routePath)) {
                LOG.error("invalid route path: {},{}", type, style);
                return;
            }

            // Any path beginning with "http", which includes "https", goes to the browser; every
            // other path is treated as a Router path.
            if (routePath.startsWith("http")) {
                IntentBuilder.browse(view.getContext(), routePath, 0);
            } else {
                Router.with(routePath).navigation();
            }
        }
    }
}
