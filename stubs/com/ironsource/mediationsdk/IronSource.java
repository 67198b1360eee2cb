/* Stand-in for the IronSource ad SDK (an ad service, not rebuilt): called members only, no ads are fetched. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
  private static final String TAG = "IronSource";
  private static boolean initialized;
  private static boolean interstitialReady;
  private static InterstitialListener interstitialListener;

  public static void init(Activity activity, String appKey, InitializationListener listener) {
    Log.i(TAG, "init " + appKey);
    initialized = true;
    listener.onInitializationComplete();
  }

  public static void setInterstitialListener(InterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void loadInterstitial() {
    if (!initialized) {
      interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init not completed"));
      return;
    }
    interstitialReady = true;
    interstitialListener.onInterstitialAdReady();
  }

  public static boolean isInterstitialReady() {
    return interstitialReady;
  }

  public static void showInterstitial(String placementName) {
    if (!interstitialReady) {
      interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
      return;
    }
    interstitialReady = false;
    Log.i(TAG, "showInterstitial " + placementName);
    interstitialListener.onInterstitialAdOpened();
    interstitialListener.onInterstitialAdShowSucceeded();
    interstitialListener.onInterstitialAdClosed();
  }

  /** Puts a plain placeholder that names the placement where the ad would show. */
  public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    TextView placeholder = new TextView(banner.getContext());
    placeholder.setText(placementName);
    placeholder.setTextColor(Color.BLACK);
    placeholder.setBackgroundColor(Color.YELLOW);
    banner.addView(placeholder);
    banner.bannerListener.onBannerAdLoaded();
  }

  /** Drops the banner's ad and listener, so it shows and reports nothing more. */
  public static void destroyBanner(IronSourceBannerLayout banner) {
    banner.removeAllViews();
    banner.bannerListener = null;
  }

  public static void onResume(Activity activity) {
    Log.i(TAG, "onResume " + activity);
  }

  public static void onPause(Activity activity) {
    Log.i(TAG, "onPause " + activity);
  }
}
