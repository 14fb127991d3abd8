package com.melsatra.client.condition;

import java.util.List;

/**
 * The local values a condition expression is checked against.
 */
public interface DataSource {
    int getClientVersion();

    int getAndroidSystemVersion();

    List<Object> getDeviceTypes();

    String getUCID();

    int getUserID();

    String getLanguage();

    String getLocale();

    String getEndType();
}
