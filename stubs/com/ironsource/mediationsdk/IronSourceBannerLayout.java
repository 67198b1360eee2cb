/* Stand-in for the IronSource ad SDK (an ad service, not rebuilt): called members only, no ads are fetched. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
  BannerListener bannerListener;

  public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
    super(activity);
  }

  public void setBannerListener(BannerListener listener) {
    bannerListener = listener;
  }
}
