/*
 * Cycles through a list of images in an ImageSwitcher on a Handler timer, sliding each new image
 * up from below. setAnimTime installs the view factory and the animations, setTextStillTime
 * creates the handler, and setTextList fills the list. startAutoScroll does nothing until the
 * handler exists, and the switch step needs the factory's views. The first entry may be a drawable
 * resource ID stored as text; every other entry is loaded as a URL.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：垂直上下切换的ImageView
 */
public class VerticalImageView extends ImageSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    /**
     * 上下切换的图片
     */
    private ArrayList<String> imageUrls;

    private static final int MSG_SWITCH = 0x000;
    private static final int MSG_STOP = 0x001;

    /**
     * 当前显示的图片位置
     */
    private int currentIndex = -1;

    //是否添加默认的图片
    private boolean addDefaultImage = false;

    //列表第一项是否为默认图片的资源ID
    private boolean hasDefaultEntry = false;

    public interface OnImageItemClickListener
    {
        void onItemClick(int position);
    }
    private OnImageItemClickListener itemClickListener;


    /**
     * Null until setTextStillTime runs, and null again after stopAutoScroll.
     */
    private Handler handler;


    public VerticalImageView(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageUrls = new ArrayList<String>();

    }


    public VerticalImageView(Context context) {
        this(context, null);
        this.context = context;
        imageUrls = new ArrayList<String>();
    }

    /**
     * 显示动画的执行时间
     *
     * @param animTime
     */
    public void setAnimTime(long animTime) {
        {
            // setFactory has makeView build the switcher's two ImageViews, which the switch step
            // later fills through getNextView.
            this.setFactory(this);
            // The incoming image starts h_42 pixels below and slides into place, while the
            // outgoing one slides the same distance up.
            TranslateAnimation in = new TranslateAnimation(0, 0, context.getResources().getDimensionPixelSize(R.dimen.h_42), 0);
            in.setDuration(animTime);
            in.setInterpolator(new AccelerateInterpolator());


            TranslateAnimation out = new TranslateAnimation(0, 0, 0, -context.getResources().getDimensionPixelSize(R.dimen.h_42));
            out.setDuration(animTime);
            out.setInterpolator(new AccelerateInterpolator());
            this.setInAnimation(in);
            this.setOutAnimation(out);
        }
    }

    /**
     * 文本停留时间
     *
     * @param stillTime
     */
    public void setTextStillTime(final long stillTime) {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SWITCH: {
                        if (imageUrls.size() > 0) {
                            // With a default entry and two URLs the size is 3. The index runs 0,
                            // 1, 2, 3 and shows the resource, URL 1, URL 2, then the resource
                            // again.
                            currentIndex++;

                            // Position 0 holds the resource ID as text, so parseInt turns it back
                            // into an int.
                            if (hasDefaultEntry && (currentIndex % imageUrls.size() == 0))
                            {
                                ((ImageView)(VerticalImageView.this.getNextView())).setImageResource(Integer.parseInt(imageUrls.get(currentIndex%imageUrls.size())));
                            }
                            else
                            {
                                ImageLoaderUtils.loadImage(imageUrls.get(currentIndex%imageUrls.size()),(ImageView)(VerticalImageView.this.getNextView()),R.drawable.house,true);
                            }
                            VerticalImageView.this.showNext();
                        }
                        // Rescheduled on every switch message, even with an empty list, until the
                        // messages are removed.
                        handler.sendEmptyMessageDelayed(MSG_SWITCH, stillTime);
                        break;
                    }
                    case MSG_STOP: {
                        handler.removeMessages(MSG_SWITCH);
                        break;
                    }
                }
            }
        };
    }

    //添加默认的图片
    public void setAddDefaultImage(boolean addDefaultImage)
    {
        // Read only by setTextList, so it must be set before the list is supplied.
        this.addDefaultImage=addDefaultImage;
    }

    /**
     * 增加切换的url
     *
     * @param lists
     */
    public void setTextList(List<String> lists,int showImageResourceId) {
        imageUrls.clear();

        hasDefaultEntry = showImageResourceId != -1 && addDefaultImage;
        //默认的图片
        if (hasDefaultEntry)
        {
            // Stored as the ID's decimal text so that it can share the string list with the URLs.
            imageUrls.add(""+showImageResourceId);
        }
        imageUrls.addAll(lists);
        for (int i=0;i<imageUrls.size();i++)
        {
            if (i==0 && hasDefaultEntry)
            {
                //第一项是默认图片的资源ID，无需加载
            }
            else
            {
                ImageDisplayHelper.displayImage(context, imageUrls.get(i), R.drawable.house);
            }
        }

        // The next switch shows entry 0, and taps are ignored until that switch happens.
        currentIndex = -1;
    }

    /**
     * 开始自动切换
     */
    public void startAutoScroll() {
        if (handler != null) {
            // Clearing first keeps repeated starts from running several switch loops at once.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_SWITCH);
        }
    }

    /**
     * 停止自动切换
     */
    public void stopAutoScroll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // setTextStillTime must run again before startAutoScroll can restart.
            handler = null;
        }
    }

    @Override
    public View makeView() {
        final ImageView t = new ImageView(context);
        t.setScaleType(ImageView.ScaleType.CENTER_CROP);

        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null && imageUrls.size() > 0) {
                    // -1 means no image has been switched in since the list was set.
                    if (currentIndex == -1)
                        return;
                    // The modulo maps the ever-growing index back to a list position; for example,
                    // 4 with 3 entries reports 1.
                    itemClickListener.onItemClick(currentIndex
                            % imageUrls.size());
                }
            }
        });
        return t;
    }

    /**
     * 点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnImageItemClickListener listener) {
        itemClickListener = listener;
    }
}
