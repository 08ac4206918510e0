/*
 * List item data: image resource or URL, title and height.
 */
package com.lorvoza.app.payment.bean;

import com.lorvoza.app.payment.base.recycler.Entity;

public class ItemModel extends Entity {
    public int imgRes;
    public String imgUrl;
    public String title;
    public int height;
    /**
     * This long id hides Entity's int id, so code holding the object as Entity reads the other
     * field.
     */
    public long id;
}
