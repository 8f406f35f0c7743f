package com.mellevia.ws.model.mall;

import java.util.List;

/**
 * 度假屋体验详情：列表项的字段加上地址、电话、面积、图文详情、上下线状态和三类配套设施代码
 */
public class HouseExperienceDetail extends HouseExperienceEntity {
    private String address;
    private String mobile;
    /**
     * 面积（平方米）
     */
    private double area;
    private String details;
    private ProdStatus prodStatus;
    /**
     * 配套设施代码，如 "TV"、"TOOTHBRUSH"、"WI_FI"
     */
    private List<String> electricals;
    private List<String> dailyNecessities;
    private List<String> services;

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public double getArea() {
        return area;
    }

    public String getDetails() {
        return details;
    }

    public ProdStatus getProdStatus() {
        return prodStatus;
    }

    public List<String> getElectricals() {
        return electricals;
    }

    public List<String> getDailyNecessities() {
        return dailyNecessities;
    }

    public List<String> getServices() {
        return services;
    }
}
