// Stand-in for ics-openvpn's DisconnectVPNActivity: started to end the VPN session; it stops the
// stand-in service's session and finishes. b is the bound service field the app reads (the
// stand-in binds no service, so it stays null).
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;

public class DisconnectVPNActivity extends Activity {
    public static OpenVPNService b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenVPNService.stopVpn();
        finish();
    }
}
