package com.pelnefen.game.base.http;

import com.kymjs.rxvolley.client.HttpParams;

import java.util.UUID;

/**
 * Parameters of one request, made from its JSON body. The body travels in the "data" field as plain
 * JSON (the tree holds no encoding for it); encode tells whether the request is one the protocol
 * encodes, and the auth key is the key its answer is read with.
 */
public class HttpParamsBuild {
    private final HttpParams httpParams = new HttpParams();
    private final String authkey;

    public HttpParamsBuild(String json) {
        this(json, true);
    }

    public HttpParamsBuild(String json, boolean encode) {
        // A new key per request, made of 16 hex characters from a random UUID; null when encode is
        // false.
        this.authkey = encode ? UUID.randomUUID().toString().replace("-", "").substring(0, 16) : null;
        // The JSON is sent unchanged whatever encode is.
        httpParams.put("data", json);
    }

    public String getAuthkey() {
        return authkey;
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
