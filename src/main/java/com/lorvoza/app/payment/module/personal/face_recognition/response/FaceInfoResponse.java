/*
 * Response for stored face info, holding the base response fields and a data object with the face
 * id and the Base64 picture.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 获取人脸信息返回
 */
public class FaceInfoResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 人脸信息：face 为不带前缀的 Base64 图片
     */
    public static class DataBean {
        private String faceId;
        /**
         * Lacking a prefix, this text must get one before it is used as a data URI, or be decoded
         * straight to bytes.
         */
        private String face;

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
