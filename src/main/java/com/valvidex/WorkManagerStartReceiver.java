package com.valvidex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import s0.d_2;
import s0.l_2;
import s0.t_2;

public class WorkManagerStartReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {

    Log.w("bg", "WorkManagerStartReceiver");
    if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ||
      intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {

      Log.w("bg", "WorkManagerStartReceiver passed");
      t_2.g(context).d(l_2.e(BackgroundWorker.class).a());
      t_2.g(context).b("bgWork", d_2.KEEP, l_2.e(BackgroundWorker.class)).a();
    }
  }
}
