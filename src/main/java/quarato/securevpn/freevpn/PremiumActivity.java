/*
 * Sells the monthly subscription through a BillingProcessor that onCreate builds from the license
 * string resource and onDestroy releases. The start button's label joins AppSettings.currency and
 * AppSettings.monthly. Tapping it subscribes to AppSettings.monthlykey when subscription updates
 * are reported as supported, and only logs otherwise. A finished purchase marks the user premium
 * and goes to StartActivity, and back and cancel also go to StartActivity.
 */
package quarato.securevpn.freevpn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.PurchaseInfo;

public class PremiumActivity extends AppCompatActivity implements d.c.a.a.a.BillingProcessor.BillingHandler {
    private d.c.a.a.a.BillingProcessor billingProcessor;

    /**
     * Always opens StartActivity and finishes, so this screen does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        this.billingProcessor = new d.c.a.a.a.BillingProcessor(this, getResources().getString(R.string.play_console_license), this);
        this.billingProcessor.initialize();
        findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PremiumActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.start)).setText("Start with " + m.a.a.AppSettings.currency + " " + m.a.a.AppSettings.monthly + "/month");
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The subscribe call depends on isSubscriptionUpdateSupported; when that returns
                // false, a tap does nothing but write the debug log.
                if (PremiumActivity.this.billingProcessor.isSubscriptionUpdateSupported()) {
                    PremiumActivity.this.billingProcessor.subscribe(PremiumActivity.this, m.a.a.AppSettings.monthlykey);
                } else {
                    Log.d("MainActivity", "onBillingInitialized: Subscription updated is not supported");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        d.c.a.a.a.BillingProcessor billingProcessor = this.billingProcessor;
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // The premium flag is stored before navigating, so StartActivity and later checks, such as
        // the 25-minute limit in BroadcastService, treat the user as premium.
        m.a.a.AppSettings.setispremium(this, true);
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }
}
