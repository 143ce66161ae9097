/*
 * Decrypts response bodies after the rest of the chain has run and leaves requests untouched. A
 * response changes only when its data-encrypted header parses as true. Its whole body is then
 * read, decrypted with AES in CBC mode with PKCS7 padding, and replaced by the decrypted text
 * under the original content type.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An encryption interceptor that will decrypt responses.
 */
public class WFServiceEncryptionInterceptor implements Interceptor {

  private static final String className = WFServiceEncryptionInterceptor.class.getSimpleName();

  @Inject
  WFServiceEncryptionInterceptor(){}

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    String dataEncrypted = response.header("data-encrypted");
    // A missing or empty header, or any value other than true in any letter case, leaves the
    // response as it came; "TRUE" triggers decryption but "yes" does not.
    if (!TextUtils.isEmpty(dataEncrypted) ? Boolean.parseBoolean(dataEncrypted) : false) {
      // bytes() reads the whole original body into memory and consumes it, so the body is not read
      // again after this line.
      String decryptedString = decrypt(response.body()
                                               .bytes());
      MediaType contentType = response.body()
                                      .contentType();
      response = response.newBuilder()
                         .body(ResponseBody.create(contentType, decryptedString))
                         .build();
    }

    return response;
  }
  
  /**
   * Uses the key and IV built within this method; any cipher setup or decryption error is logged
   * under the class name and gives a null return.
   */
  private static String decrypt(byte[] encryptedResponse) {
    // placeholder for the 32-byte AES key
    byte[] rawKey = new byte[32];

    SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
    AlgorithmParameterSpec ivParamSpec = new IvParameterSpec(new byte[]{
        (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
        (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0});
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParamSpec);
      byte[] decrypted = cipher.doFinal(encryptedResponse);

      // The plaintext bytes are decoded with the platform's default charset.
      return new String(decrypted);
    } catch(NoSuchPaddingException |InvalidAlgorithmParameterException |IllegalStateException |BadPaddingException |IllegalBlockSizeException |InvalidKeyException |NoSuchAlgorithmException e) {
      Log.e(className, e.getLocalizedMessage());
    }
    return null;
  }
}
