/*
 * Counts seconds from service creation on a Timer and broadcasts the count each second as an mm:ss
 * string under the COUNTDOWN_BR action. The task sends the current count first and then increments
 * it, so the first broadcast reads 00:00. For users that AppSettings.getispremium reports as not
 * premium, the service ends itself at 1500 seconds and opens StartActivity with a premium extra.
 * onDestroy cancels the Timer that onCreate started.
 */
package quarato.securevpn.freevpn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import e.a.a.n.AdsHelper;

import java.util.Timer;
import java.util.TimerTask;

public class BroadcastService extends Service {

    public static final String COUNTDOWN_BR = "quarato.securevpn.freevpn.countdown_br";
    private static final String TAG = "sssssssssss";

    /**
     * One Intent is reused for every tick, and each second overwrites its countdown extra.
     */
    public Intent bi;

    public BroadcastService() {
        super();
        bi = new Intent(COUNTDOWN_BR);
    }

    public Timer t;

    private int time = 0;

    /**
     * Pads to two digits: 7 gives 07, and 12 stays 12.
     */
    private String placeZeroIfNeede(int number) {
        return (number >= 10) ? Integer.toString(number) : String.format("0%s", number);
    }

    /**
     * Splits seconds into minutes and a remainder, so 75 gives 01:15; minutes are never wrapped
     * into hours.
     */
    private String secondsToString(int time) {
        int min = time / 60;
        int sec = time - min * 60;
        return String.format("%s:%s", placeZeroIfNeede(min), placeZeroIfNeede(sec));
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Starting timer...");
        t = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                bi.putExtra("countdown", secondsToString(time));
                sendBroadcast(bi);
                time++;
                // Free users are stopped after 25 minutes and sent to the premium offer
                if (!m.a.a.AppSettings.getispremium(BroadcastService.this)) {
                    // This check runs after the increment, so it fires on the tick that broadcast
                    // 24:59, when time becomes 1500 and formats as 25:00.
                    if (secondsToString(time).equals("25:00")) {
                        stopSelf();
                        onDestroy();
                        AdsHelper.onFreeTimeExpired();
                        startActivity(new Intent(getBaseContext(), StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("premium", 1));

                    }
                }
            }
        };
        t.scheduleAtFixedRate(timerTask, 0, 1000);

    }

    @Override
    public void onDestroy() {
        t.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
