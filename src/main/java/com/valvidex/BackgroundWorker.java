package com.valvidex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.facebook.react.bridge.Arguments;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public class BackgroundWorker extends Worker {

  public BackgroundWorker(Context appContext, WorkerParameters params) {
    super(appContext, params);
  }

  @Override
  public void onStopped() {
    Log.w("bg", "Worker stopped");
    super.onStopped();
  }

  @Override
  public ListenableWorker.Result doWork() {
    try {
      Log.w("bg", "state " + WorkManager.getInstance(getApplicationContext()).getWorkInfoById(getId()).get().getState());
      if (WorkManager.getInstance(getApplicationContext()).getWorkInfoById(getId()).get().getState() == WorkInfo.State.BLOCKED) {
        //task cancelled
        Log.w("bg", "Worker cancelled");
        return ListenableWorker.Result.success();
      }
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
    }

    Log.w("bg", "Worker do work");
    Intent serviceIntent = new Intent(getApplicationContext(), BgTaskService.class);
    int delay;

    SharedPreferences prefs = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);

    try {
      Bundle bundle = BgTaskModule.bundle;
      if (bundle != null) {
        throw new Exception();
      } else if (prefs.contains("bgtask_hash")) {
        Log.w("bg", "else if");
        String hash = prefs.getString("bgtask_hash", null);
        if (hash != null) {

          Log.w("bg", "hash not null");
          bundle = BgTaskModule.bytesToBundle(SaltedCipher.decrypt(hash, "BgTaskSalt"));
          Log.w("bg", "task name " + Arguments.fromBundle(bundle).getString("taskName"));

          delay = bundle.getInt("delay");
          serviceIntent.putExtras(bundle);
        } else {
          throw new Exception();
        }

      } else {
        throw new Exception();
      }

    } catch (Exception e) {
      // fall back to the options kept in memory
      Log.w("bg", "exception");
      delay = BgTaskModule.bundle.getInt("delay");
      serviceIntent.putExtras(BgTaskModule.bundle);
    }

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      getApplicationContext().startForegroundService(serviceIntent);
    } else {
      getApplicationContext().startService(serviceIntent);
    }


    try {
      TimeUnit.MILLISECONDS.sleep(delay);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    Log.w("bg", "Worker Ended");
    if (isStopped()) {
      return ListenableWorker.Result.success();
    }
    WorkManager.getInstance(getApplicationContext()).beginUniqueWork("bgWork", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(this.getClass())).enqueue();
    return ListenableWorker.Result.success();
  }
}
