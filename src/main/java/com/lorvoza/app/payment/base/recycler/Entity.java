/*
 * Abstract serializable base giving list items an integer id and type.
 */
package com.lorvoza.app.payment.base.recycler;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    public int id;
    public int type;//该类型标志,与项目有关；
}
