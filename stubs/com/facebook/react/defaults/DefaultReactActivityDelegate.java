/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  private final boolean fabricEnabled;
  private final boolean concurrentReactEnabled;

  public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName,
      boolean fabricEnabled, boolean concurrentReactEnabled) {
    super(activity, mainComponentName);
    this.fabricEnabled = fabricEnabled;
    this.concurrentReactEnabled = concurrentReactEnabled;
  }
}
