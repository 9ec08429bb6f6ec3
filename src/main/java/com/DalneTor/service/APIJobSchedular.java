package com.DalneTor.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Background refresh from API 26 on: runs the "myRequest" of the job's extras. */
public class APIJobSchedular extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        ApiService.runRequest(this, params.getExtras().getString("myRequest"), new Runnable() {
            @Override
            public void run() {
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
