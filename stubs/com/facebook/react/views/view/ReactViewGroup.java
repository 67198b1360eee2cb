/* Stand-in for React Native (a host framework no registry serves): called members only. */
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

public class ReactViewGroup extends ViewGroup {

  public ReactViewGroup(Context context) {
    super(context);
  }

  /** Children are placed by the UI manager, not by Android's layout pass. */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }
}
