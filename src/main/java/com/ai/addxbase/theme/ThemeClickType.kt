/*
 * Annotation kept at runtime whose companion defines Int action codes. TYPE_ constants name
 * in-screen actions and JUMP_TO_ constants name navigation targets. Every value in this companion
 * is distinct, but the JUMP_TO_ codes are not declared in numeric order. Check the whole list
 * before adding a code so no value is reused.
 */
package com.ai.addxbase.theme

@Retention(AnnotationRetention.RUNTIME)
annotation class ThemeClickType {
    companion object {
        const val TYPE_CAMERA_CHANGE_MODE = 2081

        const val TYPE_CAMERA_SHOW_LOCATION = 2082

        const val TYPE_CAMERA_NOT_DISTURB = 2083

        const val TYPE_CAMERA_ADD_DEVICE_ICON = 2084

        const val TYPE_LIBRARY_DOWNLOAD = 2061

        const val TYPE_LIBRARY_DELETE = 2062

        const val JUMP_TO_CAMERA_MANAGER = 1001

        const val JUMP_TO_ADD_FRIEND_CAMERA = 1002

        const val JUMP_TO_APP_LANGUAGE = 1003

        const val JUMP_TO_LOCATION_MANAGER = 1004

        const val JUMP_TO_FAQ = 1006

        const val JUMP_TO_ABOUT = 1007

        const val JUMP_TO_ACCOUNT_MANAGER = 1008

        const val JUMP_TO_VIP = 1009

        const val JUMP_TO_ADD_NEW_CAMERA = 1010

        const val JUMP_TO_ALEXA_MANAGER = 1011

        const val JUMP_TO_MOTION_DETECTION = 2001

        const val JUMP_TO_NOTIFICATION = 2002

        const val JUMP_TO_AI_ANALYSIS = 2013

        /**
         * The list names two constants declared later in the file. Because they are const val, the
         * compiler inlines them, so the list holds 2013, 2002, 2003, 2005 and 2011. If any listed
         * constant became a plain val declared after this line, the list would read 0 for it,
         * since companion properties initialise in order.
         */
        val TYPE_AP_CONN = listOf(JUMP_TO_AI_ANALYSIS, JUMP_TO_NOTIFICATION, JUMP_TO_ACTIVITY_ZONE, JUMP_TO_SLEEP_SETTINGS, JUMP_TO_SHARE_TO)

        const val JUMP_TO_ACTIVITY_ZONE = 2003

        const val JUMP_TO_SDCARD_VIDEO = 2004

        const val JUMP_TO_SLEEP_SETTINGS = 2005

        const val JUMP_TO_FIREBASE_INFO = 2006

        const val JUMP_TO_SDCARD_INFO = 2007

        const val JUMP_TO_LIGHT_SETTINGS = 2008

        const val JUMP_TO_VOICE_SETTINGS = 2009

        const val JUMP_TO_HIGH_SETTINGS = 2010

        const val JUMP_TO_SHARE_TO = 2011

        const val JUMP_TO_DELETE_DEVICE = 2012

        const val JUMP_TO_AI_ASSISTENT = 2014

        const val JUMP_TO_DEVICE_CALL = 2018

        const val JUMP_TO_DOORBELL = 2017

        const val JUMP_TO_MORE_SETTING_ITEM = 2016

        const val JUMP_TO_SHARE_ITEM = 2015

        const val JUMP_TO_RING_SETTING = 2019

        const val JUMP_TO_AUTO_ON = 2020

        /**
         * 1056 sits apart from the 1001 to 1011 range used by the other account-area codes.
         */
        const val JUMP_TO_FEEDBACK = 1056

        const val JUMP_TO_DEVICE_BASEINFO = 2051
    }
}
