/*
 * Retrofit service with one form-encoded POST to get-ads-list that sends app_id and decodes the
 * reply as AdsResponse.
 */
package ads.api.model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdsApi {

    String adsAPI = "https://ads-management.service.example/api/";

    @POST("get-ads-list")
    @FormUrlEncoded
    Call<AdsResponse> getAdsList(@Field("app_id") int appId);
}
