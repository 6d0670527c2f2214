package app.vpn;

import m.h0.c_2;
import m.h0.e_2;
import m.h0.f_2;
import m.h0.i_2;
import m.h0.o;

import app.model.AdData;
import app.model.ApiResponse;
import app.model.VpnListResponse;

import m.d_2;

public interface VpnApi {
    @f_2("vpn-list")
    d_2<VpnListResponse> getCountryList(@i_2("AuthorizationKey") String key);
    @f_2("get-selfie-data")
    d_2<AdData> getBtnAd();

    /**
     * All seven fields are sent together as one feedback submission.
     */
    @e_2
    @o("feedback")
    d_2<ApiResponse> sendfeedback(
            @c_2("app_name") String app_name,
            @c_2("package_name") String package_name,
            @c_2("title") String title,
            @c_2("description") String description,
            @c_2("device_name") String device_name,
            @c_2("android_version") String android_version,
            @c_2("version") String version);
}
