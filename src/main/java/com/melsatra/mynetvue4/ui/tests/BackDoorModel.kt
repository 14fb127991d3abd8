package com.melsatra.mynetvue4.ui.tests

/**
 * The back door's server settings: whether the test server is on, the test URLs being edited,
 * the URLs as they were when the screen opened, and whether a URL changed.
 */
class BackDoorModel {
    var enableTestServer = false
    var testServerChanged = false

    var testCentralUrl: String? = null
    var testLocalUrl: String? = null
    var testApi2Url: String? = null
    var testCApi2Url: String? = null
    var testCApiV3Url: String? = null

    var originTestCentralUrl: String? = null
    var originTestLocalUrl: String? = null
    var originTestApi2Url: String? = null
    var originTestCApi2Url: String? = null
    var originTestCApiV3Url: String? = null
}
