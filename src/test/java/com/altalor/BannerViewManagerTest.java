package com.altalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.q.qchat.LaunchedApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does the React Native UI manager's part: shadow node props, view props, then the batch's end. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewManagerTest {
  private BannerViewManager manager;
  private BannerShadowNode node;
  private ReactViewGroup view;

  @Before
  public void createView() {
    LaunchedApp app = new LaunchedApp();
    ReactApplicationContext reactContext = (ReactApplicationContext) app.reactContext;
    manager = (BannerViewManager) app.reactInstanceManager.getOrCreateViewManagers(reactContext).get(0);
    node = manager.createShadowNodeInstance();
    view = manager.createViewInstance(new ThemedReactContext(reactContext, app.activity));
  }

  private BannerAdLayout banner() {
    assertEquals(1, view.getChildCount());
    return (BannerAdLayout) view.getChildAt(0);
  }

  private String placementShown() {
    return ((TextView) banner().getChildAt(0)).getText().toString();
  }

  @Test
  public void sizeAndPlacementBuildOneLoadedBanner() {
    node.setBannerSize("BANNER");
    assertEquals(640, node.getStyleWidth(), 0);
    assertEquals(100, node.getStyleHeight(), 0);

    manager.setPlacement(view, "Home");
    manager.onAfterUpdateTransaction(view);
    BannerAdLayout banner = banner();
    assertEquals("Home", placementShown());
    assertEquals(640, banner.getWidth());
    assertEquals(100, banner.getHeight());
    assertEquals(640, banner.getChildAt(0).getWidth());
    assertEquals(100, banner.getChildAt(0).getHeight());

    manager.onAfterUpdateTransaction(view);
    assertSame(banner, banner());
  }

  @Test
  public void unknownSizeFallsBackToRectangle() {
    node.setBannerSize("HUGE");
    assertEquals(600, node.getStyleWidth(), 0);
    assertEquals(500, node.getStyleHeight(), 0);
  }

  @Test
  public void emptyOrMissingPlacementKeepsThePreviousOne() {
    manager.setPlacement(view, "Home");
    manager.onAfterUpdateTransaction(view);
    manager.setPlacement(view, "");
    manager.setPlacement(view, null);
    node.setBannerSize("LARGE");
    manager.onAfterUpdateTransaction(view);
    assertEquals("Home", placementShown());
    assertEquals(180, banner().getHeight());
  }
}
