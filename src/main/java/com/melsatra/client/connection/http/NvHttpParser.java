/*
 * Converts between objects and JSON strings for the HTTP layer using the shared ObjectMapper from
 * NVObjectMapperFactory, and classifies response bodies for logging.
 */
package com.melsatra.client.connection.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.api.response.NVRestAPICommonResultResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NVObjectMapperFactory;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvHttpParser {
    private final static Logger LOG = LoggerFactory.getLogger("NvHttpParser");
    
    /**
     * Returns NO_CONTENT for a null or empty body before any word is checked. Otherwise it returns
     * SENSITIVE on the first word found as a case-sensitive substring, else DEFAULT. Empty words
     * are skipped because contains("") is true for any string and would mask every body.
     */
    static ENvHttpLogType checkContent(final String content, Collection<String> sensitiveWords) {
        if(StringUtils.isNullOrEmpty(content)) {
            return ENvHttpLogType.NO_CONTENT;
        }
        for (String word : sensitiveWords) {
            if(StringUtils.isNullOrEmpty(word)) continue;
            if(content.contains(word)) {
                return ENvHttpLogType.SENSITIVE;
            }
        }
        return ENvHttpLogType.DEFAULT;
    }
    
    /**
     * A null request yields null, which NvHttpRequest.getBody sends as an empty body; a
     * serialization failure becomes REQ_ERROR.
     */
    static <T> String parseRequest(T request) throws NVAPIException {
        String ret = null;
        if(request != null) {
            try {
                ret = NVObjectMapperFactory.getObjectMapper().writeValueAsString(request);
            } catch (JsonProcessingException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                throw new NVAPIException(NVAPIException.REQ_ERROR, null);
            }
        }
        return ret;
    }
    
    static NVRestAPICommonResultResponse parseResponse(String respContent) throws IOException {
        return parseResponse(respContent, NVRestAPICommonResultResponse.class);
    }
    
    /**
     * Returns null for an empty body or a null class, the raw text when String is asked for, and
     * otherwise Jackson's result; Jackson's parse errors propagate as IOException.
     */
    static <T> T parseResponse(String content, Class<T> clazz) throws IOException {
        if(StringUtils.isNullOrEmpty(content) || clazz == null) {
            return null;
        }
        if(clazz == String.class) {
            return (T) content;
        }
        return NVObjectMapperFactory.getObjectMapper().readValue(content, clazz);
    }
}
