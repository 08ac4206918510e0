/*
 * Callbacks a presenter uses to show progress and errors.
 */
package com.lorvoza.app.payment.base;

public interface BaseView {
    void showProgressDialog ();
    void hideProgressDialog ();
    void showError(String error);
}
