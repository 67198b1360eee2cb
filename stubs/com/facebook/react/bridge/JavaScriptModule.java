/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
