/*
 * Formats the AWS client's HTTP traffic as debug log entries: one block per outgoing request and
 * one per response, each wrapped in arrow markers that carry the HTTP method. Both entry points
 * turn headers into text through getHeadersString, always with every header included.
 */
package com.melsatra.client.amazon

import com.amazonaws.http.HttpRequest
import okhttp3.Headers
import okhttp3.Response
import org.slf4j.LoggerFactory

object NvUrlHttpClientUtils {
    private val LOG = LoggerFactory.getLogger("NvUrlHttpClientUtils")

    private val AWS_LOG_HEADERS = arrayOf(
        "x-amz-request-id",
        "x-amz-id-2",
        "x-amzn-RequestId",
        "aws-sdk-invocation-id"
    )

    @JvmStatic fun interceptLog(request: HttpRequest, headers: Headers?){
        val headersStringRegex = getHeadersString(headers)
        LOG.debug("\n--> [${request.method}] ${request.uri}\n" +
            "${headersStringRegex}\n"+
            "--> [${request.method}] END")
    }

    /**
     * The response body is logged between the status line and the response headers.
     */
    @JvmStatic fun interceptLog(request: HttpRequest, response: Response, body: String){
        val s = request.uri.toString()
        val headersString = getHeadersString(response.headers)
        LOG.debug("\n<-- [${request.method}] ${response.code} ${response.message} ${s}\n" +
            "$body\n" +
            "$headersString\n" +
            "<-- [${request.method}] END")
    }

    /**
     * Headers pass through a HashSet, so lines print in no fixed order and identical name-value
     * lines appear only once. Null or empty headers give an empty string. With all set to false,
     * only the names in AWS_LOG_HEADERS are printed, each with the tag prefix.
     */
    private fun getHeadersString(headers:Headers?, all: Boolean = true, tag: String = "") : String {
        val hashSet = hashSetOf<String>()
        if (headers != null && headers.size != 0) {
            if (all == true) {
                headers.forEach { hashSet.add("$tag${it.first}: ${it.second}") }
            } else {
                val logHeaders = mutableListOf<String>()
                for (header in AWS_LOG_HEADERS) {
                    if(headers[header] != null){
                        hashSet.add("$tag$header: ${headers[header]}")
                    }
                    headers[header]?.apply { logHeaders.add(this) }
                }
            }
        }

        return hashSet.joinToString("\n")
    }
}
