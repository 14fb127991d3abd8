/*
 * Groups the detection tag strings as constants of a runtime-retained annotation, with helpers
 * that test for DEVICE_CALL and list both doorbell tags.
 */
package com.ai.addxbase

@Retention(AnnotationRetention.RUNTIME)
annotation class DetectionType {
    companion object {
        const val PERSON = "person"

        const val PACKAGE = "package"

        const val PACKAGE_STAY = "package_exist"

        const val PACKAGE_PICK_UP = "package_pick_up"
        const val PACKAGE_DROP_OFF = "package_drop_off"

        const val PET = "pet"

        const val OHTER = "other"

        /**
         * Doorbell and call tags are upper case, unlike the other lowercase tags.
         */
        const val DOORBELL_PRESS = "DOORBELL_PRESS"

        const val DOORBELL_REMOVE = "DOORBELL_REMOVE"

        const val CRY = "cry"

        const val VEHICLE = "vehicle"

        const val VEHICLE_COME = "vehicle_enter"

        const val VEHICLE_LEAVE = "vehicle_out"

        const val VEHICLE_STAY = "vehicle_held_up"

        const val DEVICE_CALL = "DEVICE_CALL"

        const val MARGE_PUSH = "marge_push"

        /**
         * Exact, case-sensitive match: "DEVICE_CALL" gives true, "device_call" gives false.
         */
        fun getIsCall(tag:String):Boolean{
            if(tag == DEVICE_CALL){
                return true
            }else{
                return false
            }
        }

        /**
         * Returns a new two-element list, press before remove, on each call.
         */
        fun getBoorBell():List<String>{
            return listOf(DOORBELL_PRESS, DOORBELL_REMOVE)
        }

    }


}
