package com.mellevia.ws.home.model;

import java.util.List;

/**
 * Detail of a resort project: prices, tags, figures, house types, introduction and location.
 */
public class HouseDetail {
    private String id;
    private String name;
    private String mainPromotion;
    private String defaultImage;
    private String address;
    private String phoneNumber;
    private String minTotalPrice;
    private String minUnitPrice;
    private String minTimePrice;
    private int saledCount;
    private int photoCount;
    private List<String> tags;
    private boolean collected;
    private int propertyYear;
    private float plotRate;
    private float greeningRate;
    private String developer;
    private String summary;
    private String coreAdvantage;
    private String poem;
    private String giftUrl;
    private String investmentUrl;
    private Coordinate coordinate;
    private List<CottageList> cottageList;
    private List<Introduce> introduce;
    private List<Introduce> aroundTips;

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

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMinTotalPrice() {
        return minTotalPrice;
    }

    public String getMinUnitPrice() {
        return minUnitPrice;
    }

    public String getMinTimePrice() {
        return minTimePrice;
    }

    public int getSaledCount() {
        return saledCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getPropertyYear() {
        return propertyYear;
    }

    public float getPlotRate() {
        return plotRate;
    }

    public float getGreeningRate() {
        return greeningRate;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoreAdvantage() {
        return coreAdvantage;
    }

    public String getPoem() {
        return poem;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getInvestmentUrl() {
        return investmentUrl;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public List<CottageList> getCottageList() {
        return cottageList;
    }

    public List<Introduce> getIntroduce() {
        return introduce;
    }

    public List<Introduce> getAroundTips() {
        return aroundTips;
    }

    /**
     * One house type of the resort, with the whole / shared / time-share prices and copies.
     */
    public static class CottageList {
        private String name;
        private String defaultImage;
        private String area;
        private int countF;
        private int countT;
        private int countW;
        private String totalPrice;
        private String unitPrice;
        private String unitCopies;
        private String timePrice;
        private String timeCopies;

        public String getName() {
            return name;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getArea() {
            return area;
        }

        public int getCountF() {
            return countF;
        }

        public int getCountT() {
            return countT;
        }

        public int getCountW() {
            return countW;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnitCopies() {
            return unitCopies;
        }

        public String getTimePrice() {
            return timePrice;
        }

        public String getTimeCopies() {
            return timeCopies;
        }
    }

    /**
     * A titled section of the project introduction (or of the tips around it) and its paragraphs.
     */
    public static class Introduce {
        private String title;
        private List<Details> details;

        public String getTitle() {
            return title;
        }

        public List<Details> getDetails() {
            return details;
        }

        public static class Details {
            private String viceTitle;
            private String introduction;
            private String url;

            public String getViceTitle() {
                return viceTitle;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class Coordinate {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
