package com.valvidex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;

import org.json.JSONObject;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

@ReactModule(name = BgTaskModule.NAME)
public class BgTaskModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
  public static final String NAME = "BgTask";
  public static Bundle bundle;

  public BgTaskModule(ReactApplicationContext reactContext) {
    super(reactContext);
    reactContext.addLifecycleEventListener(this);
  }

  public static Bundle bytesToBundle(byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0); // this is extremely important!
    Bundle b = parcel.readBundle(BgTaskModule.class.getClassLoader());
    parcel.recycle();
    return b;
  }

  byte[] bundleToBytes(Bundle b) {
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(b);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return bytes;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void onHostResume() {
    Log.w("BgTask", "onHostResume");
  }

  @Override
  public void onHostPause() {
    Log.w("BgTask", "onHostPause");
  }

  @Override
  public void onHostDestroy() {

    Log.w("BgTask", "onHostDestroy");
    WorkManager.getInstance(getReactApplicationContext()).cancelWorkById(OneTimeWorkRequest.from(BackgroundWorker.class).getId());
    WorkManager.getInstance(getReactApplicationContext()).beginUniqueWork("bgWork", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(BackgroundWorker.class)).enqueue();
  }

  @ReactMethod
  public void startTask(
    ReadableMap options) throws Exception {

    bundle = new Bundle();
    bundle.putString("taskName", options.getString("taskName"));

    bundle.putString("channelID", options.getString("channelID"));
    bundle.putString("channelName", options.getString("channelName"));

    if (options.hasKey("timeOut")) {
      bundle.putInt("timeOut", options.getInt("timeOut"));
    }

    if (options.hasKey("delay")) {
      bundle.putInt("delay", options.getInt("delay"));
    }

    if (options.hasKey("color")) {
      ReadableMap col = options.getMap("color");

      JSONObject jsonObj = col == null ? new JSONObject() : BundleJsonConverter.fromMap(col);
      Bundle jsonBundle = BundleJsonConverter.toBundle(jsonObj);
      bundle.putBundle("color", jsonBundle);
    }

    if (options.hasKey("data")) {
      ReadableMap data = options.getMap("data");

      JSONObject jsonObj = data == null ? new JSONObject() : BundleJsonConverter.fromMap(data);
      Bundle jsonBundle = BundleJsonConverter.toBundle(jsonObj);
      bundle.putBundle("data", jsonBundle);
    }

    // persist the encrypted task options for the worker
    String hash = SaltedCipher.encrypt(bundleToBytes(bundle), "BgTaskSalt");

    SharedPreferences sharedPref = getReactApplicationContext().getSharedPreferences(getReactApplicationContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putString("bgtask_hash", hash);
    editor.apply();

    WorkManager.getInstance(getReactApplicationContext()).cancelWorkById(OneTimeWorkRequest.from(BackgroundWorker.class).getId());
    WorkManager.getInstance(getReactApplicationContext()).beginUniqueWork("bgWork", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(BackgroundWorker.class)).enqueue();
  }

  @ReactMethod
  public void stopBackgroundWork() {
    WorkManager.getInstance(getReactApplicationContext()).cancelUniqueWork("bgWork");
  }
}
