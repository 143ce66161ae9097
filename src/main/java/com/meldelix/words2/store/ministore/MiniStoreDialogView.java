/*
 * Dialog view for the mini store: a centred pop-up with a title and a recycler list of item
 * presenters supplied by MiniStoreDialogPresenter. The back key and the negative button share one
 * path that dismisses the dialog and reports a cancel. The info button hands off to the presenter.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public class MiniStoreDialogView extends DialogMvpView<MiniStoreDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.ministore_title) Title mTitle;
    @BindView(R.id.ministore_recyclerview) RecyclerView mRecyclerView;

    RecyclerViewAdapter adapter;

    public MiniStoreDialogView(@NonNull MiniStoreDialogPresenter presenter, Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_HorizontalSlide);
    }

    @Override
    public void init() {
        super.init();

        getWindow().setGravity(Gravity.CENTER);
        keepStatusBar();

        setCanceledOnTouchOutside(true);

        // The layout must be set before bind. The bound fields and the adapter stay null until
        // init runs, so setTitle and setItems need init to have run first.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_ministore);
        ButterKnife.bind(this);

        adapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turns off the change cross-fade so a rebound item does not flicker; any other kind of
        // item animator is left as it is.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setTitle(@StringRes int strId){
        String containerName = getContext().getString(strId);
        // Formats the confirmation title string with the container's display name.
        String title = getContext().getString(com.meldelix.wwf2.free.R.string.store_dialog_purchase_confirmation_title, containerName);
        mTitle.update(title, null);
    }

    final void setItems(List<? extends RecyclerViewPresenter> items) {
        // Replaces the whole list and redraws every row; items are not compared one by one.
        adapter.setPresenters(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Routes back presses down the same path as the negative button, so both report a cancel.
        onNegativeButtonPressed();
    }

    @Override
    @OnClick(R.id.ministore_button)
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        this.dismiss();
        mPresenter.notifyCancelled();
    }

    @OnClick(R.id.ministore_info)
    public void onInfoPressed(){
        mPresenter.onInfoPressed();
    }
}
