package com.meldelix.words2.base.olddialogmvp;

public interface DialogMvpPresenter$DialogResultCallback<T> {
    void onComplete(T result);
}
