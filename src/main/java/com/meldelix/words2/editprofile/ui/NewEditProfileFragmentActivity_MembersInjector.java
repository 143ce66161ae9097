/*
 * Fills the injected fields of a NewEditProfileFragmentActivity. create or the constructor stores
 * four providers. Each injectMembers call asks every provider for a value once and hands it to a
 * static setter that writes one package-visible field. The static setters can also be called on
 * their own to set a single field.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEditProfileFragmentActivity_MembersInjector
    implements MembersInjector<NewEditProfileFragmentActivity> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Both values are unboxed into primitive boolean fields when passed to the setters.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isSmallTabletProvider;

  public NewEditProfileFragmentActivity_MembersInjector(Provider<Words2Application> applicationProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<Boolean> isTabletProvider, Provider<Boolean> isSmallTabletProvider) {  
    this.applicationProvider = applicationProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.isTabletProvider = isTabletProvider;
    this.isSmallTabletProvider = isSmallTabletProvider;
  }

  public static MembersInjector<NewEditProfileFragmentActivity> create(Provider<Words2Application> applicationProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<Boolean> isTabletProvider, Provider<Boolean> isSmallTabletProvider) {  
      return new NewEditProfileFragmentActivity_MembersInjector(applicationProvider, fragmentManagerProvider, isTabletProvider, isSmallTabletProvider);
  }

  @Override
  public void injectMembers(NewEditProfileFragmentActivity instance) {  
    // The call order only decides which provider is asked first; each field gets its own value.
    injectMApplication(instance, applicationProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMIsTablet(instance, isTabletProvider.get());
    injectMIsSmallTablet(instance, isSmallTabletProvider.get());
  }

  public static void injectMApplication(NewEditProfileFragmentActivity instance, Words2Application mApplication) {  
    instance.words2Application = mApplication;
  }

  /**
   * Writes the fragmentFactory field despite the setter name, just as injectMApplication writes
   * words2Application.
   */
  public static void injectMFragmentManager(NewEditProfileFragmentActivity instance, FragmentManager mFragmentManager) {  
    instance.fragmentFactory = mFragmentManager;
  }

  public static void injectMIsTablet(NewEditProfileFragmentActivity instance, boolean isTablet) {  
    instance.isTablet = isTablet;
  }

  public static void injectMIsSmallTablet(NewEditProfileFragmentActivity instance, boolean isSmallTablet) {  
    instance.isSmallTablet = isSmallTablet;
  }
}
