/*
 * Stand-in for RxVolley's HttpParams (com.kymjs.rxvolley, not served by any registry): the url parameters
 * of a GET or the form fields of a POST, in the order they were put.
 */
package com.kymjs.rxvolley.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getUrlParams() {
        return params;
    }
}
