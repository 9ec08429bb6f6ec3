package com.DalneTor.callback;

import android.os.Handler;
import android.os.Looper;

import com.PelmeMex.BuildConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client. It talks to BuildConfig.BASE_URL unless the system property
 * "ofa.base.url" points it elsewhere (runs and tests point it at the local stand-in).
 */
public class ApiManager {
    public static final String BASE_URL_PROPERTY = "ofa.base.url";
    private static OFAAPI apiInstance;
    private static String apiBaseUrl;

    public static synchronized OFAAPI getApiInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        if (apiInstance == null || !baseUrl.equals(apiBaseUrl)) {
            // Callbacks on the main thread, as on a phone; off Android, Retrofit would use its own thread.
            final Handler main = new Handler(Looper.getMainLooper());
            apiInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .build()
                    .create(OFAAPI.class);
            apiBaseUrl = baseUrl;
        }
        return apiInstance;
    }
}
