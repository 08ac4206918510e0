/*
 * Bare BaseActivity subclass with no presenter (createPresenter returns null), a layout id of 0
 * and an onCreate that only calls the superclass.
 */
package com.lorvoza.app.payment.module.home.functionmoudle;

import android.os.Bundle;

import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;

public class Water_rate extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return 0;
    }
}
