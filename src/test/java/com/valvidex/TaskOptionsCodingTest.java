package com.valvidex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/** How the task options are kept: encrypted under a salt, and carried between maps, JSON and Bundles. */
@RunWith(RobolectricTestRunner.class)
public class TaskOptionsCodingTest {

  @Test
  public void cipherGivesBackTheDataOnlyWithTheSameSalt() throws Exception {
    byte[] data = "task options".getBytes(StandardCharsets.UTF_8);
    String text = SaltedCipher.encrypt(data, "BgTaskSalt");

    assertArrayEquals(data, SaltedCipher.decrypt(text, "BgTaskSalt"));
    assertThrows(GeneralSecurityException.class, () -> SaltedCipher.decrypt(text, "OtherSalt"));
  }

  @Test
  public void converterKeepsNestedMapsAndNumbers() throws Exception {
    JavaOnlyMap inner = new JavaOnlyMap();
    inner.putInt("count", 3);
    inner.putDouble("ratio", 0.5);
    JavaOnlyMap map = new JavaOnlyMap();
    map.putString("chatId", "42");
    map.putMap("inner", inner);

    ReadableMap back = BundleJsonConverter.toMap(
        BundleJsonConverter.toJson(BundleJsonConverter.toBundle(BundleJsonConverter.fromMap(map))));
    assertEquals(map.toHashMap(), back.toHashMap());
  }

  @Test
  public void converterGivesNullForNull() throws Exception {
    assertNull(BundleJsonConverter.toMap(BundleJsonConverter.toJson(null)));
    assertNull(BundleJsonConverter.toBundle(null));
  }
}
