/*
 * Builds the form from its layout, collects both fields when Send is pressed, and posts them
 * through Retrofit together with the app name, the package, the device model, the OS release and
 * the app version. The call is enqueued, so the reply arrives on a callback. On success a toast
 * appears and the screen closes; on any failure the screen stays open for another try.
 */
package quarato.securevpn.freevpn;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ApiResponse;
import app.vpn.ApiClient;
import app.vpn.ContactUsBackListener;
import app.vpn.VpnApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older part's feedback form: sends a title and a description, with the app and device
 * details, to the backend's POST feedback.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViewById(R.id.contact_back).setOnClickListener(new ContactUsBackListener(this));
        final EditText title = findViewById(R.id.contact_title);
        final EditText description = findViewById(R.id.contact_description);
        findViewById(R.id.contact_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are read at click time, not when the listener is created.
                sendFeedback(title.getText().toString(), description.getText().toString());
            }
        });
    }

    private void sendFeedback(String title, String description) {
        // The version stays empty if the package lookup fails, and the feedback is still sent.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ApiClient.getClient().create(VpnApi.class).sendfeedback(getString(R.string.app_name), getPackageName(),
                title, description, Build.MODEL, Build.VERSION.RELEASE, version).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Success needs a 2xx reply, a parsed body and a true status flag; anything else
                // is treated as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    Toast.makeText(ContactUsActivity.this, R.string.contact_sent, Toast.LENGTH_SHORT).show();
                    // finish closes the form only after the server has confirmed.
                    finish();
                } else {
                    Toast.makeText(ContactUsActivity.this, R.string.contact_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network errors and replies that cannot be parsed end here, with the same message
                // as a rejected request.
                Toast.makeText(ContactUsActivity.this, R.string.contact_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
