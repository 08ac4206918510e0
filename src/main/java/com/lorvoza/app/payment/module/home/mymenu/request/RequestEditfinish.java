/*
 * Request carrying a list of MenusTab items as data; the setter stores the list reference as
 * given, and it stays null until set.
 */
package com.lorvoza.app.payment.module.home.mymenu.request;

import com.lorvoza.app.payment.base.RequestBase;
import com.lorvoza.app.payment.module.home.mymenu.entity.MenusTab;
import java.util.List;

/**
 * 提交编辑后的菜单请求
 */
public class RequestEditfinish extends RequestBase {
    private List<MenusTab> data;

    public List<MenusTab> getData() {
        return data;
    }

    public void setData(List<MenusTab> data) {
        this.data = data;
    }
}
