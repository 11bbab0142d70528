/*
 * One shared factory owns a single OkHttpClient plus the Gson converter and RxJava call adapter,
 * and builds a fresh Retrofit on every createService call. The stored access token is read at that
 * moment and captured inside the call factory, so the token a service sends never changes
 * afterwards. A service made before login, or before a token change, keeps sending the old value
 * or none until the caller makes a new one.
 */
package com.lordavio.luckyday.mz.net.retrofit.factory;

import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services; the default base is AppConfig.platformApiBase. Every request of a service
 * carries the access token stored when the service was made (header "token"), none when it was empty.
 */
public class ServiceFactory {

    /** Request header carrying the stored access token */
    public static final String TOKEN_HEADER = "token";

    private static final ServiceFactory instance = new ServiceFactory();

    /**
     * Connect times out after 10 s, read and write after 30 s each; every service shares this
     * client and so its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Shared by all services: bodies are read and written with Gson, and interface methods may
     * return rx Observables.
     */
    private final Converter.Factory converterFactory = GsonConverterFactory.create();
    private final RxJavaCallAdapterFactory callAdapterFactory = RxJavaCallAdapterFactory.create();

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return instance;
    }

    public <T> T createService(Class<T> serviceClass) {
        return createService(serviceClass, AppConfig.platformApiBase);
    }

    public <T> T createService(Class<T> serviceClass, String baseUrl) {
        // Read once per service; the empty default together with the length check below means no
        // header is added when nothing is stored.
        final String token = ToastUtils.getInstance().getStringPref("accessToken", "");
        // Retrofit rejects a base URL whose path does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(new Call.Factory() {
                    @Override
                    public Call newCall(Request request) {
                        if (token != null && token.length() > 0) {
                            // header() replaces any token header the interface method already set
                            // instead of adding a second one.
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        // Every request of every service goes through this one client.
                        return client.newCall(request);
                    }
                })
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        return retrofit.create(serviceClass);
    }
}
