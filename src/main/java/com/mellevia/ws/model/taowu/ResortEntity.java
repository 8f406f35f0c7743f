/*
 * Describes one resort listing: id, name, promotion text, default image, three minimum prices, a
 * collected flag, display order, type, scenic name, sold count and tags. Members are plain
 * accessors with no derived values or checks.
 */
package com.mellevia.ws.model.taowu;

import java.util.List;

public class ResortEntity {
    /**
     * id : ff808081501e2d8101501e55c2b70046
     * name : 测试度假产品
     * mainPromotion : 雨凇奇观
     * defaultImage : uploads/dest/placeImage/e49d8078-1ed9-426f-9bd9-4b0d330d97a1.jpg
     * minUnitPrice : 1 最低单宿均价
     * minTotalPrice : 3 最低总宿均价
     * collected : true 是否收藏
     * displayOrder : 5
     * type : RESORT
     * scenic : 长白山景区
     * soled : 4 成单量
     * tags : ["我就问你跳楼快不快","不快"]
     */

    private String id;
    private String name;
    private String mainPromotion;
    private String defaultImage;
    /**
     * Prices are float, so values such as 0.1 are stored inexactly and sums can pick up rounding
     * error; an unset price reads as 0.0.
     */
    private float minUnitPrice;
    private float minTotalPrice;
    private float minTimePrice;
    /**
     * Primitive boolean, so it is false until setCollected is called.
     */
    private boolean collected;
    /**
     * Display order and sold count are ints that default to 0, so an unset order ties with an
     * explicit 0.
     */
    private int displayOrder;
    /**
     * Type is free text; nothing here limits it to a fixed set of values.
     */
    private String type;
    private String scenic;
    private int soled;
    /**
     * The tags list is held by reference and is null until set, so callers must check it before
     * iterating.
     */
    private List<String> tags;

    public float getMinTimePrice() {
        return minTimePrice;
    }

    public void setMinTimePrice(float minTimePrice) {
        this.minTimePrice = minTimePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMainPromotion(String mainPromotion) {
        this.mainPromotion = mainPromotion;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setMinUnitPrice(float minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setMinTotalPrice(float minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScenic(String scenic) {
        this.scenic = scenic;
    }

    public void setSoled(int soled) {
        this.soled = soled;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMainPromotion() {
        return mainPromotion;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public float getMinUnitPrice() {
        return minUnitPrice;
    }

    public float getMinTotalPrice() {
        return minTotalPrice;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getType() {
        return type;
    }

    public String getScenic() {
        return scenic;
    }

    public int getSoled() {
        return soled;
    }

    public List<String> getTags() {
        return tags;
    }
}
