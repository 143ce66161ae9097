/*
 * Stores app settings in a private SharedPreferences file, with typed plain getters and setters
 * plus an encrypted string store on top of them. Encrypted values are encrypted with AES/CBC using
 * a fixed class key and an IV built from the preference key, then Base64-encoded and saved through
 * setString. An in-memory map keeps their plaintext, so repeated reads skip decryption. The
 * numeric and boolean encrypted variants convert to and from text and reuse the string path. The
 * constructor also records the package's version code and name at startup.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meldelix.toybox.utils.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Responsible for managing application wide configuration settings in a type safe manner.
 */
@Singleton
public final class DefaultConfigManager implements ConfigManager {
  private static final String TAG = DefaultConfigManager.class.getSimpleName();

  /** 32-byte AES key used for the encrypted values (placeholder). */
  private static final byte[] SALT = new byte[32];

  /**
   * Shared by every encrypted read and write; if SALT changes, values saved earlier no longer
   * decrypt to their plaintext.
   */
  private static final SecretKey CIPHER_KEY =
      new SecretKeySpec(SALT, "AES");

  /**
   * Set true only at the end of the constructor; checkInitialized uses it to guard the preference
   * accessors.
   */
  private boolean initialized = false;

  /** The preferences object to support accessing Map<String,...> data */
  private SharedPreferences preferences = null;

  private int softwareCode;
  private String softwareVersion;
  private String softwareName = "Not Set";

  /**
   * Plaintext of encrypted values by preference key, filled by setEncryptedString, by successful
   * decryption and by returned defaults; only delete removes entries, and the plain setters leave
   * them as they are.
   */
  private ConcurrentMap<String,String> encryptedCache = new ConcurrentHashMap<>();

  @Inject
  public DefaultConfigManager(@Named("application_context") Context appContext,
      @Named("game_name") String softwareName) {
    if (softwareName == null) {
      throw new IllegalArgumentException("softwareName must not be null!");
    }

    // Every plain getter and setter without a Context argument works on this one private file.
    preferences = appContext.getSharedPreferences("ZMConfigs",
        Context.MODE_PRIVATE);

    // Now need to determine our software code and version.
    try {
      PackageInfo pinfo =
          appContext.getPackageManager().getPackageInfo(
              appContext.getPackageName(), 0);

      softwareCode = pinfo.versionCode;
      softwareVersion = pinfo.versionName;
      // Assigned inside the try, so if the package lookup fails softwareName stays Not Set,
      // softwareCode stays 0 and softwareVersion stays null.
      this.softwareName = softwareName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Could not determine software code/version", e);
    }

    // Set even after a failed package lookup, so the preference accessors still work in that case.
    initialized = true;
  }

  /**
   * The version and name getters skip checkInitialized and return whatever the constructor stored.
   */
  @Override
  public final String getSoftwareVersion() {
    return softwareVersion;
  }

  @Override
  public final int getSoftwareCode() {
    return softwareCode;
  }

  @Override
  public final String getSoftwareName() {
    return softwareName;
  }

  @Override
  public final int getInt(String key, int defaultValue) {
    checkInitialized();
    // SharedPreferences throws ClassCastException when the key holds a value of another type, e.g.
    // reading as an int a key that was saved with setString.
    return preferences.getInt(key, defaultValue);
  }

  @Override
  public final long getLong(String key, long defaultValue) {
    checkInitialized();
    return preferences.getLong(key, defaultValue);
  }

  @Override
  public final String getString(String key, String defaultValue) {
    checkInitialized();
    return preferences.getString(key, defaultValue);
  }

  @Override
  public final boolean getBoolean(String key, boolean defaultValue) {
    checkInitialized();
    return preferences.getBoolean(key, defaultValue);
  }

  @Override
  public final float getFloat(String key, float defaultValue) {
    checkInitialized();
    return preferences.getFloat(key, defaultValue);
  }

  @Override
  public final void setInt(String key, int value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following get in this process already sees the new value.
    editor.apply();
  }

