/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.uimanager;

import com.facebook.yoga.YogaMeasureFunction;

/** Keeps the style size it is given; no layout engine runs here. */
public class LayoutShadowNode {
  private float styleWidth;
  private float styleHeight;
  private boolean updated;

  /** Nothing measures here: the style size is what counts. */
  public void setMeasureFunction(YogaMeasureFunction measureFunction) {
  }

  public void setStyleWidth(float widthPx) {
    styleWidth = widthPx;
  }

  public float getStyleWidth() {
    return styleWidth;
  }

  public void setStyleHeight(float heightPx) {
    styleHeight = heightPx;
  }

  public float getStyleHeight() {
    return styleHeight;
  }

  public void markUpdated() {
    updated = true;
  }

  public boolean hasUpdates() {
    return updated;
  }
}
