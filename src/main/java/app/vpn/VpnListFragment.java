/*
 * Loads the server list from the backend when its view is created, shows it through a
 * VpnListAdapter and adds a search box that filters by country name. A response with code 200 and
 * a non-null list creates the adapter and only then sets the search listener, so typing before the
 * list arrives does nothing. When hosted by StartActivity, the fragment registers itself as the
 * CountryListener and rebinds the rows on each new country. A static refresh flag checked in
 * onResume triggers one rebind.
 */
package app.vpn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.CountryListener;
import app.model.VpnListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quarato.securevpn.freevpn.MyApplication;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.StartActivity;

public class VpnListFragment extends Fragment implements CountryListener {

    public RecyclerView vpnrecyclerview;
    public VpnListAdapter vpnAdapter;
    public ArrayList<VpnListResponse.VpnServerItem> vpnlist = new ArrayList<>();
    public SearchView searchView;

    /**
     * Each query filters the full vpnlist, not the last result, case-insensitively. An empty query
     * matches every item and restores the whole list. For example, "ger" matches "Germany".
     */
    private void filter(String query) {
        ArrayList<VpnListResponse.VpnServerItem> filteredList = new ArrayList<>();
        for (VpnListResponse.VpnServerItem item : vpnlist) {
            if (item.getCountry().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // When nothing matches, only a toast is shown and the adapter keeps the rows it had
        // before.
        if (filteredList.isEmpty()) {
            Toast.makeText(requireActivity(), "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            vpnAdapter.filterList(filteredList);
        }
    }

    public static VpnListFragment newInstance(String param1, String param2) {
        VpnListFragment fragment = new VpnListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpn, container, false);
        vpnrecyclerview = view.findViewById(R.id.vpnrecyclerview);
        // Registering with StartActivity routes newCountry calls to this fragment; under any other
        // host, nothing calls it.
        if (requireActivity() instanceof StartActivity) {
            ((StartActivity) requireActivity()).setCountryListener(this);
        }
        // This runs before searchView is assigned below. The callback reads searchView, so it
        // relies on the reply arriving on the main thread after this method returns, as ApiClient
        // sets up.
        getVPNlist();
        searchView = view.findViewById(R.id.searchView);

        return view;
    }


    public void getVPNlist() {


        // The list request is sent with MyApplication.MYSECRET as its AuthorizationKey header.
        Call<VpnListResponse> call = ApiClient.getClient().create(VpnApi.class).getCountryList(MyApplication.MYSECRET);
        call.enqueue(new Callback<VpnListResponse>() {
            @Override
            public void onResponse(Call<VpnListResponse> call, Response<VpnListResponse> response) {
                try {
                    // Any other status code, or an exception such as a null body, leaves the list
                    // unshown, and the exception is only printed.
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            // vpnlist is replaced here, and this is the list that filter searches
                            // later.
                            vpnlist = (ArrayList<VpnListResponse.VpnServerItem>) response.body().getData();
                            if (vpnlist != null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                vpnrecyclerview.setLayoutManager(layoutManager);
                                vpnAdapter = new VpnListAdapter(getContext(), vpnlist);
                                vpnrecyclerview.setAdapter(vpnAdapter);

                                // The listener is set here, inside the success path, so filter
                                // never runs while vpnAdapter is null.
                                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {

                                        filter(newText);
                                        return false;
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VpnListResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The country code is not used; every row is rebound so the check icons follow the server now
     * saved.
     */
    @Override
    public void newCountry(String code) {
        vpnAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared after one rebind. The rebind is skipped while no adapter
        // exists yet, though the flag is still cleared.
        if (RefreshState.refreshadapter) {
            if (vpnAdapter != null)
                vpnAdapter.notifyDataSetChanged();
            RefreshState.refreshadapter = false;
        }
    }
}
