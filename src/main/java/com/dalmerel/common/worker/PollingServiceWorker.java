/*
 * Keeps a foreground service restarting on a fixed interval through WorkManager. Each run reads an
 * interval, an intent action and a unique work name from its input data, starts
 * ServiceConfig.serviceClass in the foreground with that action, and then enqueues a copy of
 * itself with the same data after that interval. The chain keeps going for as long as
 * ServiceConfig.serviceClass is set. When it is null, a run starts nothing and schedules no next
 * run, but it still reports success.
 */
package com.dalmerel.common.worker;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dalmerel.common.config.ServiceConfig;

import java.util.concurrent.TimeUnit;

public class PollingServiceWorker extends Worker {

    public static String logTag = "SOCKET_LOG_TAG";

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        // The interval is in milliseconds and falls back to 60000 (one minute) when the input has
        // no "time" entry; the same value is logged and becomes the next run's delay.
        long time = inputData.getLong("time", 60000L);
        String action = inputData.getString("action");
        String UNIQUE_SERVICE_WORL = inputData.getString("UNIQUE_SERVICE_WORK");
        if (ServiceConfig.serviceClass != null) {
            Intent intentService = new Intent(getApplicationContext(), ServiceConfig.serviceClass);
            intentService.setAction(action);
            ContextCompat.startForegroundService(getApplicationContext(), intentService);
            // Rescheduling sits inside the null check, so a missing service class ends the chain
            // after this run.
            scheduleWork(time, action, UNIQUE_SERVICE_WORL);
        }
        Log.i(logTag + "|" + getClass().getSimpleName(), "WorkManager dowork .... time= " + time);
        return Result.success();
    }
    private void scheduleWork(long time, final String action, String unique_service_worl) {
        Data inputData = new Data.Builder().putLong("time", time)
                .putString("action", action)
                .putString("UNIQUE_SERVICE_WORK", unique_service_worl)
                .build();
        // Carrying the same three values forward lets the next run repeat this one exactly,
        // including its own rescheduling.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PollingServiceWorker.class)
                .setInputData(inputData)
                .setInitialDelay(time, TimeUnit.MILLISECONDS).build();
        // REPLACE under the same unique name replaces any existing work with that name instead of
        // adding another entry beside it.
        WorkManager.getInstance().enqueueUniqueWork(
                unique_service_worl, ExistingWorkPolicy.REPLACE, work);
    }

    public PollingServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
