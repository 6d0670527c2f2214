// Stand-in for PRDownloader, under the obfuscated name the app uses: DownloadRunnable. run()
// downloads the request's URL with HttpURLConnection into a temporary file in the request's
// directory, then renames it to dirPath/fileName, so the file exists only once complete. The
// request's listeners are called on the main looper: onStartOrResume, onProgress after each chunk
// read, then onDownloadComplete, or onError (an HTTP status of 400 or more, or an I/O error). The
// request's status goes RUNNING, then COMPLETED or FAILED, and it leaves the queue when done.
package e.e.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import e.e.g_2;
import e.e.h_2;

public class c_2 implements Runnable {
    private final e.e.n.a request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c_2(e.e.n.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.p = h_2.RUNNING;
        mainHandler.post(() -> {
            if (request.m != null) {
                request.m.onStartOrResume();
            }
        });
        File dir = new File(request.b_4);
        File target = new File(dir, request.c);
        File temp = new File(dir, request.c + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            connection = (HttpURLConnection) new URL(request.a_5).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status >= 400) {
                fail(new e.e.a(true, false, "HTTP " + status + " for " + request.a_5));
                return;
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final g_2 progress = new g_2(done, total);
                    mainHandler.post(() -> {
                        if (request.k != null) {
                            request.k.onProgress(progress);
                        }
                    });
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            request.p = h_2.COMPLETED;
            b.a().a.remove(request.o);
            mainHandler.post(() -> {
                if (request.l != null) {
                    request.l.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException ex) {
            temp.delete();
            fail(new e.e.a(false, true, String.valueOf(ex)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final e.e.a error) {
        request.p = h_2.FAILED;
        b.a().a.remove(request.o);
        mainHandler.post(() -> {
            if (request.l != null) {
                request.l.onError(error);
            }
        });
    }
}
