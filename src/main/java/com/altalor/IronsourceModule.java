/*
 * Bridges ironSource initialization and interstitial ads to JavaScript through promise-returning
 * methods. It forwards the host's resume and pause to the SDK. init resolves only once the SDK
 * reports that initialization is complete. loadInterstitial registers a listener that relays every
 * interstitial callback as a device event of the same name, then requests a load. showInterstitial
 * shows the ad for a given placement. Their promises resolve as soon as the SDK call returns, and
 * results arrive later as events.
 */
package com.altalor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

@ReactModule(name = IronsourceModule.NAME)
public class IronsourceModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
  public static final String NAME = "Ironsource";

  public IronsourceModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // Registering here is what makes onHostResume and onHostPause below run.
    reactContext.addLifecycleEventListener(this);
  }

  /**
   * Emits through RCTDeviceEventEmitter; args is null for events that carry no payload.
   */
  private void sendEvent(String eventName, WritableMap args) {
    getReactApplicationContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, args);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void init(String id, Promise promise) {
    try {
      // The promise stays pending until the completion callback runs; only an exception thrown
      // synchronously by init rejects it.
      IronSource.init(this.getCurrentActivity(), id, () -> promise.resolve(true));
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void isInterstitialReady(Promise promise) {
    try {
      promise.resolve(IronSource.isInterstitialReady());
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void loadInterstitial(Promise promise) {
    try {
      // The listener is set again on every call, so each load registers a new listener.
      IronSource.setInterstitialListener(new InterstitialListener() {
        @Override
        public void onInterstitialAdClicked() {
          sendEvent("onInterstitialAdClicked", null);
        }

        @Override
        public void onInterstitialAdClosed() {
          sendEvent("onInterstitialAdClosed", null);
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError e) {
          // Failure events carry errorCode and errorMessage taken from the SDK error.
          WritableMap args = Arguments.createMap();
          args.putInt("errorCode", e.getErrorCode());
          args.putString("errorMessage", e.getErrorMessage());

          sendEvent("onInterstitialAdLoadFailed", args);
        }

        @Override
        public void onInterstitialAdOpened() {
          sendEvent("onInterstitialAdOpened", null);
        }

        @Override
        public void onInterstitialAdReady() {
          sendEvent("onInterstitialAdReady", null);
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError e) {
          WritableMap args = Arguments.createMap();
          args.putInt("errorCode", e.getErrorCode());
          args.putString("errorMessage", e.getErrorMessage());

          sendEvent("onInterstitialAdShowFailed", args);
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
          sendEvent("onInterstitialAdShowSucceeded", null);
        }
      });

      IronSource.loadInterstitial();
      // Resolving true only means the load was requested; readiness comes from
      // onInterstitialAdReady or isInterstitialReady.
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void showInterstitial(String placementName, Promise promise) {
    try {
      IronSource.showInterstitial(placementName);
      // Resolves once the show call returns; display success or failure arrives as
      // onInterstitialAdShowSucceeded or onInterstitialAdShowFailed.
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject(e);
      e.printStackTrace();
    }
  }

  @Override
  public void onHostResume() {
    // Gives the SDK the current activity each time the React host resumes or pauses.
    IronSource.onResume(getCurrentActivity());
  }

  @Override
  public void onHostPause() {
    IronSource.onPause(getCurrentActivity());
  }

  @Override
  public void onHostDestroy() {
  }
}
