/*
 * Shows the server list as rows with a flag, a country name and a check icon, which marks the
 * country of the server saved in ServerPrefs. When a row is tapped and its config file is already
 * in the data directory, the server is saved and passed straight away to the hosting activity,
 * which acts as the ServerListener. Otherwise the file name goes into filename and a DownloadTask
 * fetches the file; the task saves and announces the server when the download completes. While the
 * recordPref flag in the FirstTime preferences is unset, binding a row can trigger a download of
 * the first item's file. filterList swaps the shown rows for search results.
 */
package app.vpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.callback.ServerListener;
import app.model.ServerConfig;
import app.model.VpnListResponse;

import e.e.g_2;
import e.e.h_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quarato.securevpn.freevpn.R;

public class VpnListAdapter extends RecyclerView.Adapter<VpnListAdapter.CountryViewHolder> {
    /**
     * This is the list the rows are bound from; filterList replaces it with search results, and
     * positions always refer to it.
     */
    private List<VpnListResponse.VpnServerItem> datumList = new ArrayList<>();
    public Activity context;
    /**
     * This is the hosting activity itself, cast in the constructor, and it receives each newly
     * chosen server.
     */
    private app.callback.ServerListener changeServer;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    private ServerPrefs preference;
    /**
     * DownloadTask takes this shared name when it is created, so it must be set before the task is.
     */
    public String filename;

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImageView countryimage;
        public TextView countryname;
        public ImageView checked;

