/*
 * Lists the kinds of button the player's bottom bar can show, each with an int code, and builds
 * the ordered button sets for a playback case. generateItems chooses among the doorbell, owner and
 * shared builders, and the array it returns can be passed to BottomBar.updateItems, where its
 * order becomes the left-to-right order on screen.
 */
package com.melsatra.mynetvue4.view.player;

public enum BottomBarItemType {
    /**
     * Codes are unique and run from -1 to 10, so parse finds at most one match.
     */
    UNKNOWN(-1), LIGHT(0), HISTORY(1), LOCK(2), SHARED_USERS(3), CALL_HANGUP(4), CALL_ANSWER(5), CALL_VOICE(6), DELETE(7), SAVE(8), SHARE(9),REPLAY(10);
    private final int code;
    BottomBarItemType(int c) {
        code = c;
    }
    
    /**
     * Predefined button sets; STYLE_PLAYER_OWNER and STYLE_PLAYER_SHARED hold the same two types.
     */
    public static final BottomBarItemType[] STYLE_REPLAY_LIGHT  = new BottomBarItemType[] {HISTORY, LIGHT};
    public static final BottomBarItemType[] STYLE_PLAYER_OWNER  = new BottomBarItemType[] {HISTORY, LOCK};
    public static final BottomBarItemType[] STYLE_PLAYER_SHARED = new BottomBarItemType[] {HISTORY, LOCK};
    
    public int getCode() {
        return code;
    }

    /**
     * Any code without a match, e.g. 42, gives UNKNOWN instead of null.
     */
    public static BottomBarItemType parse(int code) {
        for (BottomBarItemType n: BottomBarItemType.values()) {
            if (n.getCode() == code)
                return n;
        }
        return UNKNOWN;
    }
    
    /**
     * A Wi-Fi camera gets no buttons, and a ringing doorbell takes precedence over the owner
     * check, e.g. an owner with isBellCalling true gets the doorbell set.
     */
    public static BottomBarItemType[] generateItems(boolean isOwner, boolean isPlayWiFiCam, boolean isBellCalling, boolean bAnswerLock, final boolean hasLock, final boolean hasLight) {
        if (isPlayWiFiCam) {
            return new BottomBarItemType[0];
        }
        if (isBellCalling) {
            return generateDoorBellItems(bAnswerLock, hasLock);
        } else if (isOwner) {
            return generateOwnerItems(hasLight, hasLock);
        } else {
            return generateSharedItems(hasLight, hasLock);
        }
    }


    /**
     * HISTORY is always first; LIGHT comes before LOCK when both are present.
     */
    public static BottomBarItemType[] generateOwnerItems(final boolean hasLight, final boolean hasLock) {
        if (hasLight && hasLock) {
            return new BottomBarItemType[] {HISTORY, LIGHT, LOCK};
        }

        if (!hasLight && !hasLock) {
            return new BottomBarItemType[]{HISTORY};
        }

        if (hasLock) {
            return new BottomBarItemType[] {HISTORY, LOCK};
        }

        return new BottomBarItemType[] {HISTORY, LIGHT};
    }

    /**
     * Produces exactly the same arrays as generateOwnerItems for the same flags.
     */
    public static BottomBarItemType[] generateSharedItems(final boolean hasLight, final boolean hasLock) {
        if (hasLight && hasLock) {
            return new BottomBarItemType[] {HISTORY, LIGHT, LOCK};
        }

        if (!hasLight && !hasLock) {
            return new BottomBarItemType[]{HISTORY};
        }

        if (hasLock) {
            return new BottomBarItemType[] {HISTORY, LOCK};
        }

        return new BottomBarItemType[] {HISTORY, LIGHT};
    }

    /**
     * Without answer lock, the buttons are hangup, answer and voice. With answer lock, the answer
     * button is left out, and LOCK is placed first only when hasLock is true.
     */
    public static BottomBarItemType[] generateDoorBellItems(boolean bAnswerLock, boolean hasLock) {
        if (!bAnswerLock) {
            return new BottomBarItemType[]{CALL_HANGUP, CALL_ANSWER, CALL_VOICE};
        }
        if (hasLock) {
            return new BottomBarItemType[]{LOCK, CALL_HANGUP, CALL_VOICE};
        }
        return new BottomBarItemType[]{CALL_HANGUP, CALL_VOICE};
    }
}
