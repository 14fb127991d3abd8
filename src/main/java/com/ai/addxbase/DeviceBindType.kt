/*
 * Declares an annotation kept at runtime, whose companion object holds the bind type codes as
 * string constants, each constant's value matching the suffix of its name.
 */
package com.ai.addxbase

/**
 * Runtime retention keeps the annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceBindType {
    companion object {
        const val TYPE_G0: String = "G0"
        const val TYPE_G1: String = "G1"
        const val TYPE_B0: String = "B0"
        const val TYPE_B2: String = "B2"
        const val TYPE_CB0: String = "CB0"
        const val TYPE_CB1: String = "CB1"
        const val TYPE_CB2: String = "CB2"
        const val TYPE_CG0: String = "CG0"
        const val TYPE_CG1: String = "CG1"
        const val TYPE_CG2: String = "CG2"
        const val TYPE_CK0: String = "CK0"
        const val TYPE_CS0: String = "CS0"
    }
}
