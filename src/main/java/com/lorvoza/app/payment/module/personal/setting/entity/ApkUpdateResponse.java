/*
 * Holds the parsed result of an update check: the ResponseBase fields plus a DataBean with version
 * details, read through getData, which is null when the response had no data block.
 */
package com.lorvoza.app.payment.module.personal.setting.entity;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 检测更新返回
 */
public class ApkUpdateResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 版本信息：vCode 为版本号，force 为 "0" 时不强制更新，vName、notes、url 为版本名、更新说明和下载地址
     */
    public static class DataBean {
        /**
         * vCode is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int vCode;
        /**
         * force is a String, not a boolean, so checks against its values must use string equality.
         */
        private String force;
        private String vName;
        private String notes;
        private String url;

        /**
         * vName, notes and url have getters only, so nothing in this class can change them after
         * parsing.
         */
        public String getVName() {
            return vName;
        }

        public String getNotes() {
            return notes;
        }

        public String getUrl() {
            return url;
        }

        public int getVCode() {
            return vCode;
        }

        public void setVCode(int vCode) {
            this.vCode = vCode;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }
    }
}
