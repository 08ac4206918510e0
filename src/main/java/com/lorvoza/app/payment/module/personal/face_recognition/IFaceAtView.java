/*
 * View contract that gives the presenter the image view for showing the face.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import android.widget.ImageView;

import com.lorvoza.app.payment.base.BaseView;

/**
 * 面孔
 */
public interface IFaceAtView extends BaseView {
    ImageView getFaceImageView();
}
