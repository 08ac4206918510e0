/*
 * Parsed data for one scenic spot: name, selling text, address, position, sectioned HTML contents,
 * banner images, tags and the ticket list. Unlike the order classes it does not implement
 * Serializable, so it cannot go into an Intent extra as it stands.
 */
package com.lorvoza.app.payment.module.tickets.entity;

import java.util.List;
import java.util.Map;

/**
 * 景点信息：contents 为有序的 标题-HTML 段落，position 为 [经度, 纬度]
 */
public class SeawaterInfo {
    private String name;
    private String selling;
    private String address;
    /**
     * The coordinates are strings, so a caller must parse both entries before using them as
     * numbers. A list shorter than two holds no full position.
     */
    private List<String> position;
    private Map<String, String> contents;
    /**
     * images is an object whose main list holds the banner entries; it is not itself a list.
     */
    private BannerImg images;
    private List<String> tags;
    /**
     * Each Tickets entry keeps its own ids and price as text.
     */
    private List<Tickets> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelling() {
        return selling;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getPosition() {
        return position;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public Map<String, String> getContents() {
        return contents;
    }

    public void setContents(Map<String, String> contents) {
        this.contents = contents;
    }

    public BannerImg getImages() {
        return images;
    }

    public void setImages(BannerImg images) {
        this.images = images;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<Tickets> getItems() {
        return items;
    }

    public void setItems(List<Tickets> items) {
        this.items = items;
    }

    /**
     * 轮播图片
     */
    public static class BannerImg {
        /**
         * main is the only image group read here, and it is null when the response sends no such
         * key.
         */
        private List<String> main;

        public List<String> getMain() {
            return main;
        }

        public void setMain(List<String> main) {
            this.main = main;
        }
    }
}
