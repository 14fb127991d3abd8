/*
 * Declares home tab indices 0 to 2 and a method that shows one of them.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MIRHomeTabController {

    int TAB_ADD_DEVICE = 0;
    int TAB_DEVICE_LIST = 1;
    int TAB_USER_PROFILE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface MIRHomeTab {
    }

    void showTab(@MIRHomeTab int tab);
}
