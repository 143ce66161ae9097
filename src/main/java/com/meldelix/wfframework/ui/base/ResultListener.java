/*
 * onResult carries no data; WebFragment looks for it on its activity.
 */
package com.meldelix.wfframework.ui.base;

/**
 * The host of a screen that ends with a result (a web page closed or completed).
 */
public interface ResultListener {
    void onResult();
}
