package com.melnetec.sdk.android.yeahpay.mvp.base;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the presenters: holds the view from attach() until detach() (null after) and the model
 * named by the second type argument, made on first use.
 */
public abstract class BasePresenter<V extends MvpView, M extends BaseModel> {

    private V view;
    private M model;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (model == null) {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            try {
                model = ((Class<M>) type.getActualTypeArguments()[1]).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create model of " + getClass().getName(), e);
            }
        }
        return model;
    }
}
