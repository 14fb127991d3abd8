/*
 * Built with chained with-methods that return this. Country code and locale start null, while
 * group starts as AD, so getGroupCode gives 1 unless another group is set.
 */
package com.melsatra.client.packet.rest.local.response;

/**
 * Asks for the activities (e.g. ads) of a country and language.
 */
public class NVLocalWebGetActivitiesRequest {
    private String countryCode;
    private String locale;
    private Group group = Group.AD;

    public enum Group {
        AD(1);

        public final int code;

        Group(int code) {
            this.code = code;
        }
    }

    public NVLocalWebGetActivitiesRequest withCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public NVLocalWebGetActivitiesRequest withLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public NVLocalWebGetActivitiesRequest withGroup(Group group) {
        this.group = group;
        return this;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Reads group.code directly, so after withGroup(null) this throws NullPointerException.
     */
    public int getGroupCode() {
        return group.code;
    }
}
