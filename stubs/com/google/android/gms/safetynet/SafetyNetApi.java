/* Stand-in for the SafetyNet reCAPTCHA client (a verification service, not rebuilt): called members only. */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

  class RecaptchaTokenResponse {
    private final String tokenResult;

    public RecaptchaTokenResponse(String tokenResult) {
      this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
      return tokenResult;
    }
  }
}
