/*
 * Collects form fields in insertion order and serialises them as an
 * application/x-www-form-urlencoded body.
 */
package com.lanvadex.msdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a form request.
 */
public class RequestParams {
    /**
     * LinkedHashMap keeps the order of first insertion; putting an existing key replaces its value
     * but keeps its place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** The form body: key=value pairs, URL-encoded, joined by '&'. */
    public String getBody() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Null becomes empty, so a null uid is sent as "uid=".
            String value = entry.getValue() == null ? "" : entry.getValue();
            // URLEncoder turns spaces into '+', so goodName "60 gems" is sent as goodName=60+gems.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return body.toString();
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
