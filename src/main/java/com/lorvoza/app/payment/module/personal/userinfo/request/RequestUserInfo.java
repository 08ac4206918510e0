/*
 * A request body that adds two independent strings, the avatar value and the nickname, to what
 * RequestBase carries; nothing here requires both to be set.
 */
package com.lorvoza.app.payment.module.personal.userinfo.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 修改头像、昵称请求
 */
public class RequestUserInfo extends RequestBase {
    private String userAvatar;
    private String nick;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
