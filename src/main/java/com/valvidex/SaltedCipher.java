package com.valvidex;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key derived from the salt. The text is Base64 of a random IV followed by the
 * cipher text, so decrypting with another salt fails.
 */
public class SaltedCipher {
  private static final int IV_LENGTH = 12;

  private static Cipher cipher(int mode, String salt, byte[] iv) throws GeneralSecurityException {
    byte[] key = MessageDigest.getInstance("SHA-256").digest(salt.getBytes(StandardCharsets.UTF_8));
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    return cipher;
  }

  public static String encrypt(byte[] data, String salt) throws GeneralSecurityException {
    byte[] iv = new byte[IV_LENGTH];
    new SecureRandom().nextBytes(iv);
    byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, salt, iv).doFinal(data);
    byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
    System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
    return Base64.getEncoder().encodeToString(out);
  }

  public static byte[] decrypt(String text, String salt) throws GeneralSecurityException {
    byte[] in = Base64.getDecoder().decode(text);
    return cipher(Cipher.DECRYPT_MODE, salt, Arrays.copyOf(in, IV_LENGTH))
        .doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
  }
}