        public CountryViewHolder(View itemView) {
            super(itemView);
            this.countryimage = itemView.findViewById(R.id.countryflag);
            this.countryname = itemView.findViewById(R.id.countryname);
            this.checked = itemView.findViewById(R.id.checked);

        }
    }

    /**
     * The context must be an Activity that also implements ServerListener, or the casts below
     * throw ClassCastException.
     */
    public VpnListAdapter(Context context, ArrayList<VpnListResponse.VpnServerItem> datumList) {
        this.context = (Activity) context;
        this.datumList = datumList;
        changeServer = (ServerListener) context;
        preference = new ServerPrefs(this.context);
        // The FirstTime preferences hold only the recordPref flag, which makes the first-run
        // download below happen once.
        sharedPreferences = context.getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
    }

    /**
     * The given list is used as it is, and every row is rebound so positions match the new list.
     */
    public void filterList(List<VpnListResponse.VpnServerItem> filteredList) {
        datumList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    @Override
    public void onBindViewHolder(VpnListAdapter.CountryViewHolder holder, final int position) {
        Log.d("hjgjgi", "onBindViewHolder: " + datumList.get(position).getCountry());
        Glide.with(context).load(datumList.get(position).getFlag()).into(holder.countryimage);
        holder.countryname.setText(datumList.get(position).getCountry());

        // The check icon is decided by substring match. For example, a saved country "Germany"
        // contains the row's "Germany", so that row is checked. If nothing has been saved, the
        // saved country is "", which contains only an empty row country.
        if (preference.getServer().getCountry().contains(datumList.get(position).getCountry())) {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_check_01)).into(holder.checked);
        } else
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_uncheck_01)).into(holder.checked);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The data directory is listed on each tap, so files downloaded since the last
                // bind are found too.
                List<File> files = Arrays.asList(new File(DataPaths.getDataDirectoryPath(context)).listFiles());
                String path = "";
                boolean file_exist = false;
                for (int j = 0; j < files.size(); j++) {

                    // The local file's name is taken after its last '/'. It counts as a match if
                    // the item's file URL contains it. For example, the URL ending in "/nl.ovpn"
                    // contains the local name "nl.ovpn". If several files match, the last one in
                    // the listing gives the path.
                    if (datumList.get(position).getFile().contains(files.get(j).getPath().substring(files.get(j).getPath().lastIndexOf('/') + 1))) {

                        file_exist = true;
                        path = files.get(j).getPath();
                    }
                }
                // The user name and password passed with the path are both the literal "vpn". The
                // same ServerConfig values go both to storage and to the listener.
                if (file_exist) {
                    preference.saveServer(new ServerConfig(datumList.get(position).getCountry(), datumList.get(position).getFlag(),
                            path, "vpn", "vpn", datumList.get(position).getIp()));
                    changeServer.newServer(new ServerConfig(datumList.get(position).getCountry(), datumList.get(position).getFlag(),
                            path, "vpn", "vpn", datumList.get(position).getIp()));
                } else {

                    // The local file name is the URL's text after its last '/'. It must be stored
                    // before the task is created, because the task copies it then.
                    filename = datumList.get(position).getFile().substring(datumList.get(position).getFile().lastIndexOf('/') + 1);

                    new DownloadTask(datumList.get(position).getFile(), position).execute();
                }

                // Rebinding every row makes each check icon recompute from the server now saved in
                // ServerPrefs.
                notifyDataSetChanged();
            }
        });

        // This runs during a bind, using the row's position. It checks the row's own file but
        // downloads the file of item 0, and the flag stops it from running again.
        if (!sharedPreferences.getBoolean("recordPref", false)) {

            List<File> files = Arrays.asList(new File(DataPaths.getDataDirectoryPath(context)).listFiles());
            boolean file_exist = false;
            for (int j = 0; j < files.size(); j++) {
                if (datumList.get(position).getFile().contains(files.get(j).getPath().substring(files.get(j).getPath().lastIndexOf('/') + 1))) {
                    file_exist = true;
                }
            }

            if (!file_exist) {
                // filename is set before the task is created here too, so the task copies item 0's
                // name and not a name left by an earlier tap.
                filename = datumList.get(0).getFile().substring(datumList.get(0).getFile().lastIndexOf('/') + 1);
                new DownloadTask(datumList.get(0).getFile(), 0).execute();
            }
            // The flag is written even when no download was started, because the existing file
            // already meets the first-run need.
            editor = sharedPreferences.edit();
            editor.putBoolean("recordPref", true);
            editor.apply();

        }
    }

    @Override
    public VpnListAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vpnlist, parent, false);
        return new VpnListAdapter.CountryViewHolder(v);
    }

    /**
     * Each tap that needs a file creates a new task. Only doInBackground does work; the other
     * callbacks just call their super methods.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, String, String> {
        public String fileUrl;
        public int position = 0;
        // Taken at creation: a later tap sets another name, and a search shows another list.
        private final String filename = VpnListAdapter.this.filename;
        private final List<VpnListResponse.VpnServerItem> datumList = VpnListAdapter.this.datumList;

        public DownloadTask(String fileUrl, int position) {
            this.fileUrl = fileUrl;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        public String doInBackground(String... f_url) {
            // The download is given the file URL, the data directory and the file name copied at
            // creation, so the file lands where the tap handler's directory scan will later find
            // it.
            e.e.n.d_2 builder = new e.e.n.d_2(fileUrl,
                    DataPaths.getDataDirectoryPath(context),
                    filename);

            e.e.n.a request = new e.e.n.a(builder);
            request.m = new e.e.e_2() {
                @Override
                public void onStartOrResume() {

                }
            };
            request.n = new e.e.c_2() {
                @Override
                public void onPause() {

                }
            };
            request.k = new e.e.d_2() {
                @Override
                public void onProgress(g_2 progress) {

                }
            };


            // On completion the server at this task's position in the list it was created with is
            // saved and announced with the path data directory plus filename. An exception there
            // is only printed.
            request.l = new e.e.b() {
                @Override
                public void onDownloadComplete() {
                    try {
                        preference.saveServer(new ServerConfig(datumList.get(position).getCountry(), datumList.get(position).getFlag(),
                                DataPaths.getDataDirectoryPath(context) + filename, "vpn", "vpn", datumList.get(position).getIp()));
                        changeServer.newServer(new ServerConfig(datumList.get(position).getCountry(), datumList.get(position).getFlag(),
                                DataPaths.getDataDirectoryPath(context) + filename, "vpn", "vpn", datumList.get(position).getIp()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(e.e.a error) {

                }
            };
            // request id: hash of the MD5 hex of url, directory and file name
            String finalUniqueKey = request.a_5
                    + File.separator + request.b_4
                    + File.separator + request.c;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] messageDigestMD5 = messageDigest.digest(finalUniqueKey.getBytes("UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                // Each digest byte becomes two lowercase hex digits, giving 32 characters for the
                // 16 MD5 bytes.
                for (byte digestByte : messageDigestMD5) {
                    // Masking with 255 turns a signed byte into the range 0 to 255. For example,
                    // byte -1 becomes 255, which prints as "ff".
                    int b = digestByte & 255;
                    // Values below 16 get a leading zero so each byte still takes two digits. For
                    // example, 10 becomes "0a", not "a".
                    if (b < 16) {
                        stringBuilder.append(0);
                    }
                    stringBuilder.append(Integer.toHexString(b));
                }
                finalUniqueKey = stringBuilder.toString();
            } catch (final NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (final UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            // This is String.hashCode of the hex text, so the same URL, directory and file name
            // always give the same id.
            request.o = finalUniqueKey.hashCode();
            // register the request in the download queue and submit it
            e.e.m.b manager = e.e.m.b.a();
            manager.a.put(request.o, request);
            request.p = h_2.QUEUED;
            // The number is taken from an atomic counter with incrementAndGet, so each request
            // gets a new, increasing value.
            request.d = manager.b.incrementAndGet();
            request.e_4 = ((e.e.i.b) e.e.i.a.a().a).a.submit(new e.e.m.c_2(request));


            return null;
        }
    }
}
