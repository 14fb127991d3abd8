/*
 * Mutable latitude and longitude pair, each 0.0 until set.
 */
package com.renviza.jsbridge.pojo

class NvJsGeoLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
