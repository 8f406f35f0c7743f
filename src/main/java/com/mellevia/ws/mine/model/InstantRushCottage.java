package com.mellevia.ws.mine.model;

/**
 * Stay schedule of a play order: check-in and check-out times, nights, and the cottage and resort booked.
 */
public class InstantRushCottage {
    private String startTime;
    private String endTime;
    private String dayCnt;
    private RushCottage instantRushCottage;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDayCnt() {
        return dayCnt;
    }

    public RushCottage getInstantRushCottage() {
        return instantRushCottage;
    }

    public static class RushCottage {
        private CottageInfo cottage;
        private ResortEntity resort;

        public CottageInfo getCottage() {
            return cottage;
        }

        public ResortEntity getResort() {
            return resort;
        }
    }

    public static class CottageInfo {
        private String defaultImage;
        private String name;
        private String unit;

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class ResortEntity {
        private String id;
        private String name;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
