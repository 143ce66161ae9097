/*
 * A Dagger-style provider for the activity from SectionEntryYourProfileDxModule. get checks the
 * module's result for null, create builds a new factory on each call, and the proxy calls the
 * module directly without that check.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionEntryYourProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SectionEntryYourProfileDxModule dxModule;

  public SectionEntryYourProfileDxModule_ProvideActivityFactory(SectionEntryYourProfileDxModule dxModule) {
    this.dxModule = dxModule;
  }

  @Override 
  public Words2UXBaseActivity get() {  
    // A null activity fails here with a NullPointerException carrying the given message, rather
    // than later in code that receives it.
    return Preconditions.checkNotNull(dxModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SectionEntryYourProfileDxModule dxModule) {    
    return new SectionEntryYourProfileDxModule_ProvideActivityFactory(dxModule);  
  }

  /** Proxies {@link SectionEntryYourProfileDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(SectionEntryYourProfileDxModule instance) {    return instance.provideActivity();  }
}
