/*
 * Builds a folder, named by the root_directory string resource, inside the activity's cache
 * directory, creates it if absent, and returns its absolute path ending in a separator.
 */
package app.vpn;

import android.app.Activity;

import java.io.File;

import quarato.securevpn.freevpn.R;

public class DataPaths {

    public static String getDataDirectoryPath(Activity activity) {
        File storageDir = new File(activity.getCacheDir().getAbsolutePath() + File.separator +
                activity.getResources().getString(R.string.root_directory) );

        if (!storageDir.exists())
            storageDir.mkdirs();

        // The trailing separator lets callers append a bare file name, so the folder path plus
        // "de.ovpn" gives a path to that file inside the folder.
        return storageDir.getAbsolutePath() + File.separator;
    }
}
