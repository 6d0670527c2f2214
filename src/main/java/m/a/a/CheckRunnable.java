/*
 * Wraps a CheckActivity so that a delayed post can call its showAdAndFinish; the activity is held
 * in a final field until the runnable runs.
 */
package m.a.a;

import quarato.securevpn.freevpn.CheckActivity;

/**
 * Posted by CheckActivity.onCreate with a 1000 ms delay; runs the screen's showAdAndFinish.
 */
public final class CheckRunnable implements Runnable {
    public final CheckActivity activity;

    public CheckRunnable(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showAdAndFinish();
    }
}
