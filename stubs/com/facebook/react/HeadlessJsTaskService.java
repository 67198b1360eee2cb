/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;

public abstract class HeadlessJsTaskService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
    if (taskConfig != null) {
      startTask(taskConfig);
    }
    return START_NOT_STICKY;
  }

  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    return null;
  }

  protected void startTask(HeadlessJsTaskConfig taskConfig) {
    ReactInstanceManager reactInstanceManager =
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
    if (reactContext == null) {
      reactInstanceManager.createReactContextInBackground();
      reactContext = reactInstanceManager.getCurrentReactContext();
    }
    HeadlessJsTaskContext.getInstance(reactContext).startTask(taskConfig);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
