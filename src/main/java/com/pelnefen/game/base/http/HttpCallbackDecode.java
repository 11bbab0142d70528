/*
 * Subclasses are meant to be anonymous classes with a concrete T, because dataType reads T from
 * the generic superclass at run time. A subclass that leaves T open gets Object, and Gson then
 * yields maps and lists. onSuccess parses the body, checks code and then converts data. Every
 * failure path goes through fail, which may show a toast and then calls the string-code onFailure
 * that subclasses override. mAuthkey is only stored here.
 */
package com.pelnefen.game.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.pelnefen.game.base.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the server's answer {code, msg, data}: code 200 hands data, turned into T, to onDataSuccess;
 * any other code, a network error or an unreadable answer goes to onFailure(code, msg), shown as a
 * toast too while showTs is on.
 */
public abstract class HttpCallbackDecode<T> extends HttpCallback {
    public static final int CODE_OK = 200;

    protected Context mContext;
    protected String mAuthkey;
    private boolean showTs = true;

    public HttpCallbackDecode(Context context, String authkey) {
        mContext = context;
        mAuthkey = authkey;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public abstract void onDataSuccess(T data);

    /**
     * Does nothing by default. Override it to react to failures, since onDataSuccess runs only for
     * code 200.
     */
    public void onFailure(String errorNo, String strMsg) {
    }

    @Override
    public void onSuccess(String t) {
        JsonObject result;
        try {
            result = JsonParser.parseString(t).getAsJsonObject();
        } catch (Exception e) {
            fail("-1", "invalid response");
            return;
        }
        // A missing code becomes -1 and fails. A missing or JSON-null msg becomes the empty
        // string, which fail then does not show as a toast.
        int code = result.has("code") ? result.get("code").getAsInt() : -1;
        String msg = result.has("msg") && !result.get("msg").isJsonNull() ? result.get("msg").getAsString() : "";
        if (code != CODE_OK) {
            fail(String.valueOf(code), msg);
            return;
        }
        JsonElement data = result.get("data");
        T value;
        try {
            // Missing or JSON-null data is not a failure: for example, {code:200, data:null} calls
            // onDataSuccess(null).
            value = data == null || data.isJsonNull() ? null : new Gson().<T>fromJson(data, dataType());
        } catch (Exception e) {
            fail("-1", "invalid data");
            return;
        }
        onDataSuccess(value);
    }

    /**
     * Network errors from the HTTP library arrive here with an int code, which is turned into the
     * string form.
     */
    @Override
    public void onFailure(int errorNo, String strMsg) {
        fail(String.valueOf(errorNo), strMsg);
    }

    private void fail(String code, String msg) {
        // The toast is skipped when showTs is off, when the context is null or when msg is empty,
        // but onFailure runs in every case.
        if (showTs && mContext != null && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
        onFailure(code, msg);
    }

    /**
     * Only the direct superclass is checked. For new HttpCallbackDecode<GameModel>(...){} it
     * returns GameModel, but a further subclass whose direct parent is not parameterized gets
     * Object.
     */
    private Type dataType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
