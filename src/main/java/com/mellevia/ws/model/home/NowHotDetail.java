package com.mellevia.ws.model.home;

import java.util.List;

/**
 * The hot activities of one type, by state: coming, going on and finished.
 */
public class NowHotDetail {
    private List<HotActivity> readyHotActivityList;
    private List<HotActivity> goingHotActivityList;
    private List<HotActivity> finishHotActivityList;

    public List<HotActivity> getReadyHotActivityList() {
        return readyHotActivityList;
    }

    public List<HotActivity> getGoingHotActivityList() {
        return goingHotActivityList;
    }

    public List<HotActivity> getFinishHotActivityList() {
        return finishHotActivityList;
    }

    /**
     * An activity: its name, picture and page, whether it shows a state label, and the state
     * the list gives it.
     */
    public static class HotActivity {
        private String name;
        private String picUrl;
        private String url;
        private boolean showProcessLabel;
        private ActivityType type;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShowProcessLabel() {
            return showProcessLabel;
        }

        public ActivityType getType() {
            return type;
        }

        public void setType(ActivityType type) {
            this.type = type;
        }
    }
}
