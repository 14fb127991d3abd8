// Stand-in for the Banner library (com.youth.banner 1.4.x), which no registry serves: only the members the app calls.
package com.youth.banner.listener;

/** Hears a tap on the banner's image at a position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
