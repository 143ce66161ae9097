/*
 * Builds a W2EditProfileFragmentPresenter from fifteen injected providers. The constructor and
 * create only store the providers; nothing is resolved until get, which queries every provider
 * again on each call and passes the results to the presenter's constructor. That constructor takes
 * seventeen arguments because the base-cell provider fills three of them. The argument order in
 * get must match the presenter's constructor exactly, since several slots share a type and a
 * misordering would still compile.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2EditProfileFragmentPresenter_Factory implements Factory<W2EditProfileFragmentPresenter> {
  /**
   * Each field holds a provider, not a value, so dependencies are looked up only when get runs,
   * never when the factory is built.
   */
  private final Provider<EditProfileFragmentView> viewProvider;

  private final Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider;

  private final Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider;

  private final Provider<EditProfileCountryPresenter> countryPresenterProvider;

  private final Provider<EditProfileGenderPresenter> genderPresenterProvider;

  private final Provider<EditProfileCollegePresenter> collegePresenterProvider;

  private final Provider<EditProfilePasswordPresenter> passwordPresenterProvider;

  private final Provider<EditProfileDialogNavigator> dialogNavigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W2EditProfileFragmentPresenter_Factory(
      Provider<EditProfileFragmentView> viewProvider,
      Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider,
      Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider,
      Provider<EditProfileCountryPresenter> countryPresenterProvider,
      Provider<EditProfileGenderPresenter> genderPresenterProvider,
      Provider<EditProfileCollegePresenter> collegePresenterProvider,
      Provider<EditProfilePasswordPresenter> passwordPresenterProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Providers are stored as passed, with no null checks; a null provider fails only later,
    // inside get.
    this.viewProvider = viewProvider;
    this.usernamePicturePresenterProvider = usernamePicturePresenterProvider;
    this.baseCellPresenterProvider = baseCellPresenterProvider;
    this.countryPresenterProvider = countryPresenterProvider;
    this.genderPresenterProvider = genderPresenterProvider;
    this.collegePresenterProvider = collegePresenterProvider;
    this.passwordPresenterProvider = passwordPresenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.applicationProvider = applicationProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.profilesControllerProvider = profilesControllerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W2EditProfileFragmentPresenter get() {
    // Each call asks every provider again. The base-cell provider is called three times, for
    // argument slots 3, 4 and 8 (counting the view as slot 1). Whether those three calls return
    // one shared instance or three separate ones depends on how that provider is scoped.
    return new W2EditProfileFragmentPresenter(
        viewProvider.get(),
        usernamePicturePresenterProvider.get(),
        baseCellPresenterProvider.get(),
        baseCellPresenterProvider.get(),
        countryPresenterProvider.get(),
        genderPresenterProvider.get(),
        collegePresenterProvider.get(),
        baseCellPresenterProvider.get(),
        passwordPresenterProvider.get(),
        dialogNavigatorProvider.get(),
        applicationProvider.get(),
        trackHelperProvider.get(),
        trackManagerProvider.get(),
        exceptionLoggerProvider.get(),
        updateProfileUseCaseProvider.get(),
        profilesControllerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does. It takes the same fifteen
   * providers in the same order and returns the factory through the Factory interface.
   */
  public static Factory<W2EditProfileFragmentPresenter> create(
      Provider<EditProfileFragmentView> viewProvider,
      Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider,
      Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider,
      Provider<EditProfileCountryPresenter> countryPresenterProvider,
      Provider<EditProfileGenderPresenter> genderPresenterProvider,
      Provider<EditProfileCollegePresenter> collegePresenterProvider,
      Provider<EditProfilePasswordPresenter> passwordPresenterProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W2EditProfileFragmentPresenter_Factory(
        viewProvider,
        usernamePicturePresenterProvider,
        baseCellPresenterProvider,
        countryPresenterProvider,
        genderPresenterProvider,
        collegePresenterProvider,
        passwordPresenterProvider,
        dialogNavigatorProvider,
        applicationProvider,
        trackHelperProvider,
        trackManagerProvider,
        exceptionLoggerProvider,
        updateProfileUseCaseProvider,
        profilesControllerProvider,
        rnHelperProvider);
  }
}
