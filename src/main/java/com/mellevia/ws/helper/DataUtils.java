/*
 * Builds fixed lists of Card items, each pairing the launcher icon with a task label; every call
 * returns a new ArrayList, so callers may add or remove entries without affecting later calls.
 */
package com.mellevia.ws.helper;

import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe 数据工具类
 */
public class DataUtils {

    public static List<Card> getIntergal(){
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.mipmap.ic_launcher, "每日签到"));
        cards.add(new Card(R.mipmap.ic_launcher, "邀请好友"));
        cards.add(new Card(R.mipmap.ic_launcher, "分享页面"));
        cards.add(new Card(R.mipmap.ic_launcher, "完善个人信息"));
        cards.add(new Card(R.mipmap.ic_launcher, "在线问卷"));
        // Only this last card uses the three-argument Card constructor and passes false; the cards
        // above use the two-argument form.
        cards.add(new Card(R.mipmap.ic_launcher, "游记投稿", false));
        return cards;
    }

    /**
     * Holds the same entries as getIntergal, in the same order, minus its first card, so it
     * returns five cards.
     */
    public static List<Card> getSignTask(){
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.mipmap.ic_launcher, "邀请好友"));
        cards.add(new Card(R.mipmap.ic_launcher, "分享页面"));
        cards.add(new Card(R.mipmap.ic_launcher, "完善个人信息"));
        cards.add(new Card(R.mipmap.ic_launcher, "在线问卷"));
        cards.add(new Card(R.mipmap.ic_launcher, "游记投稿", false));
        return cards;
    }
}
