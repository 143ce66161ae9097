/*
 * Dagger module that hands the info dialog view and its optional data to the component built in
 * the view's buildObjectGraph, so the injected presenter receives both.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf2.free.CustomTileInfoData;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;

@Module
public class CustomTileInfoDxModule {
  private CustomTileInfoDialogView view;
  private CustomTileInfoData data;

  CustomTileInfoDxModule(CustomTileInfoDialogView view, CustomTileInfoData data) {
    this.view = view;
    this.data = data;
  }

  @Provides
  CustomTileInfoDialogView provideView() {
    return this.view;
  }

  @Provides
  @Nullable
  CustomTileInfoData provideData() {
    return this.data;
  }
}
