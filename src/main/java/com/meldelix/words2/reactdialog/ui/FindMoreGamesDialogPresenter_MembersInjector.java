/*
 * Fills the non-private fields of a FindMoreGamesDialogPresenter from seventeen providers, one per
 * field. The constructor and create only store the providers; nothing is resolved until
 * injectMembers, which calls each provider's get once, in field order, and passes the value to a
 * static setter. The static inject methods can also be called on their own to set a single field
 * on an existing presenter.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<FindMoreGamesDialogPresenter> {
  /**
   * Providers are held instead of values, so every injectMembers call resolves them again.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider;

  private final Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider;

  private final Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider;

  /**
   * A provider of boxed Boolean; the value is unboxed to boolean when passed to injectMIsTablet,
   * so a null from this provider throws NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<NewReactManager> newReactManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; no get is called here, so a provider that fails only surfaces when
   * injectMembers runs.
   */
  public FindMoreGamesDialogPresenter_MembersInjector(Provider<GameNavigator> gameNavigatorProvider,
      Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider,
      Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider,
      Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider,
      Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider,
      Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider,
      Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<NewReactManager> newReactManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.reactCellPresenterFactoryProvider = reactCellPresenterFactoryProvider;
    this.xPromoCellPresenterFactoryProvider = xPromoCellPresenterFactoryProvider;
    this.smartMatchPresenterFactoryProvider = smartMatchPresenterFactoryProvider;
    this.noTurnCellPresenterFactoryProvider = noTurnCellPresenterFactoryProvider;
    this.newReactCellPresenterFactoryProvider = newReactCellPresenterFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    this.newReactManagerProvider = newReactManagerProvider;
    this.xPromoManagerProvider = xPromoManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Static shortcut to the constructor, taking the seventeen providers in the same order and
   * resolving none of them.
   */
  public static MembersInjector<FindMoreGamesDialogPresenter> create(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider,
      Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider,
      Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider,
      Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider,
      Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<NewReactManager> newReactManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new FindMoreGamesDialogPresenter_MembersInjector(gameNavigatorProvider, reactCellPresenterFactoryProvider, xPromoCellPresenterFactoryProvider, smartMatchPresenterFactoryProvider, noTurnCellPresenterFactoryProvider, newReactCellPresenterFactoryProvider, isTabletProvider, reactFriendsManagerProvider, taxonomyHelperProvider, eosManagerProvider, noTurnUXManagerProvider, newReactManagerProvider, xPromoManagerProvider, gameCenterProvider, exceptionLoggerProvider, gameCreateManagerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(FindMoreGamesDialogPresenter instance) {
    // None of these setters reads another field, so their order matters only for which fields are
    // already set if a provider throws partway through.
    injectMGameNavigator(instance, gameNavigatorProvider.get());
    injectMReactCellPresenterFactory(instance, reactCellPresenterFactoryProvider.get());
    injectMXPromoCellPresenterFactory(instance, xPromoCellPresenterFactoryProvider.get());
    injectMSmartMatchPresenterFactory(instance, smartMatchPresenterFactoryProvider.get());
    injectMNoTurnCellPresenterFactory(instance, noTurnCellPresenterFactoryProvider.get());
    injectMNewReactCellPresenterFactory(instance, newReactCellPresenterFactoryProvider.get());
    // Boolean is unboxed to boolean at this call.
    injectMIsTablet(instance, isTabletProvider.get());
    injectMReactFriendsManager(instance, reactFriendsManagerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMEOSManager(instance, eosManagerProvider.get());
    injectMNoTurnUXManager(instance, noTurnUXManagerProvider.get());
    injectMNewReactManager(instance, newReactManagerProvider.get());
    injectMXPromoManager(instance, xPromoManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * Each static setter writes straight to the presenter's field with no null check, so passing
   * null leaves that field null.
   */
  public static void injectMGameNavigator(FindMoreGamesDialogPresenter instance,
      GameNavigator mGameNavigator) {
    instance.mGameNavigator = mGameNavigator;
  }

  public static void injectMReactCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesReactCellPresenterFactory mReactCellPresenterFactory) {
    instance.mReactCellPresenterFactory = mReactCellPresenterFactory;
  }

  public static void injectMXPromoCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesXPromoCellPresenterFactory mXPromoCellPresenterFactory) {
    instance.mXPromoCellPresenterFactory = mXPromoCellPresenterFactory;
  }

  public static void injectMSmartMatchPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesSmartMatchCellPresenterFactory mSmartMatchPresenterFactory) {
    instance.mSmartMatchPresenterFactory = mSmartMatchPresenterFactory;
  }

  public static void injectMNoTurnCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesNoTurnCellPresenterFactory mNoTurnCellPresenterFactory) {
    instance.mNoTurnCellPresenterFactory = mNoTurnCellPresenterFactory;
  }

  public static void injectMNewReactCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      NewReactCellPresenterFactory mNewReactCellPresenterFactory) {
    instance.mNewReactCellPresenterFactory = mNewReactCellPresenterFactory;
  }

  /**
   * Takes a primitive boolean, so a caller outside injectMembers passes the flag directly and
   * cannot pass null.
   */
  public static void injectMIsTablet(FindMoreGamesDialogPresenter instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMReactFriendsManager(FindMoreGamesDialogPresenter instance,
      ReactFriendsManager mReactFriendsManager) {
    instance.mReactFriendsManager = mReactFriendsManager;
  }

  public static void injectMTaxonomyHelper(FindMoreGamesDialogPresenter instance,
      FindMoreGamesTaxonomyHelper mTaxonomyHelper) {
    instance.mTaxonomyHelper = mTaxonomyHelper;
  }

  public static void injectMEOSManager(FindMoreGamesDialogPresenter instance,
      EOSManager mEOSManager) {
    instance.mEOSManager = mEOSManager;
  }

  public static void injectMNoTurnUXManager(FindMoreGamesDialogPresenter instance,
      NoTurnUXManager mNoTurnUXManager) {
    instance.mNoTurnUXManager = mNoTurnUXManager;
  }

  public static void injectMNewReactManager(FindMoreGamesDialogPresenter instance,
      NewReactManager mNewReactManager) {
    instance.mNewReactManager = mNewReactManager;
  }

  public static void injectMXPromoManager(FindMoreGamesDialogPresenter instance,
      XPromoManager mXPromoManager) {
    instance.mXPromoManager = mXPromoManager;
  }

  /**
   * Like the other setters, it replaces any value already in the field without checking it.
   */
  public static void injectMGameCenter(FindMoreGamesDialogPresenter instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMExceptionLogger(FindMoreGamesDialogPresenter instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMGameCreateManager(FindMoreGamesDialogPresenter instance,
      GameCreateManager mGameCreateManager) {
    instance.mGameCreateManager = mGameCreateManager;
  }

  public static void injectMPopupManager(FindMoreGamesDialogPresenter instance,
      PopupManager mPopupManager) {
    instance.mPopupManager = mPopupManager;
  }
}
