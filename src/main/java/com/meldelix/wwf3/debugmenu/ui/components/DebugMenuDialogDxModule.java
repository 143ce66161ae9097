/*
 * Dagger module built for each dialog from the view and its DebugMenuDialogPresenterData, so every
 * binding it offers holds that one dialog's value. The presenter's constructor receives these
 * values through the matching @Named strings and the callback type.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Holds the dialog view and its data, and hands out the data's fields one by one to the
 * presenter.
 */
@Module
public class DebugMenuDialogDxModule {

    private final DebugMenuDialogView view;

    private final DebugMenuDialogPresenterData presenterData;

    public DebugMenuDialogDxModule(DebugMenuDialogView view, DebugMenuDialogPresenterData presenterData) {
        this.view = view;
        this.presenterData = presenterData;
    }

    @Provides
    DebugMenuDialogView provideDebugMenuDialogView() {
        return view;
    }

    /**
     * The three Strings share one type, so only the names tell them apart. A name here must match
     * the one on the presenter's constructor parameter, or the wrong text is injected.
     */
    @Provides
    @Named("debug_menu_dialog_title")
    String provideTitle() {
        return presenterData.title();
    }

    @Provides
    @Named("debug_menu_dialog_hint")
    String provideHint() {
        return presenterData.hint();
    }

    @Provides
    @Named("debug_menu_dialog_default_value")
    String provideDefaultValue() {
        return presenterData.defaultValue();
    }

    @Provides
    AppModelCallback<String> provideDebugMenuDialogCallback() {
        return presenterData.debugMenuDialogCallback();
    }
}
