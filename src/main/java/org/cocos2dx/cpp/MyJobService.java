/*
 * Job service that only logs when a job starts and returns false from both its start and stop
 * callbacks.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.firebase.jobdispatcher.q;
import com.firebase.jobdispatcher.r;

public class MyJobService extends r {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(q params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(q params) {
        return false;
    }

}
