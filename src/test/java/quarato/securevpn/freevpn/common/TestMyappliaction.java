/*
 * Robolectric test application that gives the package a signing certificate before Myappliaction's
 * own startup runs.
 */
package quarato.securevpn.freevpn.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * Robolectric starts this in place of the manifest's Myappliaction in every test: a device always
 * has a signing certificate, Robolectric's package manager has none, so one is given here first.
 */
public class TestMyappliaction extends Myappliaction {
    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature("0a0b0c")};
        // Runs after the signature is set, so startup code reading signatures sees one.
        super.onCreate();
    }
}
