package com.mellevia.ws.model;

import java.util.List;

/**
 * One province of the bundled address list: its cities and, per city, its areas.
 */
public class Address {
    private String province;
    private List<String> city;
    private AreaObject areaObject;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public AreaObject getAreaObject() {
        return areaObject;
    }

    public void setAreaObject(AreaObject areaObject) {
        this.areaObject = areaObject;
    }

    /**
     * The areas of a province, one item per city.
     */
    public static class AreaObject {
        private List<AreaItem> areaList;

        public List<AreaItem> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaItem> areaList) {
            this.areaList = areaList;
        }
    }

    /**
     * A city and its areas.
     */
    public static class AreaItem {
        private String city;
        private List<String> area;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
