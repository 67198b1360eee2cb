/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.defaults;

/** Keeps the new-architecture flags that load() turns on; no native library is loaded here. */
public class DefaultNewArchitectureEntryPoint {
  private static boolean fabricEnabled;
  private static boolean concurrentReactEnabled;

  public static void load() {
    fabricEnabled = true;
    concurrentReactEnabled = true;
  }

  public static boolean getFabricEnabled() {
    return fabricEnabled;
  }

  public static boolean getConcurrentReactEnabled() {
    return concurrentReactEnabled;
  }
}
