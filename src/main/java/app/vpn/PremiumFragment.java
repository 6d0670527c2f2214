package app.vpn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import quarato.securevpn.freevpn.R;

public class PremiumFragment extends Fragment {

    /**
     * The data argument is ignored, and the fragment is created without arguments.
     */
    public static PremiumFragment newInstance(String data) {
        PremiumFragment fragment = new PremiumFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        return view;
    }
}
