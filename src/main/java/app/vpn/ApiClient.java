package app.vpn;

import e.f.e.k_2;
import e.f.e.l_2;

import m.b0;

public class ApiClient {

    public static String BASE_URL="https://vpn-backend.example/api/";

    private static b0 retrofit = null;

    /**
     * Built on first call and reused afterwards, so changes to BASE_URL after that call have no
     * effect.
     */
    public static b0 getClient() {
        if (retrofit == null) {
            l_2 gsonBuilder = new l_2();
            gsonBuilder.j = true;

            k_2 gson = gsonBuilder.a();
  b0.b retrofitBuilder = new b0.b();
  retrofitBuilder.a(BASE_URL);
  m.g0.a.a gsonConverterFactory = new m.g0.a.a(gson);
  retrofitBuilder.c.add(gsonConverterFactory);
  retrofit = retrofitBuilder.b();
        }
        return retrofit;
    }
}
