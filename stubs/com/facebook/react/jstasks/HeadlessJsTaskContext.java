/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.jstasks;

import android.util.Log;

import com.facebook.react.bridge.ReactContext;

import java.util.Map;
import java.util.WeakHashMap;

/** Starts headless tasks in a React context; no JavaScript runs here, so each start is logged. */
public class HeadlessJsTaskContext {
  private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();
  private int lastTaskId;

  public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
    return INSTANCES.computeIfAbsent(context, c -> new HeadlessJsTaskContext());
  }

  public synchronized int startTask(HeadlessJsTaskConfig taskConfig) {
    lastTaskId++;
    Log.i("ReactNativeJS", "Headless task " + taskConfig.getTaskKey() + " #" + lastTaskId
        + " started with " + taskConfig.getData());
    return lastTaskId;
  }
}
