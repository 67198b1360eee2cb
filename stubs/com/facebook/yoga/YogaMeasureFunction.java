/* Stand-in for Yoga, React Native's layout engine (not served): called members only. */
package com.facebook.yoga;

public interface YogaMeasureFunction {
  long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
