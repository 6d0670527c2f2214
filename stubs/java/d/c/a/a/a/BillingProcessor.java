// Stand-in for the anjlab in-app billing library's BillingProcessor, under the obfuscated package
// the app uses. It answers unpaid: initialize() reports onBillingInitialized; subscribe() ends with
// onBillingError(1 = user cancelled, null) unless a test recorded a purchase of that product with
// recordPurchaseForTest, in which case onProductPurchased(productId, details) is called. Every
// answer is posted to the main looper; after release() none is delivered.
package d.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anjlab.android.iab.v3.PurchaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    /** BILLING_RESPONSE_RESULT_USER_CANCELED. */
    private static final int USER_CANCELED = 1;
    private static final Set<String> recordedPurchases = new HashSet<>();

    private final BillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean released;

    /**
     * The license key is ignored here; the library uses it to verify purchase signatures.
     */
    public BillingProcessor(Context context, String licenseKey, BillingHandler handler) {
        this.handler = handler;
    }

    /** Test hook, called only by tests: records a purchase of the product, which subscribe() then reports. */
    public static void recordPurchaseForTest(String productId) {
        synchronized (recordedPurchases) {
            recordedPurchases.add(productId);
        }
    }

    public void initialize() {
        mainHandler.post(() -> {
            if (!released && handler != null) {
                handler.onBillingInitialized();
            }
        });
    }

    /**
     * Fixed true here; the library asks the billing service whether subscription updates are
     * supported.
     */
    public boolean isSubscriptionUpdateSupported() {
        return true;
    }

    public boolean subscribe(Activity activity, final String productId) {
        final boolean purchased;
        synchronized (recordedPurchases) {
            purchased = recordedPurchases.contains(productId);
        }
        mainHandler.post(() -> {
            if (released || handler == null) {
                return;
            }
            if (purchased) {
                JSONObject data = new JSONObject();
                try {
                    data.put("productId", productId);
                    data.put("purchaseState", 0);
                    data.put("purchaseToken", "test-token-" + productId);
                    data.put("autoRenewing", true);
                } catch (JSONException ignored) {
                }
                handler.onProductPurchased(productId, new PurchaseInfo(data.toString(), ""));
            } else {
                handler.onBillingError(USER_CANCELED, null);
            }
        });
        // Always true here; the library returns false when billing is not initialised or the
        // purchase flow cannot start.
        return true;
    }

    public void release() {
        released = true;
    }

    public interface BillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
