// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover;

import android.view.View;

/** What a section of a hover menu shows when it is selected. */
public interface Content {
    View getView();

    boolean isFullscreen();

    void onShown();

    void onHidden();
}
