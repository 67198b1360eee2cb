/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

  /** Its calls reach no JavaScript here: ReactContext.getJSModule logs each with its payload. */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
