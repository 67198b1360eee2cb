/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
