/*
 * Declares one Retrofit call: a form-encoded POST to the relative path feedback. It sends the
 * seven arguments as named form fields and decodes the reply as Feedback.
 */
package quarato.securevpn.freevpn.common.utils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Base_interface {
    @FormUrlEncoded
    @POST("feedback")
    Call<Feedback> sendfeedback(@Field("app_name") String appName, @Field("package_name") String packageName, @Field("title") String title, @Field("description") String description, @Field("device_name") String deviceName, @Field("android_version") String androidVersion, @Field("version") String version);
}
