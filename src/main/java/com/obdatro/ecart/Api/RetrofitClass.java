package com.obdatro.ecart.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {

    /**
     * Retrofit requires the trailing slash, and the endpoint paths in RetrofitInstance resolve
     * against it. The system property ecart.results.url points it at another server.
     */
    private static final String BASE_URL = System.getProperty("ecart.results.url", "http://results.example/api/");
    private static Retrofit retrofit;

    public static RetrofitInstance getRetrofitClint() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Built once and then reused. The method is not synchronized, so concurrent first calls
        // may each build one.
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new DelayInterceptor()).build();
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
        }
        // Returns a new service proxy on each call, and all of them share the same client.
        return retrofit.create(RetrofitInstance.class);
    }
}
