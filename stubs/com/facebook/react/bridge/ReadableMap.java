/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  int getInt(String name);

  ReadableMap getMap(String name);

  HashMap<String, Object> toHashMap();
}
