/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private String jsModuleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    jsModuleName = moduleName;
    if (reactInstanceManager.getCurrentReactContext() == null) {
      reactInstanceManager.createReactContextInBackground();
    }
  }

  public String getJSModuleName() {
    return jsModuleName;
  }
}
