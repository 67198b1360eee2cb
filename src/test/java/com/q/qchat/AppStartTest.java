package com.q.qchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.altalor.IronsourceModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.galbelia.SafetynetRecaptchaModule;
import com.garlera.InAppUpdateModule;
import com.valvidex.BgTaskModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void launchBuildsTheReactContextAndResumeReachesTheModules() {
    LaunchedApp app = new LaunchedApp();

    assertEquals(Arrays.asList("BgTask", "Ironsource", "SafetynetRecaptcha", "InAppUpdate"), Arrays.asList(
        app.reactContext.getNativeModule(BgTaskModule.class).getName(),
        app.reactContext.getNativeModule(IronsourceModule.class).getName(),
        app.reactContext.getNativeModule(SafetynetRecaptchaModule.class).getName(),
        app.reactContext.getNativeModule(InAppUpdateModule.class).getName()));
    assertEquals("RCTISBannerView", app.reactInstanceManager
        .getOrCreateViewManagers((ReactApplicationContext) app.reactContext).get(0).getName());
    ViewGroup content = app.activity.findViewById(android.R.id.content);
    assertEquals("qchat", ((ReactRootView) content.getChildAt(0)).getJSModuleName());

    ShadowLog.clear();
    app.controller.pause().resume();
    assertTrue(ShadowLog.getLogsForTag("BgTask").stream().anyMatch(log -> log.msg.equals("onHostResume")));
    assertTrue(ShadowLog.getLogsForTag("IronSource").stream()
        .anyMatch(log -> log.msg.equals("onResume " + app.activity)));
  }
}
