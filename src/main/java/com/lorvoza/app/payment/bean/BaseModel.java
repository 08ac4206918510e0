/*
 * Model holding one private phone string, built with no arguments.
 */
package com.lorvoza.app.payment.bean;

public class BaseModel {

    public BaseModel() {
    }

    private String phone;
}
