package com.q.qchat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part of the start: Android (Robolectric) launches MainActivity; run it as the README says. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    Robolectric.buildActivity(MainActivity.class).setup();
  }
}
