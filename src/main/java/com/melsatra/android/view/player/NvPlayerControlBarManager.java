/*
 * Coordinates a set of control bar controllers that share one UI Handler. Adding a bar hands it
 * the Handler and removing or releasing takes it back, so such bars post to their own views. The
 * bulk operations loop over a copy of the synchronized list, so bars added or removed during a
 * call don't disturb the loop.
 */
package com.melsatra.android.view.player;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvPlayerControlBarManager {
    private static final Logger LOG = LoggerFactory.getLogger("NvPlayerControlBarManager");
    private final List<INvPlayerBarController> controlBars = Collections.synchronizedList(new ArrayList<>());
    private final Handler uiHandler;

    public NvPlayerControlBarManager(Handler handler) {
        uiHandler = handler;
    }

    public void addControlBar(INvPlayerBarController controlBar) {
        // Null and duplicates, judged by equals, are ignored, so a bar gets the handler once per
        // membership.
        if (controlBar == null || controlBars.contains(controlBar)) {
            return;
        }
        controlBar.setHandler(uiHandler);
        controlBars.add(controlBar);
    }

    public void removeControlBar(INvPlayerBarController controlBar) {
        if (controlBar == null || ! controlBars.contains(controlBar)) {
            return;
        }
        controlBar.clearHandler();
        controlBars.remove(controlBar);
    }

    public void release() {
        // Iterating a synchronized list needs the list's own lock, held here across the loop and
        // the clear.
        synchronized(controlBars) {
            for (INvPlayerBarController controlBar : controlBars) {
                if (controlBar == null) {
                    continue;
                }
                controlBar.clearHandler();
            }
            controlBars.clear();
        }
    }

    /**
     * Disabled and holding bars are left out; if every remaining bar is showing they are all
     * dismissed, otherwise all shown. E.g. one showing and one dismissed bar both get show. With
     * no eligible bars the flag stays true and nothing happens.
     */
    public void toggle() {
        final List<INvPlayerBarController> enabledBars = new ArrayList<>();
        boolean allUnitsVisible = true;
        for (INvPlayerBarController controlBar : new ArrayList<>(controlBars)) {
            if (controlBar == null || ! controlBar.isEnabled() || controlBar.isHolding()) {
                continue;
            }
            allUnitsVisible = (allUnitsVisible && controlBar.isShowing());
            enabledBars.add(controlBar);
        }
        LOG.info("isAllUnitsVisible: {}, size:{}", allUnitsVisible, enabledBars.size());
        for (INvPlayerBarController controlBar : enabledBars) {
            if (allUnitsVisible) {
                controlBar.dismiss();
            } else {
                controlBar.show();
            }
        }
    }

    public void showAll() {
        showAll(false);
    }

    public void showAll(boolean ignoreState) {
        for (INvPlayerBarController controlBar : new ArrayList<>(controlBars)) {
            if (controlBar == null || ! controlBar.isEnabled() || (! ignoreState && controlBar.isHolding())) {
                continue;
            }
            controlBar.show();
        }
    }

    public void hideAll(boolean ignoreState) {
        for (INvPlayerBarController controlBar : new ArrayList<>(controlBars)) {
            // With ignoreState true, even disabled and holding bars get dismiss, though a disabled
            // NvPlayerBarController ignores it.
            if (controlBar == null || (! ignoreState && (controlBar.isHolding() || ! controlBar.isEnabled()))) {
                continue;
            }
            controlBar.dismiss();
        }
    }

    public void holdAll() {
        for (INvPlayerBarController controlBar : new ArrayList<>(controlBars)) {
            // Bars already holding are skipped rather than held again.
            if (controlBar == null || ! controlBar.isEnabled() || controlBar.isHolding()) {
                continue;
            }
            controlBar.hold();
        }
    }
}
