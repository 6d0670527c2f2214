// Stand-in for PRDownloader, under the obfuscated name the app uses: DefaultExecutorSupplier; a = the executor
// download runnables are submitted to (daemon threads).
package e.e.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b {
    public final ExecutorService a = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        }
    });

    b() {
    }
}
