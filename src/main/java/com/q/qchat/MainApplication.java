/*
 * Boots React Native for the app through one host. The host supplies the autolinked package list
 * and the index entry module, with developer support off and the new architecture on. onCreate
 * initializes native library loading, loads the new-architecture entry point, and then starts
 * Flipper with the host's instance manager.
 */
package com.q.qchat;

import androidx.multidex.MultiDexApplication;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;

import java.util.List;

import flipper.ReactNativeFlipper;

public class MainApplication extends MultiDexApplication implements ReactApplication {

  private final ReactNativeHost reactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // False means the JavaScript bundle is loaded from the app package rather than a
          // development server.
          return false;
        }

        @Override
        protected boolean isNewArchEnabled() {
          return true;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before any React Native native library is loaded.
    SoLoader.init(this, /* native exopackage */ false);
    DefaultNewArchitectureEntryPoint.load();
    // Runs last, because it needs the instance manager from the fully configured host.
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }
}
