/*
 * Base for settings rows with a checkbox. The title is resolved from a string resource, and the
 * checked state is loaded by running the given use case with a null parameter as soon as the
 * presenter is built. Its subscriber writes each result into checked and refreshes the cell.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.CheckboxBasedSettingsViewHolder;

public abstract class CheckboxContentPresenter extends RecyclerViewPresenter<Void> implements CheckboxBasedSettingsViewHolder.Presenter {
    private String title;
    public boolean checked;
    private UseCase<Boolean, Void> useCase;

    public CheckboxContentPresenter(@StringRes int titleResourceId, UseCase<Boolean, Void> useCase) {
        super(CheckboxBasedSettingsViewHolder.class);

        selectable = false;

        title = context.getString(titleResourceId);

        this.useCase = useCase;
        this.useCase.execute(null, new CheckboxContentPresenter$1(this));
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onCellClicked() {
        updateCellSafe();
    }
}
