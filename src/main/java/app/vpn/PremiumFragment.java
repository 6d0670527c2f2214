/*
 * A fragment that only inflates the fragment_premium layout and has no behaviour of its own.
 */
package app.vpn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import quarato.securevpn.freevpn.R;

public class PremiumFragment extends Fragment {

    /**
     * The data argument is not used, and no arguments Bundle is attached to the fragment.
     */
    public static PremiumFragment newInstance(String data) {
        return new PremiumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_premium, container, false);
    }
}
