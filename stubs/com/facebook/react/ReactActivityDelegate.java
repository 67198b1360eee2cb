/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  /** Renders the component's root: no JavaScript runs here, so the root stays empty. */
  protected void loadApp(String appKey) {
    ReactRootView rootView = new ReactRootView(activity);
    rootView.startReactApplication(getReactInstanceManager(), appKey);
    activity.setContentView(rootView);
  }
}
