/*
 * Holds an integer status and a nested record of ten strings, each with a getter and setter on
 * both levels. The accessors follow bean naming, so any tool that binds by field or property name
 * depends on these exact Chinese names. Nothing here checks or converts values: each setter stores
 * its argument as given, null included.
 */
package com.lorvoza.app.payment.bean.homebean;

public class ElectricityBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data part uses DataBean's inherited Object.toString, so it prints a class name and hash
     * rather than the ten values. A null data prints as "null".
     */
    @Override
    public String toString() {
        return "ElectricityBean{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built without an enclosing ElectricityBean. Every field is null
     * until its setter runs.
     */
    public static class DataBean {

        /**
         * Each field is exposed only through the matching get and set pair below, with no shared
         * state between them.
         */
        private String 公用事业便民卡充值;
        private String 青岛即墨自来水费;
        private String 青岛海润自来水费缴费;
        private String 青岛海润自来水费充值;
        private String 高新海润自来水费缴费;
        private String 高新海润自来水费充值;
        private String 即东自来水费;
        private String 即东海润自来水费;
        private String 胶州自来水费缴费;
        private String 胶州自来水费充值;

        public String get公用事业便民卡充值() {
            return 公用事业便民卡充值;
        }

        public void set公用事业便民卡充值(String 公用事业便民卡充值) {
            this.公用事业便民卡充值 = 公用事业便民卡充值;
        }

        public String get青岛即墨自来水费() {
            return 青岛即墨自来水费;
        }

        public void set青岛即墨自来水费(String 青岛即墨自来水费) {
            this.青岛即墨自来水费 = 青岛即墨自来水费;
        }

        public String get青岛海润自来水费缴费() {
            return 青岛海润自来水费缴费;
        }

        public void set青岛海润自来水费缴费(String 青岛海润自来水费缴费) {
            this.青岛海润自来水费缴费 = 青岛海润自来水费缴费;
        }

        public String get青岛海润自来水费充值() {
            return 青岛海润自来水费充值;
        }

        public void set青岛海润自来水费充值(String 青岛海润自来水费充值) {
            this.青岛海润自来水费充值 = 青岛海润自来水费充值;
        }

        public String get高新海润自来水费缴费() {
            return 高新海润自来水费缴费;
        }

        public void set高新海润自来水费缴费(String 高新海润自来水费缴费) {
            this.高新海润自来水费缴费 = 高新海润自来水费缴费;
        }

        public String get高新海润自来水费充值() {
            return 高新海润自来水费充值;
        }

        public void set高新海润自来水费充值(String 高新海润自来水费充值) {
            this.高新海润自来水费充值 = 高新海润自来水费充值;
        }

        public String get即东自来水费() {
            return 即东自来水费;
        }

        public void set即东自来水费(String 即东自来水费) {
            this.即东自来水费 = 即东自来水费;
        }

        public String get即东海润自来水费() {
            return 即东海润自来水费;
        }

        public void set即东海润自来水费(String 即东海润自来水费) {
            this.即东海润自来水费 = 即东海润自来水费;
        }

        public String get胶州自来水费缴费() {
            return 胶州自来水费缴费;
        }

        public void set胶州自来水费缴费(String 胶州自来水费缴费) {
            this.胶州自来水费缴费 = 胶州自来水费缴费;
        }

        public String get胶州自来水费充值() {
            return 胶州自来水费充值;
        }

        public void set胶州自来水费充值(String 胶州自来水费充值) {
            this.胶州自来水费充值 = 胶州自来水费充值;
        }
    }
}
