/* Stand-in for the SafetyNet reCAPTCHA client (a verification service, not rebuilt): called members only. */
package com.google.android.gms.safetynet;

import android.content.Context;

public class SafetyNet {

  public static SafetyNetClient getClient(Context context) {
    return new SafetyNetClient(context);
  }
}
