/*
 * Groups destinations two ways: a flat hot list and a list of per-letter buckets, each bucket a
 * PinyinDestsEntity that holds a letter and its destinations. Both lists start null until set, and
 * nothing here sorts or deduplicates them.
 */
package com.mellevia.ws.model.schedule;

import java.util.List;

public class DestListEntity {

    private List<DestEntity> hotDests;
    private List<PinyinDestsEntity> pinyinDests;

    public void setPinyinDests(List<PinyinDestsEntity> pinyinDests) {
        this.pinyinDests = pinyinDests;
    }

    public List<DestEntity> getHotDests() {
        return hotDests;
    }

    public void setHotDests(List<DestEntity> hotDests) {
        this.hotDests = hotDests;
    }

    public List<PinyinDestsEntity> getPinyinDests() {
        return pinyinDests;
    }


    /**
     * Static nested, so it can be built without an outer DestListEntity instance.
     */
    public static class PinyinDestsEntity {
        private String letter;
        private List<DestEntity> dests;

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setDests(List<DestEntity> dests) {
            this.dests = dests;
        }

        public String getLetter() {
            return letter;
        }

        public List<DestEntity> getDests() {
            return dests;
        }
    }
}
