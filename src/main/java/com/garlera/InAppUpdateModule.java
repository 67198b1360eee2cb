/*
 * Starts Google Play immediate in-app updates from JavaScript. The constructor creates one
 * AppUpdateManager and registers for lifecycle events. init and setUpdateAvailable both run
 * getUpdateInfoAndUpdate, which asynchronously fetches update info. If an update is available and
 * the immediate type is allowed, it launches the update flow on the current activity. On every
 * resume, an update already in progress is relaunched, so the immediate flow comes back after the
 * user leaves it.
 */
package com.garlera;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

@ReactModule(name = InAppUpdateModule.NAME)
public class InAppUpdateModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
  public static final String NAME = "InAppUpdate";

  AppUpdateManager appUpdateManager;

  public InAppUpdateModule(ReactApplicationContext reactContext) {
    super(reactContext);
    reactContext.addLifecycleEventListener(this);
    appUpdateManager = AppUpdateManagerFactory.create(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * The check runs asynchronously; nothing happens on failure or when no update exists, and the
   * result is never reported to the caller.
   */
  void getUpdateInfoAndUpdate() {
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
      appUpdateInfo -> {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
          if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
              // Catching Exception also covers a missing activity, as requireNonNull throws
              // inside the listener then.
              appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, Objects.requireNonNull(this.getCurrentActivity()), 111);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    );
  }

  @ReactMethod
  public void init(Promise promise) {
    try {
      getUpdateInfoAndUpdate();
      // Resolves as soon as the info request is sent, before availability is known, so true does
      // not mean an update started.
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void setUpdateAvailable(Promise promise) {
    try {
      // Does the same as init and resolves the same way.
      getUpdateInfoAndUpdate();
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @Override
  public void onHostResume() {
    // Resume an immediate update that was already started
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
      appUpdateInfo -> {
        // Only an update already started by the app triggers the flow again; a new available
        // update is left to init.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
          try {
            appUpdateManager.startUpdateFlowForResult(
              appUpdateInfo,
              AppUpdateType.IMMEDIATE,
              Objects.requireNonNull(this.getCurrentActivity()),
              111);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    );
  }

  @Override
  public void onHostPause() {
  }

  @Override
  public void onHostDestroy() {
  }
}
