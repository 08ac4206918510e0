package com.lorvoza.app.payment.module.home.mymenu.entity;

/**
 * 编辑后的菜单项
 */
public class MenusTab {
}
