/* Stand-in for the IronSource ad SDK (an ad service, not rebuilt): called members only, no ads are fetched. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
  void onBannerAdLoaded();

  void onBannerAdLoadFailed(IronSourceError error);

  void onBannerAdClicked();

  void onBannerAdScreenPresented();

  void onBannerAdScreenDismissed();

  void onBannerAdLeftApplication();
}
