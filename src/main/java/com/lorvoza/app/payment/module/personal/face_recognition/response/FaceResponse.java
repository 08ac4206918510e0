package com.lorvoza.app.payment.module.personal.face_recognition.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 录入、修改人脸返回
 */
public class FaceResponse extends ResponseBase {
}
