package com.meldelix.wwf3.wordslive.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper for building Words Live image asset URLs and prize amount strings.
 */
@Singleton
public class WordsLiveHelper {
  private static DecimalFormat decimalFormat = null;
  private final WordsLiveEOSConfig eosConfig;
  private final Words2Application application;

  // The format is only created when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/domain/WordsLiveHelper;-><clinit>()V");
    // The format is built between start and stop measurements recorded under the "com.adjust" key.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/wordslive/domain/WordsLiveHelper;-><clinit>()V");
      initDecimalFormat();
      instance.stopMeasure("Lcom/meldelix/wwf3/wordslive/domain/WordsLiveHelper;-><clinit>()V");
    }
  }

  /**
   * The pattern groups digits in threes. In a locale that uses commas, 1234567 formats as
   * "1,234,567".
   */
  static void initDecimalFormat() {
    decimalFormat = new DecimalFormat("###,###,###");
  }

  @Inject
  public WordsLiveHelper(WordsLiveEOSConfig eosConfig, Words2Application application) {
    this.eosConfig = eosConfig;
    this.application = application;
  }

  /**
   * Calculates and returns the final image url once the proper suffix is applied to it based on the
   * screen density.
   *
   * @param imageFileName filepath post the client-asset base url.
   * @return The final image URL on the assets server, or null if the file name is empty.
   */
  public String getImageAssetUrlForImage(@NonNull String imageFileName) {
    // Null or empty names return null instead of a URL.
    if (!TextUtils.isEmpty(imageFileName)) {
      // Android images sit in an "Android/" folder below the configured base URL.
      final String clientAssetsBaseImageUrl = eosConfig.getClientAssetsBaseUrl() + "Android/";
      return UIUtils.getVariableDensityImageUrlWithoutExtension(
          application, clientAssetsBaseImageUrl, imageFileName);
    } else {
      return null;
    }
  }

  /**
   * @param amount the prize amount.
   * @return the formatted prize money string.
   */
  public String getPrizeAmountString(int amount) {
    // Depends on the static block having set decimalFormat. For example, 5000 gives "$5,000".
    return "$" + decimalFormat.format(amount);
  }
}
