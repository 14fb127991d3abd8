package com.ai.addxbase.zendesk;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the support requests this user has sent, kept for the session.
 */
public class ZenDeskRequestManager {

    private static final ZenDeskRequestManager INSTANCE = new ZenDeskRequestManager();

    private final List<String> requestHistory = new ArrayList<>();

    public static ZenDeskRequestManager getInstance() {
        return INSTANCE;
    }

    public List<String> getRequestHistory() {
        return new ArrayList<>(requestHistory);
    }

    public boolean hasRequestHistory() {
        return !requestHistory.isEmpty();
    }
}
