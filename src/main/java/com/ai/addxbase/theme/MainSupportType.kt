/*
 * Annotation kept at runtime whose companion holds four distinct Int section ids, 1001 to 1004.
 */
package com.ai.addxbase.theme

@Retention(AnnotationRetention.RUNTIME)
annotation class MainSupportType {
    companion object {
        const val TYEP_CAMERA = 1001

        const val TYPE_LIBRARY = 1002

        const val TYPE_MINE = 1003

        const val TYPE_EXPLORE = 1004
    }
}
