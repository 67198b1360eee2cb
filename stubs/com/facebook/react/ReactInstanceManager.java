/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/** Builds the React context from the packages at once and hands the host's lifecycle to it. */
public class ReactInstanceManager {
  private final Context applicationContext;
  private final List<ReactPackage> packages;
  private final List<ViewManager> viewManagers = new ArrayList<>();
  private ReactApplicationContext currentReactContext;

  public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    this.applicationContext = applicationContext;
    this.packages = packages;
  }

  public void createReactContextInBackground() {
    ReactApplicationContext reactContext = new ReactApplicationContext(applicationContext);
    List<String> moduleNames = new ArrayList<>();
    List<String> viewManagerNames = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
        moduleNames.add(module.getName());
      }
      for (ViewManager viewManager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.add(viewManager);
        viewManagerNames.add(viewManager.getName());
      }
    }
    currentReactContext = reactContext;
    Log.i("ReactNative", "React context built with modules " + moduleNames
        + " and view managers " + viewManagerNames);
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public List<ViewManager> getOrCreateViewManagers(ReactApplicationContext reactContext) {
    return viewManagers;
  }

  public void onHostResume(Activity activity) {
    currentReactContext.onHostResume(activity);
  }

  public void onHostPause(Activity activity) {
    currentReactContext.onHostPause();
  }

  public void onHostDestroy(Activity activity) {
    currentReactContext.onHostDestroy();
  }
}
