/*
 * Request body for face data: face carries the picture as Base64 text, and faceId identifies the
 * stored face when one already exists.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 人脸信息请求：face 为 Base64 图片
 */
public class FaceRequest extends RequestBase {
    private String face;
    private String faceId;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }
}
