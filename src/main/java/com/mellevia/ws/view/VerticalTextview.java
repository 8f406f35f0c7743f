/*
 * Rotates through a list of strings one at a time in a TextSwitcher on a Handler timer. The
 * constructor installs this view as its own factory, so makeView builds the TextViews from the
 * size, padding and color fields. setTextList supplies the strings and setAnimTime adds slide
 * animations. setTextStillTime builds the handler, and startAutoScroll then sends the first
 * switch. Taps report the index of the string shown last.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：垂直上下切换的TextView
 * <p/>
 * usage：<VerticalTextview
 * android:id="@+id/tv_hz_txt"
 * style="@style/ItemImageContentStyle"/>
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory
{

	private Context context;
	/**
	 * 上下切换的文本
	 */
	private ArrayList<String> texts;
	
	/**
	 * Passed to TextView.setTextSize, which reads the value as scaled pixels.
	 */
	private float textSize = 12;
	private int textPadding = 5;
	private int textColor = Color.parseColor("#FF6161");
	/**当前播放的文本位置*/
	private int currentIndex = -1;
	
	
	public interface OnTextItemClickListener
	{
		void onItemClick(int position);
	}
	private OnTextItemClickListener itemClickListener;

	private Handler handler;
	
	private static final int MSG_SWITCH = 0x000;
	private static final int MSG_STOP = 0x001;
	
	

	public VerticalTextview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		texts = new ArrayList<String>();
		this.setFactory(this);

	}

	
	public VerticalTextview(Context context)
	{
		this(context, null);
		this.context = context;
	}

	/**
	 * Only stores the values; makeView reads them when it builds a TextView.
	 */
	public void setText(float textSize , int textPadding , int textColor)
	{
		this.textSize = textSize;
		this.textPadding = textPadding;
		this.textColor = textColor;
	}

	/**
	 * 文本显示动画的执行时间
	 * 
	 * @param animTime
	 */
	public void setAnimTime(long animTime)
	{
		// Animations are set only when the list holds two or more strings, so this call must
		// follow setTextList.
		if (texts != null && !texts.isEmpty() && texts.size() != 1)
		{
			// animTime serves as both duration and slide distance: 300 gives a 300 ms slide over
			// 300 pixels, in from below and out upward.
			TranslateAnimation in = new TranslateAnimation(0, 0, animTime, 0);
			in.setDuration(animTime);
			in.setInterpolator(new AccelerateInterpolator());

			TranslateAnimation out = new TranslateAnimation(0, 0, 0, -animTime);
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
	public void setTextStillTime(final long stillTime)
	{
		handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
					case MSG_SWITCH:
					{
						if (texts.size() > 0)
						{
							currentIndex++;
							// With three strings the index runs 0, 1, 2, 3 and shows strings 0, 1,
							// 2, then 0 again.
							VerticalTextview.this.setText(texts.get(currentIndex % texts.size()));
						}
						
						// A single string is shown once and not rescheduled, while an empty list
						// keeps rescheduling.
						if (texts.size() != 1)
						{
							handler.sendEmptyMessageDelayed(MSG_SWITCH, stillTime);
						}
						
						break;
					}
					case MSG_STOP:
					{
						handler.removeMessages(MSG_SWITCH);
						break;
					}
				}
			}

		};
	}

	/**
	 * 增加切换的文本
	 * 
	 * @param lists
	 */
	public void setTextList(List<String> lists)
	{
		texts.clear();
		texts.addAll(lists);
		// The next switch starts at the first string, and taps are ignored until then.
		currentIndex = -1;
	}

	/**
	 * 开始自动切换
	 */
	public void startAutoScroll()
	{
		if (handler != null)
		{
			// Clearing first keeps repeated starts from running two loops.
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessage(MSG_SWITCH);
		}
	}

	/**
	 * 停止自动切换
	 */
	public void stopAutoScroll()
	{
		if (handler != null)
		{
			handler.removeCallbacksAndMessages(null);
			// After this, setTextStillTime must run again before startAutoScroll has any effect.
			handler = null;
		}
	}

	@Override
	public View makeView()
	{
		TextView t = new TextView(context);
		t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		t.setMaxLines(1);
		t.setPadding(textPadding, textPadding, textPadding, textPadding);
		t.setTextColor(textColor);
		t.setTextSize(textSize);
		t.setClickable(true);
		t.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (itemClickListener != null && texts.size() > 0)
				{
					if (currentIndex == -1)
						return;
					// Reduced modulo the list size, so index 4 with 3 strings reports 1.
					itemClickListener.onItemClick(currentIndex % texts.size());
				}
			}
		});
		return t;
	}

	/**
	 * 点击事件
	 * @param listener
	 */
	public void setOnItemClickListener(OnTextItemClickListener listener)
	{
		itemClickListener = listener;
	}
}
