/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the native modules and the current activity; JavaScript calls are logged, as none runs. */
public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, NativeModule> nativeModules = new ConcurrentHashMap<>();
  private final Set<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void addNativeModule(NativeModule module) {
    nativeModules.put(module.getClass(), module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    return moduleInterface.cast(nativeModules.get(moduleInterface));
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          Log.i("ReactNativeJS", jsInterface.getSimpleName() + "." + method.getName() + " " + Arrays.toString(args));
          return null;
        }));
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleEventListeners.add(listener);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
    for (LifecycleEventListener listener : lifecycleEventListeners) {
      listener.onHostResume();
    }
  }

  public void onHostPause() {
    for (LifecycleEventListener listener : lifecycleEventListeners) {
      listener.onHostPause();
    }
  }

  public void onHostDestroy() {
    for (LifecycleEventListener listener : lifecycleEventListeners) {
      listener.onHostDestroy();
    }
    currentActivity = null;
  }
}
