package com.garlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.q.qchat.LaunchedApp;
import com.q.qchat.LaunchedApp.RecordingPromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The package's own FakeAppUpdateManager plays the store. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateModuleTest {
  private InAppUpdateModule module;
  private FakeAppUpdateManager store;
  private final List<Integer> flowRequestCodes = new ArrayList<>();

  @Before
  public void launch() {
    LaunchedApp app = new LaunchedApp();
    module = app.reactContext.getNativeModule(InAppUpdateModule.class);
    // The fake store, noting the request code of each update flow that the module starts.
    store = new FakeAppUpdateManager(app.activity) {
      @Override
      public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        flowRequestCodes.add(requestCode);
        return super.startUpdateFlowForResult(info, type, activity, requestCode);
      }
    };
    module.appUpdateManager = store;
  }

  private void init() {
    RecordingPromise promise = new RecordingPromise();
    module.init(promise);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, promise.value);
  }

  @Test
  public void availableUpdateStartsTheImmediateFlow() {
    store.setUpdateAvailable(2);
    init();
    assertTrue(store.isImmediateFlowVisible());
    assertEquals(List.of(111), flowRequestCodes);
  }

  /** The app was left before the lookup ended, so no activity is attached. */
  @Test
  public void availableUpdateWithNoActivityStartsNoFlow() {
    module = new InAppUpdateModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    module.appUpdateManager = store;
    store.setUpdateAvailable(2);
    init();
    assertTrue(flowRequestCodes.isEmpty());
  }

  @Test
  public void noUpdateStartsNoFlow() {
    init();
    RecordingPromise promise = new RecordingPromise();
    module.setUpdateAvailable(promise);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, promise.value);
    assertTrue(flowRequestCodes.isEmpty());
  }

  @Test
  public void resumeContinuesOnlyAnUpdateInProgress() {
    store.setUpdateAvailable(2);
    module.onHostResume();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(flowRequestCodes.isEmpty());

    init();
    store.userAcceptsUpdate();
    store.downloadStarts();
    module.onHostResume();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(111, 111), flowRequestCodes);
  }
}
