/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/** A plain map: no JavaScript side holds it. */
public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> backingMap = new HashMap<>();

  @Override
  public boolean hasKey(String name) {
    return backingMap.containsKey(name);
  }

  @Override
  public String getString(String name) {
    return (String) backingMap.get(name);
  }

  @Override
  public int getInt(String name) {
    return ((Number) backingMap.get(name)).intValue();
  }

  @Override
  public ReadableMap getMap(String name) {
    return (ReadableMap) backingMap.get(name);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> hashMap = new HashMap<>();
    for (Map.Entry<String, Object> entry : backingMap.entrySet()) {
      Object value = entry.getValue();
      hashMap.put(entry.getKey(), value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
    }
    return hashMap;
  }

  @Override
  public void putString(String key, String value) {
    backingMap.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    backingMap.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    backingMap.put(key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    backingMap.put(key, value);
  }

  @Override
  public void putNull(String key) {
    backingMap.put(key, null);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    backingMap.put(key, value);
  }

  @Override
  public String toString() {
    return backingMap.toString();
  }
}
