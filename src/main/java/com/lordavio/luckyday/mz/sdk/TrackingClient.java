/*
 * Sends single tracking events to a log-collection endpoint over OkHttp. send() builds the client
 * on first use and wraps the event in an envelope of device, app version, channel, model and OS
 * fields. It then posts that envelope as a multipart form with an appName part and a json part.
 * The call is asynchronous: it returns at once, and the outcome is only logged from OkHttp's
 * callback thread.
 */
package com.lordavio.luckyday.mz.sdk;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.DeviceIdUtils;
import com.lordavio.luckyday.mz.utils.Logger;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class TrackingClient {
    private OkHttpClient client;
    public static String TAG = "EventTracking";

    private String buildPayload(HashMap<String, Object> event) {
        // Every event shares this envelope; the event itself goes under logs as a one-element
        // array, and JSONObject turns the whole map into the body string.
        HashMap envelope = new HashMap();
        envelope.put("deviceid", new DeviceIdUtils(JDDApplication.instance).getDeviceId());
        envelope.put("plateform", "h5");
        envelope.put("subplateform", "android");
        envelope.put("version", ToastUtils.getInstance().getVersionName(JDDApplication.instance));
        envelope.put("channel", AppConfig.appId);
        envelope.put("client", EventReporter.getInstance().getModel());
        envelope.put("os", EventReporter.getInstance().getOsVersion());
        envelope.put("logs", new HashMap[]{event});
        JSONObject jsonObject = new JSONObject(envelope);
        return jsonObject.toString();
    }

    private static class InstanceHolder {
        private static final TrackingClient instance = new TrackingClient();
    }

    public static TrackingClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Allows 10 seconds to connect and 30 each for reads and writes; send builds it lazily, not
     * the constructor.
     */
    private void initClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        this.client = builder.build();

    }

    public void report(HashMap<String, Object> event) {
        send(event, "https://log-center.app.example/am/log/v1/json");
    }

    public void send(HashMap<String, Object> event, String url) {
        if (client == null) {
            initClient();
        }

        String payload = buildPayload(event);
        // A fixed boundary of AaB03x separates the parts; each part is created with no media type,
        // so only its Content-Disposition header names it.
        MultipartBody multipartBody = new MultipartBody.Builder("AaB03x")
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appName\""), RequestBody.create(null, "wf_tthy"))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"json\""), RequestBody.create(null, payload))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts end here and are only logged; nothing retries.
                Logger.debug(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.debug(TAG, response.protocol() + " " + response.code() + " " + response.message());
                Headers headers = response.headers();
                // Logs the status line and every header, then reads the whole body as a string,
                // which consumes it.
                for (int i = 0; i < headers.size(); i++) {
                    Logger.debug(TAG, headers.name(i) + ":" + headers.value(i));
                }
                Logger.debug(TAG, "onResponse: " + response.body().string());
            }
        });
    }

}
