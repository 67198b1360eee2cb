package com.valvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.q.qchat.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BgTaskTest {
  private ActivityController<MainActivity> controller;
  private Application app;
  private BgTaskModule module;

  @Before
  public void launch() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    app = controller.get().getApplication();
    module = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
        .getCurrentReactContext().getNativeModule(BgTaskModule.class);
    BgTaskModule.bundle = null;
    // Android names the app's process after its package and starts the manifest's providers, so
    // WorkManager initialises itself; Robolectric leaves both to the test.
    app.getApplicationInfo().processName = app.getPackageName();
    Robolectric.setupContentProvider(InitializationProvider.class, "com.q.qchat.androidx-startup");
  }

  /** On Android the process ends with the app; Robolectric keeps these singletons between tests. */
  @After
  public void endProcess() throws Exception {
    for (Field field : new Field[] {WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"),
        WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
        AppInitializer.class.getDeclaredField("sInstance")}) {
      field.setAccessible(true);
      field.set(null, null);
    }
  }

  private static JavaOnlyMap options(boolean withColor) {
    JavaOnlyMap options = new JavaOnlyMap();
    options.putString("taskName", "SyncChats");
    options.putString("channelID", "bg");
    options.putString("channelName", "Background");
    options.putInt("timeOut", 5000);
    // The worker waits this long before it enqueues itself again: longer than any test run.
    options.putInt("delay", 3600000);
    if (withColor) {
      JavaOnlyMap color = new JavaOnlyMap();
      color.putInt("r", 10);
      color.putInt("g", 20);
      color.putInt("b", 30);
      color.putInt("a", 255);
      options.putMap("color", color);
    }
    JavaOnlyMap data = new JavaOnlyMap();
    data.putString("chatId", "42");
    options.putMap("data", data);
    return options;
  }

  private List<WorkInfo> bgWork() throws Exception {
    return WorkManager.getInstance(app).getWorkInfosForUniqueWork("bgWork").get();
  }

  /** Runs the main looper while WorkManager's threads work, until the probe gives a value. */
  private static <T> T await(Callable<T> probe, String what) throws Exception {
    for (int i = 0; i < 500; i++) {
      T value = probe.call();
      if (value != null) {
        return value;
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    throw new AssertionError(what);
  }

  private Intent awaitStartedService() throws Exception {
    return await(() -> shadowOf(app).getNextStartedService(), "BgTaskService was not started");
  }

  private void awaitState(WorkInfo.State state) throws Exception {
    await(() -> bgWork().get(0).getState() == state ? state : null, "bgWork never became " + state);
  }

  private Notification runService(Intent intent) {
    BgTaskService service = Robolectric.buildService(BgTaskService.class, intent).create().get();
    service.onStartCommand(intent, 0, 1);
    return shadowOf(service).getLastForegroundNotification();
  }

  @Test
  public void startTaskSavesTheEncryptedOptionsAndEnqueuesBgWork() throws Exception {
    module.startTask(options(true));

    String hash = app.getSharedPreferences("com.q.qchat_preferences", Context.MODE_PRIVATE)
        .getString("bgtask_hash", null);
    Bundle saved = BgTaskModule.bytesToBundle(SaltedCipher.decrypt(hash, "BgTaskSalt"));
    assertEquals("SyncChats", saved.getString("taskName"));
    assertEquals(30, saved.getBundle("color").getInt("b"));
    assertEquals(1, bgWork().size());
  }

  @Test
  public void workerStartsTheServiceFromMemoryAndThenFromTheSavedHash() throws Exception {
    module.startTask(options(true));
    Intent fromMemory = awaitStartedService();
    assertEquals(BgTaskService.class.getName(), fromMemory.getComponent().getClassName());
    assertEquals("SyncChats", fromMemory.getStringExtra("taskName"));

    BgTaskModule.bundle = null;
    module.stopBackgroundWork();
    awaitState(WorkInfo.State.CANCELLED);
    module.onHostDestroy();
    Intent fromHash = awaitStartedService();
    assertEquals("SyncChats", fromHash.getStringExtra("taskName"));
    assertEquals("42", fromHash.getBundleExtra("data").getString("chatId"));
  }

  @Test
  public void serviceShowsTheNotificationAndStartsTheHeadlessTask() throws Exception {
    module.startTask(options(true));
    Notification notification = runService(awaitStartedService());

    assertEquals("bg", notification.getChannelId());
    assertEquals(Color.argb(255, 10, 20, 30), notification.color);
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertTrue(ShadowLog.getLogsForTag("ReactNativeJS").stream()
        .anyMatch(log -> log.msg.startsWith("Headless task SyncChats") && log.msg.contains("chatId=42")));
  }

  @Test
  public void serviceFallsBackToWhiteWithoutColor() throws Exception {
    module.startTask(options(false));
    assertEquals(Color.WHITE, runService(awaitStartedService()).color);
  }

  @Test
  public void stopBackgroundWorkCancelsBgWorkForGood() throws Exception {
    JavaOnlyMap options = options(true);
    options.putInt("delay", 200);
    module.startTask(options);
    awaitStartedService();
    module.stopBackgroundWork();
    awaitState(WorkInfo.State.CANCELLED);
    for (int i = 0; i < 50; i++) { // about five delays
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(bgWork().stream().allMatch(work -> work.getState() == WorkInfo.State.CANCELLED));
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void activityDestroyEnqueuesBgWorkAgain() throws Exception {
    controller.pause().stop().destroy();
    assertEquals(1, bgWork().size());
  }

  @Test
  public void bootEnqueuesBgWorkAndOtherActionsDoNot() throws Exception {
    new WorkManagerStartReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    assertTrue(bgWork().isEmpty());

    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, bgWork().size());
  }

  @Test
  public void workerOfBlockedWorkStopsAtOnce() throws Exception {
    OneTimeWorkRequest first = new OneTimeWorkRequest.Builder(BackgroundWorker.class)
        .setInitialDelay(1, TimeUnit.HOURS).build();
    OneTimeWorkRequest blocked = OneTimeWorkRequest.from(BackgroundWorker.class);
    WorkManager.getInstance(app).beginWith(first).then(blocked).enqueue().getResult().get();
    WorkerParameters params = new WorkerParameters(blocked.getId(), Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);

    ListenableWorker.Result result = new BackgroundWorker(app, params).doWork();
    assertEquals(ListenableWorker.Result.success(), result);
    assertNull(shadowOf(app).getNextStartedService());
  }
}
