/*
 * Text and click contract for the referrals cell in the game list, which has a title, subtitle and
 * call-to-action button.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

public interface ReferralsWidgetViewHolder$Presenter {

  public String getTitle();

  public boolean shouldShowTitle();

  public String getSubtitle();

  public String getCTAText();

  public void handleCTAButtonClicked();

  public void handleCellClicked();
}
