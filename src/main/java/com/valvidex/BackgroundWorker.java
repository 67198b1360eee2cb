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

import s0.d_2;
import s0.l_2;
import s0.s_2;
import s0.t_2;

public class BackgroundWorker extends Worker {

  public BackgroundWorker(Context appContext, WorkerParameters params) {
    super(appContext, params);
  }

  @Override
  public void l() {
    Log.w("bg", "Worker stopped");
    super.l();
  }

  @Override
  public ListenableWorker.a_2 q() {
    try {
      Log.w("bg", "state " + t_2.g(a()).h(f()).get().a());
      if (t_2.g(a()).h(f()).get().a() == s_2.a_2.BLOCKED) {
        //task cancelled
        Log.w("bg", "Worker cancelled");
        return ListenableWorker.a_2.c();
      }
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
    }

    Log.w("bg", "Worker do work");
    Intent serviceIntent = new Intent(a(), BgTaskService.class);
    int timeOut;

    SharedPreferences prefs = a().getSharedPreferences(a().getPackageName() + "_preferences", Context.MODE_PRIVATE);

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

          timeOut = bundle.getInt("delay");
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
      timeOut = BgTaskModule.bundle.getInt("delay");
      serviceIntent.putExtras(BgTaskModule.bundle);
    }

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      a().startForegroundService(serviceIntent);
    } else {
      a().startService(serviceIntent);
    }


    try {
      TimeUnit.MILLISECONDS.sleep(timeOut);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    Log.w("bg", "Worker Ended");
    t_2.g(a()).b("bgWork", d_2.REPLACE, l_2.e(this.getClass())).a();
    return ListenableWorker.a_2.c();
  }
}