  @Override
  public final void setLong(String key, long value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  @Override
  public final void setString(String key, String value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  @Override
  public final void setBoolean(String key, boolean value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  @Override
  public final void setFloat(String key, float value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putFloat(key, value);
    editor.apply();
  }

  @Override
  public final String getString(Context context, String sharedPrefsKey, String key, String defaultValue) {
    checkInitialized();
    // Reads the named file from the given context rather than the ZMConfigs instance; this local
    // variable shadows the field.
    SharedPreferences preferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE);
    return preferences.getString(key, defaultValue);
  }

  @Override
  public final void setString(Context context, String sharedPrefsKey, String key, String value) {
    checkInitialized();
    SharedPreferences preferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  /**
   * Throws an exception if things have not been properly initialized
   */
  private void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Configuration Manager not yet initialized");
    }
  }

  /**
   * Builds the 16-byte IV for cipher ops by repeating the given key string.
   * @param pKey The key string used to derive the IV
   */
  private static byte[] makeIv(String pKey) {
    // Repeats the key until it has at least 16 characters, then keeps the first 16 bytes, e.g.
    // coins becomes coinscoinscoinscoins and yields the bytes of coinscoinscoinsc.
    StringBuilder sb = new StringBuilder(pKey);
    while (sb.length() < 16) {
      sb.append(pKey);
    }
    String fullKey = sb.toString();
    byte[] ivBytes = new byte[16];
    byte[] fullKeyBytes = fullKey.getBytes();
    for (int i = 0; i < ivBytes.length; ++i) {
      ivBytes[i] = fullKeyBytes[i];
    }
    return ivBytes;
  }

  @Override
  public final void setEncryptedString(String key, String value) {
    // If cipher setup or encryption throws one of the caught exceptions, the method returns
    // without writing either the preference or the cache.
    try {
      byte[] ivBytes = makeIv(key);
      IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.ENCRYPT_MODE, CIPHER_KEY, ivSpec);
      byte[] valBytes = cipher.doFinal(value.getBytes());
      // Stored under the same key the caller passed, so a plain getString on that key returns the
      // Base64 ciphertext.
      setString(key, Base64.encodeBytes(valBytes));
      // The cache is updated only after the write, so a failed encryption never leaves behind a
      // plaintext that the preferences lack.
      encryptedCache.put(key, value);
    } catch (NoSuchPaddingException e) {
    } catch (InvalidAlgorithmParameterException e) {
    } catch (IllegalStateException e) {
    } catch (BadPaddingException e) {
    } catch (IllegalBlockSizeException e) {
    } catch (InvalidKeyException e) {
    } catch (NoSuchAlgorithmException e) {
    }
  }

  @Override
  public final void setEncryptedInt(String key, int value) {
    // Stored as decimal text, e.g. 42 becomes "42", which getEncryptedInt parses back.
    setEncryptedString(key, String.valueOf(value));
  }

  @Override
  public final void setEncryptedLong(String key, long value) {
    setEncryptedString(key, String.valueOf(value));
  }

  @Override
  public final void setEncryptedFloat(String key, float value) {
    setEncryptedString(key, String.valueOf(value));
  }

  @Override
  public final void setEncryptedBoolean(String key, boolean value) {
    setEncryptedString(key, String.valueOf(value));
  }

  @Override
  public final String getEncryptedString(String key, String defaultValue) {
    // A cached plaintext skips both the preference read and the decryption.
    String cachedVal = encryptedCache.get(key);
    if (cachedVal != null) {
      return cachedVal;
    }
    try {
      byte[] ivBytes = makeIv(key);
      IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.DECRYPT_MODE, CIPHER_KEY, ivSpec);
      // A key with no stored value skips decryption and falls through to the default.
      String encodedValue = getString(key, null);
      if (encodedValue != null) {
        try {
          // Every failure ends at the default below: decoding errors land in the inner catch, and
          // padding and block errors from doFinal land in the outer ones.
          byte[] valBytes = Base64.decode(encodedValue);
          byte[] decryptedVal = cipher.doFinal(valBytes);
          String valDecrypted = new String(decryptedVal);
          encryptedCache.put(key, valDecrypted);
          return valDecrypted;
        } catch (IllegalArgumentException | IOException e) {
          // Not valid Base64; fall back to the default value.
        }
      }
    } catch (NoSuchPaddingException e) {
    } catch (InvalidAlgorithmParameterException e) {
    } catch (IllegalStateException e) {
    } catch (BadPaddingException e) {
    } catch (IllegalBlockSizeException e) {
    } catch (InvalidKeyException e) {
    } catch (NoSuchAlgorithmException e) {
    }
    // Caches the default so later reads return it, e.g. getEncryptedString("k", "a") on a missing
    // key followed by getEncryptedString("k", "b") returns "a"; a null default is never cached,
    // because ConcurrentHashMap rejects null values.
    if (defaultValue != null) {
      encryptedCache.put(key, defaultValue);
    }
    return defaultValue;
  }

  @Override
  public final int getEncryptedInt(String key, int defaultValue) {
    try {
      // The default goes in as text and comes back parsed; an unparsable stored or cached value
      // returns 0 rather than the default, e.g. "abc" yields 0.
      String valStr = getEncryptedString(key, Integer.toString(defaultValue));
      return Integer.valueOf(valStr);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @Override
  public final long getEncryptedLong(String key, long defaultValue) {
    try {
      String valStr = getEncryptedString(key, Long.toString(defaultValue));
      return Long.valueOf(valStr);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  @Override
  public final float getEncryptedFloat(String key, float defaultValue) {
    try {
      String valStr = getEncryptedString(key, Float.toString(defaultValue));
      // Same rule as getEncryptedInt: unparsable text gives 0.0f rather than the default.
      return Float.parseFloat(valStr);
    } catch (NumberFormatException e) {
      return 0.0f;
    }
  }

  @Override
  public final boolean getEncryptedBoolean(String key, boolean defaultValue) {
    String valStr = getEncryptedString(key, Boolean.valueOf(defaultValue).toString());
    // parseBoolean is true only for "true" in any letter case, so any other stored text reads as
    // false.
    return Boolean.parseBoolean(valStr);
  }

  @Override
  public final void delete(String key) {
    // Removes the entry from preferences and from the encrypted cache.
    checkInitialized();
    // Clearing the cache as well keeps getEncryptedString from returning a plaintext for a key
    // whose stored value is gone.
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(key);
    editor.apply();
    encryptedCache.remove(key);
  }
}
