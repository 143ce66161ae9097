/*
 * Builds a W3FriendsListPresenter by holding one Provider for each of its twenty-two constructor
 * arguments and resolving all of them on every get() call. The constructor and the static create
 * method take the same providers in the same order and only store them. No provider is called
 * until get() runs. Nothing is cached, so every get() call builds a new presenter from whatever
 * each provider returns at that moment.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers see only get(); the dependency graph stays hidden behind
 * the stored providers.
 */
public final class W3FriendsListPresenter_Factory implements Factory<W3FriendsListPresenter> {
  /**
   * Providers are kept instead of resolved values, so building this factory creates none of the
   * presenter's dependencies.
   */
  private final Provider<Words2Application> app;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<W3FriendsListView> friendsListView;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<W2ReferralsManager> referralsManager;

  private final Provider<W3ReferralsSection> referralsSection;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenter;

  private final Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenter;

  private final Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenter;

  /**
   * The presenter receives the cell factory rather than a ready-made referrals cell presenter, so
   * it can build cells later with a user and searching flag through
   * W3ReferralsCellPresenterFactory.create.
   */
  private final Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactory;

  private final Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactory;

  private final Provider<W3FacebookSection> facebookSection;

  private final Provider<W2ContactsManager> contactsManager;

  private final Provider<Words2ConnectivityManager> connectivityManager;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigator;

  private final Provider<Words2ZTrackHelper> zTrackHelper;

  private final Provider<EventBus> eventBus;

  /**
   * First of three boxed Boolean flags. They share one type, so only their position separates them
   * in the constructor, in create and in get().
   */
  private final Provider<Boolean> addSpacers;

  private final Provider<Boolean> hasSearchHeader;

  private final Provider<Boolean> upperCaseHeaders;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactory;

  /**
   * Only assigns fields, so a failing or misconfigured provider does not show up here but at the
   * first get() call.
   */
  public W3FriendsListPresenter_Factory(
      Provider<Words2Application> app,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<W3FriendsListView> friendsListView,
      Provider<Words2UserCenter> userCenter,
      Provider<FacebookManager> facebookManager,
      Provider<W2ReferralsManager> referralsManager,
      Provider<W3ReferralsSection> referralsSection,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenter,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenter,
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenter,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactory,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactory,
      Provider<W3FacebookSection> facebookSection,
      Provider<W2ContactsManager> contactsManager,
      Provider<Words2ConnectivityManager> connectivityManager,
      Provider<OfflineDialogNavigator> offlineDialogNavigator,
      Provider<Words2ZTrackHelper> zTrackHelper,
      Provider<EventBus> eventBus,
      Provider<Boolean> addSpacers,
      Provider<Boolean> hasSearchHeader,
      Provider<Boolean> upperCaseHeaders,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactory) {
    this.app = app;
    this.exceptionLogger = exceptionLogger;
    this.friendsListView = friendsListView;
    this.userCenter = userCenter;
    this.facebookManager = facebookManager;
    this.referralsManager = referralsManager;
    this.referralsSection = referralsSection;
    this.inviteFriendsPresenter = inviteFriendsPresenter;
    this.emptySearchResultsPresenter = emptySearchResultsPresenter;
    this.referralsCellSocialPresenter = referralsCellSocialPresenter;
    this.referralsCellPresenterFactory = referralsCellPresenterFactory;
    this.friendsListCellPresenterFactory = friendsListCellPresenterFactory;
    this.facebookSection = facebookSection;
    this.contactsManager = contactsManager;
    this.connectivityManager = connectivityManager;
    this.offlineDialogNavigator = offlineDialogNavigator;
    this.zTrackHelper = zTrackHelper;
    this.eventBus = eventBus;
    this.addSpacers = addSpacers;
    this.hasSearchHeader = hasSearchHeader;
    this.upperCaseHeaders = upperCaseHeaders;
    this.spacerPresenterFactory = spacerPresenterFactory;
  }

  /**
   * Each provider is called exactly once per presenter, in declaration order, so a provider with
   * side effects runs in that sequence on every call.
   */
  @Override
  public W3FriendsListPresenter get() {
    // Arguments are passed by position and must match the presenter constructor's parameter order
    // one for one. Type checking catches most swaps but not a swap among addSpacers,
    // hasSearchHeader and upperCaseHeaders, which would hand each flag to the wrong parameter
    // without any error.
    return new W3FriendsListPresenter(
        app.get(),
        exceptionLogger.get(),
        friendsListView.get(),
        userCenter.get(),
        facebookManager.get(),
        referralsManager.get(),
        referralsSection.get(),
        inviteFriendsPresenter.get(),
        emptySearchResultsPresenter.get(),
        referralsCellSocialPresenter.get(),
        referralsCellPresenterFactory.get(),
        friendsListCellPresenterFactory.get(),
        facebookSection.get(),
        contactsManager.get(),
        connectivityManager.get(),
        offlineDialogNavigator.get(),
        zTrackHelper.get(),
        eventBus.get(),
        addSpacers.get(),
        hasSearchHeader.get(),
        upperCaseHeaders.get(),
        spacerPresenterFactory.get());
  }

  /**
   * Static entry point equal to calling the constructor, returned under the Factory interface. The
   * parameter order here must stay the same as the constructor's, because the values are forwarded
   * by position.
   */
  public static Factory<W3FriendsListPresenter> create(
      Provider<Words2Application> app,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<W3FriendsListView> friendsListView,
      Provider<Words2UserCenter> userCenter,
      Provider<FacebookManager> facebookManager,
      Provider<W2ReferralsManager> referralsManager,
      Provider<W3ReferralsSection> referralsSection,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenter,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenter,
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenter,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactory,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactory,
      Provider<W3FacebookSection> facebookSection,
      Provider<W2ContactsManager> contactsManager,
      Provider<Words2ConnectivityManager> connectivityManager,
      Provider<OfflineDialogNavigator> offlineDialogNavigator,
      Provider<Words2ZTrackHelper> zTrackHelper,
      Provider<EventBus> eventBus,
      Provider<Boolean> addSpacers,
      Provider<Boolean> hasSearchHeader,
      Provider<Boolean> upperCaseHeaders,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactory) {
    // Forwards the providers unchanged and in order. Adding a dependency means updating the
    // fields, the constructor, create and get() together.
    return new W3FriendsListPresenter_Factory(
        app,
        exceptionLogger,
        friendsListView,
        userCenter,
        facebookManager,
        referralsManager,
        referralsSection,
        inviteFriendsPresenter,
        emptySearchResultsPresenter,
        referralsCellSocialPresenter,
        referralsCellPresenterFactory,
        friendsListCellPresenterFactory,
        facebookSection,
        contactsManager,
        connectivityManager,
        offlineDialogNavigator,
        zTrackHelper,
        eventBus,
        addSpacers,
        hasSearchHeader,
        upperCaseHeaders,
        spacerPresenterFactory);
  }
}
