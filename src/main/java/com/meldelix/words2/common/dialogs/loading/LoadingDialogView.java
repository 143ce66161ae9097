/*
 * Loading dialog that cannot be cancelled and shows a progress view. Instances come from create().
 * onCreate sets the layout and binds the progress view, and buildObjectGraph injects dependencies
 * through the loading subcomponent. show() starts the progress animation once the dialog is
 * displayed.
 */
package com.meldelix.words2.common.dialogs.loading;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView extends BaseDialogView<LoadingDialogPresenter, LoadingDialogPresenterData, Boolean> {

    @BindView(R.id.loading_dialog_progress_bar)
    Words2ProgressView mProgressView;

    private LoadingDialogView(Activity activity, LoadingDialogPresenterData presenterData) {
        super(activity, presenterData);
        // Back press and outside touches will not close it, so code must dismiss it.
        setCancelable(false);
    }

    public static LoadingDialogView create(Activity activity, LoadingDialogPresenterData presenterData) {
        return new LoadingDialogView(activity, presenterData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        // Binding must come after setContentView, because the progress bar is looked up in the
        // window's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void buildObjectGraph() {
        LoadingDialogView dxActivityView = this;
        // The module receives this view so that the subcomponent can provide it while injecting
        // this same instance.
        W2ComponentProvider.get().newLoadingDialogDxComponent(new LoadingDxModule(dxActivityView)).inject(dxActivityView);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, which binds mProgressView, so the field
        // is set before the animation starts.
        this.mProgressView.startAnimation();
    }
}
