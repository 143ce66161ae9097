package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;

/**
 * This class manages the experiments for the ftuerules dialog variants.
 */
public class WordsLiveFTUERulesDialogEOSConfig extends EOSConfig {
  private final EOSManager eosManager;
  private String titleText, subtitleText, imageName, descriptionText, legalText, legalTextLinkToken, positiveCtaText, negativeCtaText;

  @Inject
  public WordsLiveFTUERulesDialogEOSConfig(EventBus bus, EOSManager eosManager) {
    super(bus);
    // Must come before initialize(), which reads eosManager.
    this.eosManager = eosManager;
    this.initialize();
  }

  /**
   * Re-reads all eight texts from the "words_live_ftuerules_dialog" optimization and overwrites
   * any earlier values. Each text falls back to an empty string when its variable is unset.
   */
  @Override
  public void initialize() {
    // Base setup runs first, so the values below are assigned last.
    super.initialize();
    Optimization experiment = eosManager.getOptimization("words_live_ftuerules_dialog");
    titleText = EOSManager.getOptimizationVariable(experiment, "title_text", "");
    subtitleText = EOSManager.getOptimizationVariable(experiment, "subtitle_text", "");
    imageName = EOSManager.getOptimizationVariable(experiment, "image_name", "");
    descriptionText = EOSManager.getOptimizationVariable(experiment, "description_text", "");
    legalText = EOSManager.getOptimizationVariable(experiment, "legal_text", "");
    legalTextLinkToken = EOSManager.getOptimizationVariable(experiment, "legal_text_link_token", "");
    positiveCtaText = EOSManager.getOptimizationVariable(experiment, "positive_cta_text", "");
    negativeCtaText = EOSManager.getOptimizationVariable(experiment, "negative_cta_text", "");
  }

  /**
   * @return the title text for the dialog.
   */
  public String getTitleText() {
    return this.titleText;
  }

  /**
   * @return the subtitle text for the dialog.
   */
  public String getSubtitleText() {
    return this.subtitleText;
  }

  /**
   * @return the image name for the dialog.
   */
  public String getImageName() {
    return this.imageName;
  }

  /**
   * @return the description text for the dialog.
   */
  public String getDescriptionText() {
    return this.descriptionText;
  }

  /**
   * @return the legal text for the dialog.
   */
  public String getLegalText() {
    return this.legalText;
  }

  /**
   * @return the legal text link token for the dialog.
   */
  public String getLegalTextLinkToken() {
    return this.legalTextLinkToken;
  }

  /**
   * @return the positive CTA text for the dialog.
   */
  public String getPositiveCTAText() {
    return this.positiveCtaText;
  }

  /**
   * @return the negative CTA text for the dialog.
   */
  public String getNegativeCTAText() {
    return this.negativeCtaText;
  }
}
