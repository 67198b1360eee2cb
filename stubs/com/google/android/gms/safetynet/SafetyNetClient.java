/* Stand-in for the SafetyNet reCAPTCHA client (a verification service, not rebuilt): called members only. */
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {

  SafetyNetClient(Context context) {
  }

  /** No challenge is shown: a non-empty site key gets a fresh token, an empty one fails. */
  public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
    if (siteKey == null || siteKey.isEmpty()) {
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
    }
    return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()));
  }
}
