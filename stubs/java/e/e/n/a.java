// Stand-in for PRDownloader, under the obfuscated name the app uses: DownloadRequest. a_5/b_4/c = url, directory
// and file name from the builder; m, n, k, l = the start/resume, pause, progress and download
// listeners; o = download id; p = status; d = sequence number; e_4 = the Future of the submitted
// download.
package e.e.n;

import java.util.concurrent.Future;

public class a {
    public e.e.e_2 m;
    public e.e.c_2 n;
    public e.e.d_2 k;
    public e.e.b l;
    public String a_5;
    public String b_4;
    public String c;
    public int o;
    public volatile e.e.h_2 p;
    public int d;
    public Future<?> e_4;

    public a(d_2 builder) {
        this.a_5 = builder.url;
        this.b_4 = builder.dirPath;
        this.c = builder.fileName;
    }
}
