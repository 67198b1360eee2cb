package com.valvidex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BgTaskService extends HeadlessJsTaskService {
  JSONObject extraData;

  private void createChannel(String id, String name) {

    NotificationChannel defaultChannel = new NotificationChannel(
            id,
            name,
            NotificationManager.IMPORTANCE_DEFAULT);

    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(defaultChannel);

  }

  @Override
  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {

    Log.i("Bg", "Start Service");

    Bundle bundle = intent.getExtras();
    if (bundle != null) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createChannel(bundle.getString("channelID"), bundle.getString("channelName"));

        Resources res = getApplicationContext().getResources();
        String packageName = getApplicationContext().getPackageName();
        int resIDX = 0;

        String iconName = bundle.getString("smallIcon");

        if (iconName != null && !iconName.isEmpty()) {
          resIDX = res.getIdentifier(iconName, "drawable", packageName);
          if (resIDX == 0) {
            resIDX = res.getIdentifier(iconName, "mipmap", packageName);
          }
        } else if (iconName == null) {
          resIDX = res.getIdentifier("ic_notification", "mipmap", packageName);
          if (resIDX == 0) {
            resIDX = res.getIdentifier("ic_stat_name", "mipmap", packageName);
          }
          if (resIDX == 0) {
            resIDX = res.getIdentifier("ic_stat_name", "drawable", packageName);
          }
        }
        if (resIDX == 0) {
          resIDX = res.getIdentifier("ic_launcher", "mipmap", packageName);
          if (resIDX == 0) {
            resIDX = android.R.drawable.ic_dialog_info;
          }
        }


        ReadableMap color = null;
        try {
          Bundle jsonBundle = bundle.getBundle("color");

          color = BundleJsonConverter.toMap(BundleJsonConverter.toJson(jsonBundle));

        } catch (JSONException e) {
          e.printStackTrace();
        }

        Notification notification =
                new NotificationCompat.Builder(getApplicationContext(), bundle.getString("channelID"))
                        .setContentTitle("Background Job")
                        .setOngoing(true)
                        .setColor(color == null ? Color.WHITE : Color.argb(color.getInt("a"), color.getInt("r"), color.getInt("g"), color.getInt("b")))
                        .setContentText(getApplicationContext().getApplicationInfo().name + " Background Job")
                        .setSmallIcon(resIDX)
                        .setOnlyAlertOnce(true)
                        .build();


        startForeground(1, notification);
      }

      try {

        Bundle jsonBundle = bundle.getBundle("data");

        extraData = BundleJsonConverter.toJson(jsonBundle);
        return new HeadlessJsTaskConfig(
                Arguments.fromBundle(bundle).getString("taskName"),
                BundleJsonConverter.toMap(extraData),
                Arguments.fromBundle(bundle).getInt("timeOut"),
                true
        );
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }

    return null;
  }
}
