package com.valvidex;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Carries task options between React maps, JSON and Bundles. Nested maps and numbers are kept, and
 * null in gives null out.
 */
public class BundleJsonConverter {

  public static JSONObject fromMap(ReadableMap map) {
    return map == null ? null : new JSONObject(map.toHashMap());
  }

  public static Bundle toBundle(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }
    Bundle bundle = new Bundle();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      if (value instanceof JSONObject) {
        bundle.putBundle(key, toBundle((JSONObject) value));
      } else if (value instanceof Integer) {
        bundle.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
        bundle.putLong(key, (Long) value);
      } else if (value instanceof Number) {
        bundle.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
      } else if (value == JSONObject.NULL) {
        bundle.putString(key, null);
      } else {
        bundle.putString(key, value.toString());
      }
    }
    return bundle;
  }

  public static JSONObject toJson(Bundle bundle) throws JSONException {
    if (bundle == null) {
      return null;
    }
    JSONObject json = new JSONObject();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
    }
    return json;
  }

  public static WritableMap toMap(JSONObject json) throws JSONException {
    return json == null ? null : Arguments.fromBundle(toBundle(json));
  }
}
