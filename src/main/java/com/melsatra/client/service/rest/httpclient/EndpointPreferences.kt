package com.melsatra.client.service.rest.httpclient

/**
 * Class holds current service endpoint.
 */
object EndpointPreferences {
    /**
     * Starts true, so every flag-driven getter returns the official URL until
     * useOfficialUrls(false) is called.
     */
    private var useOfficialUrls = true
    private val api2 = EndpointPreference("https://api2.nvts.co")
    private val capi2 = EndpointPreference("https://capi2.nvts.co")
    private val capiv3 = EndpointPreference("https://capi2.nvts.co")
    /**
     * Only local and central start with a test URL, so the other three fall back to their official
     * URL in test mode until a test URL is set.
     */
    private val local = EndpointPreference("https://localweb.nvts.co", testUrl = "https://test-localweb.nvts.co")
    private val central = EndpointPreference("https://centralweb.nvts.co", testUrl = "https://test-centralweb.nvts.co")

    @JvmStatic
    fun getLocalUrl(): String = local.getUrl(useOfficialUrls)

    @JvmStatic
    fun getCentralUrl(): String = central.getUrl(useOfficialUrls)

    @JvmStatic
    fun getApi2Url(): String = api2.getUrl(useOfficialUrls)

    @JvmStatic
    fun getCApi2Url(): String = capi2.getUrl(useOfficialUrls)

    @JvmStatic
    fun getCApiV3Url(): String = capiv3.getUrl(useOfficialUrls)

    fun getOfficialLocalUrl(): String = local.getUrl(true)

    fun getOfficialCentralUrl(): String = central.getUrl(true)

    fun getLocalTestUrl(): String = local.testUrl ?: local.url

    fun getCentralTestUrl(): String = central.testUrl ?: central.url

    fun getApi2TestUrl(): String = api2.testUrl ?: api2.url

    fun getCApi2TestUrl(): String = capi2.testUrl ?: capi2.url

    fun getCApiV3TestUrl(): String = capiv3.testUrl ?: capiv3.url

    fun useOfficialUrls(sure: Boolean) {
        useOfficialUrls = sure
    }

    /**
     * Returns the given URL if it has an http or https scheme, and otherwise the stored test or
     * official URL; nothing is stored.
     */
    fun selectCentralTestUrl(url: String?): String = central.selectTestUrl(url)

    fun selectLocalTestUrl(url: String?): String = local.selectTestUrl(url)

    fun selectApi2TestUrl(url: String?): String = api2.selectTestUrl(url)

    fun selectCApi2TestUrl(url: String?): String = capi2.selectTestUrl(url)

    fun selectCApiV3TestUrl(url: String?): String = capiv3.selectTestUrl(url)

    @JvmStatic
    fun localPathOf(endpoint: String?, path: String): String = "${endpoint ?: getLocalUrl()}$path"

    @JvmStatic
    fun centralPathOf(endpoint: String?, path: String): String = "${endpoint ?: getCentralUrl()}$path"

    @JvmStatic
    fun api2PathOf(endpoint: String?, path: String): String = "${endpoint ?: getApi2Url()}$path"

    @JvmStatic
    fun api2RegionPathOf(region: String?, path: String): String =
        if (region.isNullOrEmpty()) getApi2Url() + path
        else (getApi2Url().replace("://", "://${region}-") + path)

    @JvmStatic
    fun cApi2PathOf(endpoint: String?, path: String): String = "${endpoint ?: getCApi2Url()}$path"

    @JvmStatic
    fun cApiV3PathOf(endpoint: String?, path: String): String = "${endpoint ?: getCApiV3Url()}$path"

    fun setEndpoints(localURL: String?, centralURL: String?, api2URL: String?, cApi2URL: String?, cApiV3URL: String?) {
        mapEndpoint(localURL, centralURL, api2URL, cApi2URL, cApiV3URL) { (endpoint, url) ->
            if (url?.isNotBlank() == true) {
                endpoint.updateUrl(url)
            }
        }
    }

    /**
     * Takes its parameters in a different order from setEndpoints, but passes them to mapEndpoint
     * by matching names, so each test URL still reaches its own endpoint.
     */
    fun setTestEndpoints(api2URL: String?, cApi2URL: String?, localURL: String?, centralURL: String?, cApiV3URL: String?) {
        mapEndpoint(localURL, centralURL, api2URL, cApi2URL, cApiV3URL) { (endpoint, testUrl) ->
            if (testUrl?.isNotBlank() == true) {
                endpoint.updateTestUrl(testUrl)
            }
        }
    }

    private fun mapEndpoint(
        localURL: String?,
        centralURL: String?,
        api2URL: String?,
        cApi2URL: String?,
        cApiV3URL: String?,
        action: (Pair<EndpointPreference, String?>) -> Unit
    ) {

        // Pairs each endpoint with its argument in a fixed order, and the action runs once per
        // pair, including pairs whose URL is null.
        listOf(
            local to localURL,
            central to centralURL,
            api2 to api2URL,
            capi2 to cApi2URL,
            capiv3 to cApiV3URL
        ).forEach(action)
    }

    private data class EndpointPreference(val defaultUrl: String, var url: String = defaultUrl, var testUrl: String? = null) {
        private fun select(url: String?, defaultUrl: String): String =
            if (url == null) defaultUrl else if (isValidUrl(url)) url else defaultUrl

        private fun isValidUrl(url: String?): Boolean =
            url?.let { it.startsWith("http://") || it.startsWith("https://") } ?: false

        fun updateUrl(url: String?) {
            this.url = select(url, this.url)
        }

        fun updateTestUrl(url: String?) {
            testUrl = select(url, testUrl ?: this.url)
        }

        fun selectTestUrl(url: String?): String = select(url, testUrl ?: this.url)

        /**
         * When the flag is false, the test URL is used if set, and otherwise the official URL.
         */
        fun getUrl(useOfficialUrls: Boolean): String = if (useOfficialUrls) url else testUrl ?: url
    }

}
