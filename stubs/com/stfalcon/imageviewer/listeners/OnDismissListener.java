// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), which no registry serves: only the members the app calls.
package com.stfalcon.imageviewer.listeners;

/** Hears that the viewer was closed. */
public interface OnDismissListener {
    void onDismiss();
}
