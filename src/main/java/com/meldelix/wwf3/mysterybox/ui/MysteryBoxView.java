/*
 * Defines the calls a presenter makes on the mystery box screen: setting texts and the button
 * label, starting the intro, loading and open animations, popping out rewards, showing error or
 * no-connection dialogs, and starting an auto-dismiss timer.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.economy.domain.Package;

import java.util.List;

/**
 * The mystery box screen as its presenter drives it: texts, the intro, loading and open
 * animations, the rewards popping out, and the error dialogs.
 */
public interface MysteryBoxView extends FragmentView {

    void setTitleText(String text);

    void setSubTitleText(String text);

    void setDescriptionText(String text);

    void setConfirmationButtonTextResource(@StringRes int confirmationButtonTextResource);

    void showLoadingAnimation(boolean isW2e);

    void startIntroAnimation();

    void playOpenAnimation(List<MysteryBoxRewardViewModel> viewModels);

    /**
     * Takes the same reward view models as playOpenAnimation, while animateRewardsPoppingOut takes
     * a Package instead.
     */
    void playRewardsPoppingOutDirectly(List<MysteryBoxRewardViewModel> viewModels);

    void animateRewardsPoppingOut(Package package_);

    void showErrorDialog();

    void showNoConnectionDialog();

    void startAutoDismissTimer();
}
