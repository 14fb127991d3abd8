// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover;

import android.graphics.Point;

/** Turns touches on a floating view into drag events. */
public interface Dragger {
    void activate(DragListener dragListener, Point dragStartCenterPosition);

    void deactivate();

    void enableDebugMode(boolean debugMode);

    interface DragListener {
        void onPress(float x, float y);

        void onDragStart(float x, float y);

        void onDragTo(float x, float y);

        void onReleasedAt(float x, float y);

        void onTap();
    }
}
