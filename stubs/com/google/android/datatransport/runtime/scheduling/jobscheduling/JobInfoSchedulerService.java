// Stand-in for Google data transport's JobInfoSchedulerService: a started job is finished on the main thread without reschedule; z counts jobs started.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

public class JobInfoSchedulerService extends JobService {
    public static int z;

    @Override
    public boolean onStartJob(JobParameters params) {
        z++;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(19, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
