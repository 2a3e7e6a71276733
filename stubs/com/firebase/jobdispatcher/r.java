package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the job dispatcher's job service base (short name r, as its callers use it): each
 * start runs one job, and the service stops when the job says no work is left.
 */
public abstract class r extends Service {
    public abstract boolean onStartJob(q job);

    public abstract boolean onStopJob(q job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new q())) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
