package flipper;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Release form: Flipper runs only in debug builds with developer support, so nothing starts here.
 */
public class ReactNativeFlipper {

  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
