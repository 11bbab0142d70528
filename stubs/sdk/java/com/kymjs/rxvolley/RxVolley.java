/*
 * Stand-in for RxVolley (com.kymjs.rxvolley, an HTTP client not served by any registry), written on top of
 * OkHttp: it really sends the request, retries network failures as its retry policy says, and reports the
 * body (2xx) or the status and body (otherwise) to the callback on the main thread, then onFinish.
 */
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxVolley {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void get(String url, HttpParams params, HttpCallback callback) {
        new Builder().url(url).params(params).httpMethod(Method.GET).callback(callback).doTask();
    }

    public static void post(String url, HttpParams params, HttpCallback callback) {
        new Builder().url(url).params(params).httpMethod(Method.POST).callback(callback).doTask();
    }

    public static class Builder {
        private String url;
        private HttpParams params;
        private int method = Method.GET;
        private HttpCallback callback;
        private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 1, 1f);

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder httpMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder callback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * This stub ignores the argument and caches nothing, unlike RxVolley, which keeps
         * responses in its cache when this is true.
         */
        public Builder shouldCache(boolean shouldCache) {
            return this;
        }

        /**
         * This stub drops the tag, so no request can be found or cancelled by it, unlike RxVolley,
         * whose request queue can cancel every request carrying a given tag.
         */
        public Builder setTag(Object tag) {
            return this;
        }

        public void doTask() {
            final Request request = build();
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    execute(request);
                }
            });
        }

        private Request build() {
            Map<String, String> fields = params == null ? null : params.getUrlParams();
            if (method == Method.POST) {
                FormBody.Builder body = new FormBody.Builder();
                if (fields != null) {
                    for (Map.Entry<String, String> e : fields.entrySet()) {
                        body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                return new Request.Builder().url(url).post(body.build()).build();
            }
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            if (fields != null) {
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    u.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            return new Request.Builder().url(u.build()).get().build();
        }

        private void execute(Request request) {
            int attempts = retryPolicy.getMaxRetries() + 1;
            for (int i = 0; i < attempts; i++) {
                int timeout = retryPolicy.getCurrentTimeout();
                OkHttpClient client = CLIENT.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS).build();
                try (Response response = client.newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    deliver(response.isSuccessful() ? 0 : response.code(),
                            body.isEmpty() && !response.isSuccessful() ? response.message() : body);
                    return;
                } catch (IOException e) {
                    if (i == attempts - 1) {
                        deliver(-1, String.valueOf(e.getMessage()));
                    } else {
                        retryPolicy.retry();
                    }
                }
            }
        }

        /** Reports the body (code 0: success) or the failure's code and message on the main thread. */
        private void deliver(final int code, final String text) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (code == 0) {
                        callback.onSuccess(text);
                    } else {
                        callback.onFailure(code, text);
                    }
                    callback.onFinish();
                }
            });
        }
    }
}
