/* Stand-in for Yoga, React Native's layout engine (not served): called members only. */
package com.facebook.yoga;

public class YogaMeasureOutput {

  /** Packs width and height into one long, width in the high half. */
  public static long make(float width, float height) {
    return ((long) Float.floatToRawIntBits(width)) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
  }
}
