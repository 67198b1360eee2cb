package com.altalor;

import static org.junit.Assert.assertEquals;

import com.q.qchat.LaunchedApp;
import com.q.qchat.LaunchedApp.RecordingPromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IronsourceModuleTest {
  private LaunchedApp app;
  private IronsourceModule module;

  @Before
  public void launch() {
    app = new LaunchedApp();
    module = app.reactContext.getNativeModule(IronsourceModule.class);
  }

  private static List<String> takeEvents() {
    List<String> events = ShadowLog.getLogsForTag("ReactNativeJS").stream()
        .map(log -> log.msg).collect(Collectors.toList());
    ShadowLog.clear();
    return events;
  }

  private Object call(Consumer<RecordingPromise> method) {
    RecordingPromise promise = new RecordingPromise();
    method.accept(promise);
    return promise.value;
  }

  @Test
  public void initResolvesTrue() {
    assertEquals(true, call(promise -> module.init("app-key", promise)));
  }

  @Test
  public void loadReadyShowAndEventsReachJavaScript() {
    call(promise -> module.init("app-key", promise));
    ShadowLog.clear();

    assertEquals(true, call(module::loadInterstitial));
    assertEquals(List.of("RCTDeviceEventEmitter.emit [onInterstitialAdReady, null]"), takeEvents());
    assertEquals(true, call(module::isInterstitialReady));

    call(promise -> module.showInterstitial("Main_Menu", promise));
    assertEquals(List.of("RCTDeviceEventEmitter.emit [onInterstitialAdOpened, null]",
        "RCTDeviceEventEmitter.emit [onInterstitialAdShowSucceeded, null]",
        "RCTDeviceEventEmitter.emit [onInterstitialAdClosed, null]"), takeEvents());
    assertEquals(false, call(module::isInterstitialReady));

    call(promise -> module.showInterstitial("Main_Menu", promise));
    String showFailed = takeEvents().get(0);
    assertEquals(true, showFailed.startsWith("RCTDeviceEventEmitter.emit [onInterstitialAdShowFailed, {")
        && showFailed.contains("errorCode=509") && showFailed.contains("errorMessage="));
  }

  @Test
  public void activityResumeAndPauseReachTheSdk() {
    ShadowLog.clear();
    app.controller.pause().resume();
    assertEquals(List.of("onPause " + app.activity, "onResume " + app.activity),
        ShadowLog.getLogsForTag("IronSource").stream().map(log -> log.msg).collect(Collectors.toList()));
  }
}
