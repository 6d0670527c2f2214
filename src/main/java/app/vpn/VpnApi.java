/*
 * A Retrofit interface for the backend API that ApiClient's base URL points to. It lists servers
 * with an authorization header, fetches ad data, and posts feedback as form fields.
 */
package app.vpn;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import app.model.AdData;
import app.model.ApiResponse;
import app.model.VpnListResponse;

public interface VpnApi {
    @GET("vpn-list")
    Call<VpnListResponse> getCountryList(@Header("AuthorizationKey") String key);
    @GET("get-selfie-data")
    Call<AdData> getBtnAd();

    @FormUrlEncoded
    @POST("feedback")
    Call<ApiResponse> sendfeedback(
            @Field("app_name") String app_name,
            @Field("package_name") String package_name,
            @Field("title") String title,
            @Field("description") String description,
            @Field("device_name") String device_name,
            @Field("android_version") String android_version,
            @Field("version") String version);
}
