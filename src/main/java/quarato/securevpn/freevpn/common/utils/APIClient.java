/*
 * Builds one shared Retrofit client on the first request and reuses it after that. Every call goes
 * through the auth interceptor on its OkHttp client, and Gson reads the responses as JSON.
 */
package quarato.securevpn.freevpn.common.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import quarato.securevpn.freevpn.common.Myappliaction;

public class APIClient {
    /**
     * Relative endpoint paths resolve against this URL, so it keeps the trailing slash that
     * Retrofit's baseUrl requires.
     */
    public static final String BASE_URL = "https://backend.example/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // The connect and read timeouts are 100 seconds each. The null check means every later
            // call returns this first instance.
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor()).connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build()).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    public static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        return proceedWithAuthHeaders(chain);
    }

    // Sends the app's package name as the Authorization header on every request
    private static Response proceedWithAuthHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", Myappliaction.Companion.getContext().getPackageName()).addHeader("content-type", "application/json").build());
    }
}
