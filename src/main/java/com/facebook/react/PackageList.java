package com.facebook.react;

import com.altalor.BannerViewManager;
import com.altalor.IronsourceModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galbelia.SafetynetRecaptchaModule;
import com.garlera.InAppUpdateModule;
import com.valvidex.BgTaskModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The packages installed as dependencies: one package holding the app's native modules and its
 * banner view manager.
 */
public class PackageList {

  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public List<ReactPackage> getPackages() {
    return Collections.singletonList(new ReactPackage() {
      @Override
      public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(
            new BgTaskModule(reactContext),
            new IronsourceModule(reactContext),
            new SafetynetRecaptchaModule(reactContext),
            new InAppUpdateModule(reactContext));
      }

      @Override
      public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.singletonList(new BannerViewManager());
      }
    });
  }
}
