package app.vpn;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static String BASE_URL=System.getProperty("freevpn.backend.url", "https://vpn-backend.example/api/");

    private static Retrofit retrofit = null;

    /**
     * Built on first call and reused afterwards, so changes to BASE_URL after that call have no
     * effect.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();
  Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
  retrofitBuilder.baseUrl(BASE_URL);
  retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
  // Callers touch views and rely on replies arriving on the main thread after they return, as
  // Retrofit does on a device; this keeps it so where Retrofit does not detect Android (a JVM).
  retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
  retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }
}
