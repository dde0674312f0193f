/*
 * Lazily builds one shared Retrofit for the backend and returns RetrofitInstance proxies created
 * from it. The OkHttp client has one-minute connect and read timeouts, runs DelayInterceptor first
 * and then adds a Basic Authorization header to each request. The base URL comes from the
 * ecart.backend.url system property and falls back to a default.
 */
package com.obdatro.ecart.Api;

import android.util.Base64;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Built once when the class loads; NO_WRAP keeps the Base64 text on one line, because a line
     * break would corrupt the header value.
     */
    private static final String AUTH = "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP);
    private static Retrofit retrofit;

    //httpLoggingInterceptor
    private static HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("Retrofit", "log: http log: " + message);
            }
        });

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * separate clients.
     */
    public static synchronized RetrofitInstance getApiClient() {

        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).addInterceptor(new DelayInterceptor()).addInterceptor(chain -> {
                Request original = chain.request();

                // Rebuilds the request with the original method and body, so the header is the
                // only change.
                Request request = original.newBuilder().addHeader("Authorization", AUTH).method(original.method(), original.body()).build();

                return chain.proceed(request);
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("ecart.backend.url", "https://backend.example/")).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
        }
        return retrofit.create(RetrofitInstance.class);
    }
}
