/*
 * A form POST whose reply body is parsed as JSON. The parsed object, or the wrapped error, goes to
 * a NetWorkConnect together with this request's tag, while Response.Listener only learns that the
 * request started. Caching is turned off, so each send reaches the network.
 */
package com.seldavan.net.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.seldavan.net.Request;
import com.seldavan.net.Response;
import com.seldavan.net.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 以表单 POST 参数，应答解析为 JSONObject 后连同标签交给 {@link NetWorkConnect}
 */
public class JsonObjectRequest extends Request {

  private final String url;
  private final Response.Listener listener;
  private final NetWorkConnect connect;
  private final Map<String, String> params;

  public JsonObjectRequest(String url, Response.Listener listener, NetWorkConnect connect,
      Map<String, String> params) {
    this.url = url;
    this.listener = listener;
    this.connect = connect;
    this.params = params;
  }

  /**
   * Tells the listener that the request started, not that a reply arrived, passing the tag set
   * before add().
   */
  @Override
  protected void onStart() {
    listener.onResponse(getTag());
  }

  @Override
  protected com.android.volley.Request<?> toVolleyRequest() {
    // Volley sends the map returned by getParams as a form-encoded POST body.
    com.android.volley.Request<JSONObject> request = new com.android.volley.Request<JSONObject>(
        com.android.volley.Request.Method.POST, url,
        new com.android.volley.Response.ErrorListener() {
          @Override
          public void onErrorResponse(com.android.volley.VolleyError error) {
            // The tag is read at error time, so it is whatever setTag last stored.
            connect.onErrorResponse(JsonObjectRequest.this.getTag(), new VolleyError(error));
          }
        }) {
      @Override
      protected Map<String, String> getParams() {
        return params;
      }

      @Override
      protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
          // The charset comes from the Content-Type header, defaulting to UTF-8 when none is
          // given.
          String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
          return com.android.volley.Response.success(new JSONObject(text),
              HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
          return com.android.volley.Response.error(new ParseError(e));
        }
      }

      @Override
      protected void deliverResponse(JSONObject response) {
        connect.onReply(JsonObjectRequest.this.getTag(), response);
      }
    };
    // Turned off so the disk cache of the queue from Volley.newRequestQueue never serves this
    // reply.
    request.setShouldCache(false);
    return request;
  }
}
