/*
 * Base presenter for a checkbox settings row: the constructor resolves the title, starts loading
 * the stored value through the use case, and sets the side margins. When the value arrives,
 * onCheckedLoaded stores it and refreshes the cell; onCheckBoxClicked and getBackgroundResource
 * are left to subclasses.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

public abstract class CheckboxContentPresenter extends RecyclerViewPresenter<Void> implements CheckboxBasedSettingsViewHolder.Presenter
{

    protected String title2;
    /**
     * Stays false until the use case delivers the loaded value.
     */
    protected boolean checked;

    private UseCase<Boolean, Void> useCase;
    private int margin = 0;

    // Constructors
    public CheckboxContentPresenter(int titleResId, UseCase<Boolean,Void> useCase)
    {
        super(CheckboxBasedSettingsViewHolder.class);

        mShowOverlayWhenOffline = false;

        this.title2 = this.mContext.getString(titleResId);
        this.useCase = useCase;
        this.useCase.execute(null, checked -> onCheckedLoaded(checked));

        this.margin = (int) this.mContext.getResources().getDimension(R.dimen.settings_layout_margin_left);
        // The same left-margin dimension is used on both the left and the right, with no vertical
        // margin.
        setMargins(this.margin, 0, this.margin, 0);
    }

    // Callback function when we get the loaded state of the checkbox
    private void onCheckedLoaded(Boolean b)
    {
        this.checked = b;
        updateCellSafe();
    }

    // region - CheckboxBasedSettingsViewHolder.Presenter
    @Override
    public String getTitleString()
    {
        return this.title2;
    }

    @Override
    public boolean isChecked()
    {
        return this.checked;
    }

    @Override
    public void onCellClicked()
    {
        // Tapping the title only redraws the cell from the current state; it does not toggle
        // checked.
        updateCellSafe();
    }
    // endregion - CheckboxBasedSettingsViewHolder.Presenter
}
