/*
 * Plugs APIClient.addAuthHeaders into OkHttp's chain; this interceptor returns whatever response
 * that method produces.
 */
package quarato.securevpn.freevpn.common.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the app's headers to every request of APIClient's client.
 */
public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return APIClient.addAuthHeaders(chain);
    }
}
