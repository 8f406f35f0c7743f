/*
 * Builds two fixed lists of Card items, each with the launcher icon and a Chinese label.
 * getCardsWithoutSignIn is the same list without the first, daily check-in card. Both lists end
 * with the travel-notes submission card, which is built with the extra false argument.
 */
package com.mellevia.ws.helper;

import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.Card;

import java.util.ArrayList;
import java.util.List;

public class MineCards {
    public static List<Card> getAllCards(){
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.mipmap.ic_launcher,"每日签到"));
        cards.add(new Card(R.mipmap.ic_launcher,"邀请好友"));
        cards.add(new Card(R.mipmap.ic_launcher,"分享页面"));
        cards.add(new Card(R.mipmap.ic_launcher,"完善个人信息"));
        cards.add(new Card(R.mipmap.ic_launcher,"在线问卷"));
        cards.add(new Card(R.mipmap.ic_launcher,"游记投稿",false));
        return cards;
    }

    public static List<Card> getCardsWithoutSignIn(){
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.mipmap.ic_launcher,"邀请好友"));
        cards.add(new Card(R.mipmap.ic_launcher,"分享页面"));
        cards.add(new Card(R.mipmap.ic_launcher,"完善个人信息"));
        cards.add(new Card(R.mipmap.ic_launcher,"在线问卷"));
        cards.add(new Card(R.mipmap.ic_launcher,"游记投稿",false));
        return cards;
    }
}
