/*
 * Loads the store offers settings from the "wwf3_offers" optimization and exposes them through
 * plain getters. The constructor runs initialize. When the "enabled" variable is true, it parses
 * the JSON config into OffersConfigData and turns the two priority JSON arrays into string arrays
 * for the carousel and store order. Parse errors are logged, not thrown. When the optimization is
 * disabled on the first run, both order arrays stay empty, and the config data and bucket id stay
 * null.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class OffersEOSConfig extends EOSConfig
{
  private static final String TAG = "OffersEOSConfig";

  /**
   * Both order arrays start empty, and every later assignment creates a new array, so the getters
   * never return null.
   */
  private String[] featureCarouselOrder;
  private String[] storeOrder;
  private OffersConfigData offersConfigData;

  private ExceptionLogger exceptionLogger;
  private EOSManager eosManager;
  private Gson gson;

  private String bucketId;
  private boolean enabled;
  private JSONArray featureCarouselPriority;
  private JSONArray priorityStore;

  @Inject
  public OffersEOSConfig(final EOSManager eosManager, final ExceptionLogger exceptionLogger, @Named("wf_autovalue_gson") final Gson gson, final EventBus eventBus)
  {
    super(eventBus);
    this.gson = gson;
    this.exceptionLogger = exceptionLogger;
    this.eosManager = eosManager;

    this.featureCarouselOrder = new String[0];
    this.storeOrder = new String[0];

    // Must run after the fields above are set, because initialize reads eosManager, gson and
    // exceptionLogger.
    initialize();
  }

  @Override
  public void initialize()
  {
    super.initialize();
    final Optimization optimization = this.eosManager.getOptimization("wwf3_offers");

    this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);

    if (this.enabled) {
      final String configData = optimization.getVariable("config_data");

      try {
        // On malformed JSON the error is logged and offersConfigData keeps its previous value,
        // which is null on the first run.
        this.offersConfigData = this.gson.fromJson(configData, OffersConfigData.class);
      } catch (JsonSyntaxException | NullPointerException e) {
        this.exceptionLogger.caughtException(e);
      }

      final String priorityFeatureCarouselStore = optimization.getVariable("priority_feature_carousel");
      // Reset to an empty array first, so an absent, empty or malformed string yields zero entries
      // instead of a stale array.
      this.featureCarouselPriority = new JSONArray();
      if (!TextUtils.isEmpty(priorityFeatureCarouselStore)) {
        try {
          this.featureCarouselPriority = new JSONArray(priorityFeatureCarouselStore);
        } catch (JSONException e) {
          this.exceptionLogger.caughtException(TAG, e);
        }
      }


      final String priorityStoreStr = optimization.getVariable("priority_store");
      this.priorityStore = new JSONArray();
      if (!TextUtils.isEmpty(priorityStoreStr)) {
        try {
          this.priorityStore = new JSONArray(priorityStoreStr);
        } catch (JSONException e) {
          this.exceptionLogger.caughtException(TAG, e);
        }
      }

      this.bucketId = optimization.getVariable("bucket_id", null);

      // Both arrays are assigned at this point, at least to empty ones, so the parsers never
      // receive null.
      this.parseFeatureCarouselOrder(this.featureCarouselPriority);
      this.parseStoreOrder(this.priorityStore);

    }
  }

  private void parseFeatureCarouselOrder(final JSONArray featuredSkusIds)
  {
    // The array is sized up front. A slot whose element can't be read is logged and left null, so
    // the entries keep their source positions. Each element passes through toString, so ["a", 7]
    // becomes {"a", "7"}.
    this.featureCarouselOrder = new String[featuredSkusIds.length()];
    for (int i = 0; i < featuredSkusIds.length(); i++) {
      try {
        this.featureCarouselOrder[i] = featuredSkusIds.get(i).toString();
      } catch (JSONException e) {
        this.exceptionLogger.caughtException(TAG, e);
      }
    }
  }

  private void parseStoreOrder(final JSONArray priorityStoreArray)
  {
    // Same conversion as the carousel order, applied to the store priority list.
    this.storeOrder = new String[priorityStoreArray.length()];

    for (int i = 0; i < priorityStoreArray.length(); i++) {
      try {
        this.storeOrder[i] = priorityStoreArray.get(i).toString();
      } catch (JSONException e) {
        this.exceptionLogger.caughtException(TAG, e);
      }
    }
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public String[] getFeatureCarouselOrder()
  {
    return this.featureCarouselOrder;
  }

  public String[] getStoreOrder()
  {
    return this.storeOrder;
  }

  public OffersConfigData getOffersConfigData()
  {
    return this.offersConfigData;
  }

  public String getBucketId()
  {
    return this.bucketId;
  }
}
