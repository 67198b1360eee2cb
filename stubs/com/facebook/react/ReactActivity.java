/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.loadApp(getMainComponentName());
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.getReactInstanceManager().onHostResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    delegate.getReactInstanceManager().onHostPause(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    delegate.getReactInstanceManager().onHostDestroy(this);
  }
}
