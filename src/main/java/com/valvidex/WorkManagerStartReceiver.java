package com.valvidex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class WorkManagerStartReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {

    Log.w("bg", "WorkManagerStartReceiver");
    if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ||
      intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {

      Log.w("bg", "WorkManagerStartReceiver passed");
      WorkManager.getInstance(context).cancelWorkById(OneTimeWorkRequest.from(BackgroundWorker.class).getId());
      WorkManager.getInstance(context).beginUniqueWork("bgWork", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(BackgroundWorker.class)).enqueue();
    }
  }
}
