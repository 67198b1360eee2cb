package com.galbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.q.qchat.LaunchedApp;
import com.q.qchat.LaunchedApp.RecordingPromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SafetynetRecaptchaModuleTest {
  private SafetynetRecaptchaModule module;
  private final RecordingPromise promise = new RecordingPromise();

  @Before
  public void launch() {
    module = new LaunchedApp().reactContext.getNativeModule(SafetynetRecaptchaModule.class);
  }

  @Test
  public void openResolvesTheToken() {
    module.open("site-key-1", promise);
    assertFalse(((String) promise.value).isEmpty());
    assertNull(promise.error);
  }

  @Test
  public void openWithoutSiteKeyRejectsWithTheApiException() {
    module.open("", promise);
    assertEquals(CommonStatusCodes.DEVELOPER_ERROR, ((ApiException) promise.error).getStatusCode());
    assertTrue(ShadowLog.getLogsForTag("SafetynetRecaptcha").stream()
        .anyMatch(log -> log.msg.equals("Error: DEVELOPER_ERROR")));
  }
}
