/*
 * Fills the account screen. The back button calls onBackPressed, the expiry text comes from
 * AppSettings.subscribe_time, and the connection type shows Premium or Free according to
 * AppSettings.getispremium.
 */
package quarato.securevpn.freevpn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MyAccoutActivity extends AppCompatActivity {
    public TextView connectiontype;
    public TextView expdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyAccoutActivity.this.onBackPressed();
            }
        });
        this.connectiontype = (TextView) findViewById(R.id.connectiontype);
        TextView textView = (TextView) findViewById(R.id.expdate);
        this.expdate = textView;
        // The static field is read once, at creation, so the text does not change while the screen
        // stays open.
        textView.setText(m.a.a.AppSettings.subscribe_time);
        if (m.a.a.AppSettings.getispremium(this)) {
            this.connectiontype.setText("Premium");
        } else {
            this.connectiontype.setText("Free");
        }
    }
}
