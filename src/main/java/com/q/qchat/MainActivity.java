package com.q.qchat;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

/**
 * Host activity that renders the React Native root component.
 */
public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the name passed to AppRegistry.registerComponent in JavaScript, or nothing
    // renders.
    return "qchat";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. This is used to create
   * {@link com.facebook.react.ReactActivity } with a new Architecture. Here you can toggle the new
   * Architecture of the whole app.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // The delegate is built with the same component name that getMainComponentName returns, so
    // both must stay in step with the JavaScript registration.
    return new DefaultReactActivityDelegate(this, getMainComponentName(),
        DefaultNewArchitectureEntryPoint.getFabricEnabled(), DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
  }
}
