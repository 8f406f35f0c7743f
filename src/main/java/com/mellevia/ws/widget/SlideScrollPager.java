/*
 * Same tab header and pager arrangement as SlidePager, but inflated from slide_scroll_pager and
 * using a CustomViewPager. Tapping a label moves the pager with setCurrentItem. The pager's
 * internal listener forwards all three page events to the listener from setOnPageChangeListener
 * and recolors the tabs on each onPageSelected. pageCount (2 or 3) drives the offscreen limit and
 * whether the third tab and its line are hidden and included in the restyle.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.view.CustomViewPager;

public class SlideScrollPager extends LinearLayout{
	private Context context;
	private View rootView;
	private LinearLayout titleLayout;
	private TextView tabLabel1;
	private TextView tabLabel2;
	private TextView tabLabel3;
	private View slideLine1;
	private View slideLine2;
	private View slideLine3;
	private CustomViewPager viewPager;
	private OnTabClickListener tabListener;
	private ViewPager.OnPageChangeListener pageChangeListener;

	
	
	/**
	 * Only supplies the first highlight in initView, so tab 0 starts selected.
	 */
	private int selectedIndex = 0;
	/**
	 * Doubles as the offscreen page limit; with 3 pages and a limit of 3, all pages remain
	 * attached.
	 */
	private int pageCount = 3;
	
	public SlideScrollPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// In the layout editor nothing is inflated, and every view field stays null.
		if (!isInEditMode()) {
			initView();	
		}
	}
	
	public void setOnTabListener(OnTabClickListener tabListener) {
		this.tabListener = tabListener;
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}
	
	private void initView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.slide_scroll_pager, this, true);
		titleLayout = (LinearLayout) rootView.findViewById(R.id.layout_slide_title_parent);
		tabLabel1 = (TextView) rootView.findViewById(R.id.tv_label1);
		tabLabel1.setOnClickListener(tabClickListener);
		tabLabel2 = (TextView) rootView.findViewById(R.id.tv_label2);
		tabLabel2.setOnClickListener(tabClickListener);
		tabLabel3 = (TextView) rootView.findViewById(R.id.tv_label3);
		tabLabel3.setOnClickListener(tabClickListener);
		slideLine1 = rootView.findViewById(R.id.view_slide_line1);
		slideLine2 = rootView.findViewById(R.id.view_slide_line2);
		slideLine3 = rootView.findViewById(R.id.view_slide_line3);
		// Safe before the pager lookup because updateTabState uses only the labels and lines.
		updateTabState(selectedIndex);
		
		// The layout's viewpager id must be a CustomViewPager for this cast; getViewPager still
		// returns it typed as ViewPager.
		viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
		viewPager.setOffscreenPageLimit(pageCount);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Forwarded to the external listener first, then the tabs are recolored.
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(position);
				}
				updateTabState(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged(state);
				}
			}
		});
		
		if (pageCount == 2) {
			tabLabel3.setVisibility(View.GONE);
			slideLine3.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hides the third tab and line only when the value is 2; a later value of 3 changes the limit
	 * and restyling but sets no visibility.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		viewPager.setOffscreenPageLimit(pageCount);
		if (pageCount == 2) {
			tabLabel3.setVisibility(View.GONE);
			slideLine3.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Every styled tab goes back to gray_9 with its line invisible, then index 0, 1 or 2 gets the
	 * main color and a visible line. Any other index leaves all tabs gray. With pageCount 2, the
	 * third label and line are skipped.
	 */
	private void updateTabState(int index) {
		tabLabel1.setTextColor(getResources().getColor(R.color.gray_9));
		tabLabel2.setTextColor(getResources().getColor(R.color.gray_9));
		slideLine1.setVisibility(View.INVISIBLE);
		slideLine2.setVisibility(View.INVISIBLE);
		if (pageCount == 3) {
			tabLabel3.setTextColor(getResources().getColor(R.color.gray_9));
			slideLine3.setVisibility(View.INVISIBLE);
		} 
		
		if (index == 0) {
			slideLine1.setVisibility(View.VISIBLE);
			tabLabel1.setTextColor(getResources().getColor(R.color.main));
		} else if (index == 1) {
			slideLine2.setVisibility(View.VISIBLE);
			tabLabel2.setTextColor(getResources().getColor(R.color.main));
		} else if (index ==2) {
			slideLine3.setVisibility(View.VISIBLE);
			tabLabel3.setTextColor(getResources().getColor(R.color.main));
		}
	}
	
	private OnClickListener tabClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Label1, or any id not matched below, selects page 0.
			int index = 0;
			switch (v.getId()) {
			case R.id.tv_label2:
				index = 1;
				break;
			case R.id.tv_label3:
				index = 2;
				break;
			default:
				break;
			}
			// Tab styling happens later, in onPageSelected, once the pager reports the new page.
			viewPager.setCurrentItem(index);
			if (tabListener != null) {
				tabListener.onTabClick(v, index);
			}
		}
	};
	
	/**
	 * Applies a View visibility constant, such as View.GONE, to the header row holding the labels.
	 */
	public void setSlideTitle(int visibility) {
		titleLayout.setVisibility(visibility);
	}
	
	public ViewPager getViewPager() {
		return viewPager;
	}
	
	public void setTitle(String label1, String label2, String label3) {
		// The overload picks the page count: three labels set 3 and two labels set 2, updating the
		// offscreen limit and possibly hiding the third tab.
		setPageCount(3);
		tabLabel1.setText(label1);
		tabLabel2.setText(label2);
		tabLabel3.setText(label3);
	}
	
	public void setTitle(int label1, int label2, int label3) {
		setPageCount(3);
		tabLabel1.setText(label1);
		tabLabel2.setText(label2);
		tabLabel3.setText(label3);
	}
	
	public void setTitle(String label1, String label2) {
		setPageCount(2);
		tabLabel1.setText(label1);
		tabLabel2.setText(label2);
	}
	
	public void setTitle(int label1, int label2) {
		setPageCount(2);
		tabLabel1.setText(label1);
		tabLabel2.setText(label2);
	}
	
	public interface OnTabClickListener {
		public void onTabClick(View view, int index);
	}

}
