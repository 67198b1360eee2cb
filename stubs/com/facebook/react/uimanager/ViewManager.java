/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends LayoutShadowNode> {

  public abstract String getName();

  public abstract C createShadowNodeInstance();

  public abstract Class<? extends C> getShadowNodeClass();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  /** Called by the UI manager once all props of an update batch are set on the view. */
  protected void onAfterUpdateTransaction(T view) {
  }

  public abstract void updateExtraData(T root, Object extraData);
}
