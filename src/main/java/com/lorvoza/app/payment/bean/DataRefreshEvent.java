/*
 * Event payload whose four public fields are set by the constructor and can also be read directly;
 * getPosition is the only getter.
 */
package com.lorvoza.app.payment.bean;

/**
 * EventBus 刷新事件：type 0 登录/退出，1 切换到订单页（position 为订单页的位置），3 修改用户信息，5 切换 tab
 */
public class DataRefreshEvent {
    public int type;
    public int position;
    public String msg;
    public String tag;

    public DataRefreshEvent(int type, int position, String msg, String tag) {
        this.type = type;
        this.position = position;
        this.msg = msg;
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }
}
