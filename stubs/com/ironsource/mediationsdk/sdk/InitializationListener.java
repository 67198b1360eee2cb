/* Stand-in for the IronSource ad SDK (an ad service, not rebuilt): called members only, no ads are fetched. */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
  void onInitializationComplete();
}
