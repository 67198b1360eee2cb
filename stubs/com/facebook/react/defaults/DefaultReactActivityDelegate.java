/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/** The new-architecture flags change nothing here: no renderer runs. */
public class DefaultReactActivityDelegate extends ReactActivityDelegate {

  public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName,
      boolean fabricEnabled, boolean concurrentReactEnabled) {
    super(activity, mainComponentName);
  }
}
