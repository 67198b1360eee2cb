package com.q.qchat;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity as Android would and keeps what the tests reach through it. */
public class LaunchedApp {
  public final ActivityController<MainActivity> controller =
      Robolectric.buildActivity(MainActivity.class).setup();
  public final MainActivity activity = controller.get();
  public final ReactInstanceManager reactInstanceManager =
      ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  public final ReactContext reactContext = reactInstanceManager.getCurrentReactContext();

  /** What JavaScript would get back from a native method. */
  public static class RecordingPromise implements Promise {
    public Object value;
    public Throwable error;

    @Override
    public void resolve(Object value) {
      this.value = value;
    }

    @Override
    public void reject(Throwable throwable) {
      error = throwable;
    }
  }
}
