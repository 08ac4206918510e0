/*
 * Interface for the ID-card screen view: it exposes the name and ID-number inputs, the create
 * button, and the warn, error, explain and success text views.
 */
package com.lorvoza.app.payment.module.personal.card.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;

/**
 * 身份证view
 */
public interface IDCardAtView extends BaseView {
    EditText getEtNameView();

    EditText getEtIDCardView();

    Button getBtnCreateView();

    TextView getTvWarnVIew();

    TextView getTvErrorView();

    TextView getTvExplainView();

    TextView getTvSuccessVIew();
}
