/*
 * Holds every request for 3000 ms on the calling thread, then forwards it unchanged; if the sleep
 * is interrupted, the stack trace is printed and the request still proceeds.
 */
package com.obdatro.ecart.Api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DelayInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 3 seconds মিলিসেকেন্ডে
        long delayMillis = 3000;

        // আপনার অপারেশন চালানোর আগে ডিলে দিন
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return chain.proceed(chain.request());
    }
}
