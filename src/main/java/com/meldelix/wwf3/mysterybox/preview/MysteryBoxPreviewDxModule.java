/*
 * Dagger module for the mystery box preview dialog. It copies the package identifier and box type
 * out of the presenter data once, at construction. Each request then gets back those stored values
 * and the dialog view. It also creates one list adapter per fragment scope, bound to the
 * fragment's lifecycle listener.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MysteryBoxPreviewDxModule {

  private String packageIdentifier;
  private MysteryBoxType mysteryBoxType;
  private MysteryBoxPreviewDialogView dialogView;

  public MysteryBoxPreviewDxModule(MysteryBoxPreviewDialogView dialogView, MysteryBoxPreviewDialogPresenterData dialogData) {
    this.dialogView = dialogView;
    this.packageIdentifier = dialogData.mysteryBoxPackageIdentifier();
    this.mysteryBoxType = dialogData.mysteryBoxType();
  }

  @Provides
  MysteryBoxPreviewDialogView provideMysteryBoxPreviewDialogView() {
    return dialogView;
  }

  /**
   * The name keeps this binding apart from any other String binding in the graph.
   */
  @Provides @Named("package_identifier")
  String providePackageIdentifier() {
    return packageIdentifier;
  }

  @Provides
  MysteryBoxType provideMysteryBoxType() {
    return mysteryBoxType;
  }

  @Provides @Named("recyclerview_adapter") @PerFragment
  protected RecyclerViewAdapter provideMysteryBoxPreviewAdapter(ViewLifecycleListener fragment) {
    return new RecyclerViewAdapter(fragment);
  }
}
