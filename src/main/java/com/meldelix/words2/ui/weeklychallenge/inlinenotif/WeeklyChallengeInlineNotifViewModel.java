/*
 * Works out the title, subtitle and image for the weekly challenge inline notification in three
 * passes. First come bundled string defaults chosen by notification type, then overrides read from
 * the challenge's localized custom data, then token replacement with progress numbers. One
 * constructor picks a goal-based type from the goal counts, and the other always uses the percent
 * type. Every field is set during construction and read back through getters.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeInlineNotifViewModel implements WeeklyChallengeConstants
{
  private String title;
  private String subtitle;
  private String imageUrl;
  @DrawableRes private int imageResId;
  /**
   * Built from the challenge's badge. When v2 keys are used, its image URL is taken before any URL
   * from config.
   */
  private W2BadgePresenter badgePresenter;
  /**
   * When true, the PROMO-suffixed config block is looked up first and the regular block is the
   * fallback.
   */
  private final boolean promo;

  /**
   * What the notification tells of: a goal reached, the whole challenge done, or progress on a goal.
   */
  public enum NOTIF_TYPE
  {
    PERCENT_COMPLETE,
    GOAL_COMPLETE,
    CHALLENGE_COMPLETE
  }

  public String getTitle()
  {
    return title;
  }

  public String getSubtitle()
  {
    return subtitle;
  }

  public String getImageUrl()
  {
    return imageUrl;
  }

  public int getImageResId()
  {
    return imageResId;
  }

  /**
   * Goal-based constructor. All goals done gives CHALLENGE_COMPLETE, otherwise GOAL_COMPLETE: 3 of
   * 3 gives CHALLENGE_COMPLETE, 2 of 3 gives GOAL_COMPLETE, and 0 of 0 also counts as complete.
   * The percent argument is passed as -1.
   */
  public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean useV2ConfigKeys, W2BadgePresenterFactory w2BadgePresenterFactory, boolean promo)
  {
    this.badgePresenter = w2BadgePresenterFactory.create(challengeController.getBadge(), false);
    this.promo = promo;

    WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE notificationType;
    int numGoalsCompleted = challengeController.getNumGoalsCompleted();
    int totalNumGoals = challengeController.getGoals().size();

    if (numGoalsCompleted == totalNumGoals)
    {
      notificationType = WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.CHALLENGE_COMPLETE;
    }
    else
    {
      notificationType = WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.GOAL_COMPLETE;
    }

    // Defaults go in first because each override step passes the current value to extractField as
    // its fallback.
    setDefaultValues(notificationType);

    // process custom config view data and then inject tokens
    processCustomViewData(challengeController, notificationType, -1, numGoalsCompleted, totalNumGoals, useV2ConfigKeys);
    injectTokens(challengeController, notificationType, -1, numGoalsCompleted, totalNumGoals);
  }

  /**
   * Percent constructor. percentComplete is a fraction that injectTokens scales by 100, and both
   * goal counts are passed as -1.
   */
  public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean useV2ConfigKeys, W2BadgePresenterFactory w2BadgePresenterFactory, boolean promo, float percentComplete)
  {
    this.badgePresenter = w2BadgePresenterFactory.create(challengeController.getBadge(), false);
    this.promo = promo;

    WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE notificationType = WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.PERCENT_COMPLETE;

    setDefaultValues(notificationType);

    // process custom config view data and then inject tokens
    processCustomViewData(challengeController, notificationType, percentComplete, -1, -1, useV2ConfigKeys);
    injectTokens(challengeController, notificationType, percentComplete, -1, -1);
  }

  /**
   * The title and image resource are the same for every type, and only the subtitle string depends
   * on it. imageUrl is not touched, so a URL set earlier survives a reset.
   */
  public void setDefaultValues(WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE notificationType)
  {
    Resources resources = Words2Application.getInstance().getResources();
    this.title = resources.getString(R.string.weekly_challenge_inline_notification_title);
    switch(notificationType)
    {
      case PERCENT_COMPLETE:
        this.subtitle = resources.getString(R.string.weekly_challenge_inline_notification_subtitle);
        break;
      case GOAL_COMPLETE:
        this.subtitle = resources.getString(R.string.weekly_challenge_inline_notification_goal_complete_subtitle);
        break;
      case CHALLENGE_COMPLETE:
        this.subtitle = resources.getString(R.string.weekly_challenge_inline_notification_challenge_complete_subtitle);
        break;
      default:
        break;
    }
    this.imageResId = R.drawable.icon_weekly_challenge_inline;
  }

  public void processCustomViewData(
      @NonNull ChallengeController challengeController, WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE notificationType, float percentComplete, int numGoalsCompleted, int totalNumGoals, boolean useV2Keys)
  {
    try
    {
      // The badge URL is set first, and the config URL below only fills imageUrl if it is still
      // empty.
      if(useV2Keys && this.badgePresenter != null)
      {
        this.imageUrl = this.badgePresenter.getImageUrl();
      }
      // If this map is null, the get below throws NullPointerException, which the catch turns into
      // defaults.
      Map<String, Object> localizations = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
      Map<String, Object> challengeNotificationData = null;
      // Key choice: promo with v2 tries "weekly_challenge_inline_v2_PROMO" and then
      // "weekly_challenge_inline_v2". Promo without v2 tries "weekly_challenge_inline_PROMO" and
      // then "weekly_challenge_inline". Non-promo goes straight to the plain key.
      if(this.promo)
      {
        if(useV2Keys)
        {
          challengeNotificationData = (Map<String, Object>) localizations.get("weekly_challenge_inline_v2_PROMO");
        }
        else
        {
          challengeNotificationData = (Map<String, Object>) localizations.get("weekly_challenge_inline_PROMO");
        }
      }
      if(challengeNotificationData == null)
      {
        if(useV2Keys)
        {
          challengeNotificationData = (Map<String, Object>) localizations.get("weekly_challenge_inline_v2");
        }
        else
        {
          challengeNotificationData = (Map<String, Object>) localizations.get("weekly_challenge_inline");
        }
      }
      // With no block found under any key, the defaults from setDefaultValues stay as they are.
      if(challengeNotificationData != null)
      {
        // The current title is passed as the fallback argument. The subtitle key read below
        // depends on the notification type, in the same way as setDefaultValues.
        this.title =
          ChallengeManagerUtils.extractField(challengeNotificationData, "weekly_challenge_inline_notification_title", this.title,
            String.class);
        switch(notificationType)
        {
          case PERCENT_COMPLETE:
            this.subtitle =
              ChallengeManagerUtils.extractField(challengeNotificationData, "weekly_challenge_inline_notification_subtitle", this.subtitle,
                String.class);
            break;
          case GOAL_COMPLETE:
            this.subtitle =
              ChallengeManagerUtils.extractField(challengeNotificationData, "weekly_challenge_inline_notification_goal_complete_subtitle",
                this.subtitle, String.class);
            break;
          case CHALLENGE_COMPLETE:
            this.subtitle =
              ChallengeManagerUtils.extractField(challengeNotificationData, "weekly_challenge_inline_notification_challenge_complete_subtitle",
                this.subtitle, String.class);
            break;
          default:
            break;
        }

        // Only fills the URL when the badge did not give one, or v2 keys are off.
        if(TextUtils.isEmpty(this.imageUrl))
        {
          this.imageUrl =
            ChallengeManagerUtils.extractField(challengeNotificationData, "weekly_challenge_inline_notification_image_url", this.imageUrl, String.class);
        }
      }
    }
    catch(ClassCastException|NullPointerException exception)
    {
      // Reached when a config value is not a map or the localization map is null. The error is
      // reported, and the title and subtitle go back to defaults, dropping any partial overrides.
      // imageUrl keeps whatever was set before the failure.
      Words2Application.getInstance().caughtException(exception);
      setDefaultValues(notificationType);
    }
  }

  /**
   * Scales the fraction to a truncated whole percent: 0.457 becomes 45. For goal types the -1
   * placeholder becomes -100, and for the percent type the counts arrive as -1. The result passes
   * to replaceTokens together with both goal counts.
   */
  public void injectTokens(@NonNull ChallengeController challengeController, WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE notificationType, float percentComplete, int numGoalsCompleted, int totalNumGoals)
  {
    int percentCompleteInt = (int) (percentComplete*100);
    this.title = ChallengeManagerUtils.replaceTokens(this.title, percentCompleteInt, numGoalsCompleted, totalNumGoals);
    this.subtitle =
      ChallengeManagerUtils.replaceTokens(this.subtitle, percentCompleteInt, numGoalsCompleted, totalNumGoals);
  }
}
