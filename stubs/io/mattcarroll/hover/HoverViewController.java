// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover;

/** Lets a menu's content fold the menu back to its floating tab. */
public interface HoverViewController {
    void collapse();
}
