/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

/** The timeout and the foreground flag are not kept: no JavaScript runs to be timed or stopped. */
public class HeadlessJsTaskConfig {
  private final String taskKey;
  private final WritableMap data;

  public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
    this.taskKey = taskKey;
    this.data = data;
  }

  public String getTaskKey() {
    return taskKey;
  }

  public WritableMap getData() {
    return data;
  }
}
