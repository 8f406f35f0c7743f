/*
 * A card header with a big title, a sub title, a "more" link and a horizontal list. onCreateProxy
 * inflates view_image_card, and ImageCardView$$ViewBinder fills the @Bind fields from it. The
 * setters hand text, visibility, adapter and listeners straight to those views, so they work only
 * after binding.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.view.BaseLinearLayout;
import com.mellevia.ws.R;

/*首页 卡片 头部 带图片的*/
public class ImageCardView extends BaseLinearLayout {

	@Bind(R.id.tv_big_title)
	TextView tv_big_title;// 标题

	@Bind(R.id.tv_sub_title)
	TextView tv_sub_title;// 标题

	@Bind(R.id.tv_more)
	TextView tv_more;// 更多

	@Bind(R.id.scroll_image)
	ScrollHorizontalListView scroll_image;// 图片展示

	public ImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onCreateProxy() {
		setContentView(R.layout.view_image_card);
	}

	public void setTitle(String title, String sub) {
		tv_big_title.setText(title);
		tv_sub_title.setText(sub);
	}

	public void setShowMore(boolean isShow) {
		// GONE rather than INVISIBLE, so a hidden link gives up its space in the layout.
		tv_more.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void setMoreListener(OnClickListener listener) {
		tv_more.setOnClickListener(listener);
	}

	public void setAdapter(BaseAdapter adapter) {
		// The adapter supplies the items of the horizontal list, and taps on them go to the
		// listener set in setOnItemClickListener.
		scroll_image.setAdapter(adapter);
	}

	public void setOnItemClickListener(ScrollHorizontalListView.OnItemClickListener itemClickListener) {
		scroll_image.setOnItemClickListener(itemClickListener);
	}
}
