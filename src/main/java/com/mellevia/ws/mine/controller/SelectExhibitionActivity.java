package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.ExhibitionAdapter;
import com.mellevia.ws.mine.model.ExhibitionEntity;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择展厅城市：标记 IKEY_EXHIBITION_SELECT 传入的城市，点选后经 IKEY_EXHIBITION_BACKDATA 返回
 */
public class SelectExhibitionActivity extends WBaseActivity {

	/**
	 * The cities that ContactActivity has an address for, in its order.
	 */
	private static final String[] EXHIBITION_CITIES = { "北京", "上海", "广州", "苏州", "杭州", "成都", "青岛",
			"厦门", "昆明", "沈阳", "合肥", "南昌", "秦皇岛" };

	private List<ExhibitionEntity> exhibitions = new ArrayList<ExhibitionEntity>();

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.area_list);
		HeadView headView = getView(R.id.hv_area_act);
		headView.setTitle("选择展厅");

		String selected = null;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			selected = bundle.getString("IKEY_EXHIBITION_SELECT");
		}
		for (String city : EXHIBITION_CITIES) {
			ExhibitionEntity entity = new ExhibitionEntity();
			entity.setName(city);
			entity.setSelect(city.equals(selected));
			exhibitions.add(entity);
		}

		ListView listView = getView(R.id.lv_city_list);
		listView.setAdapter(new ExhibitionAdapter(context, exhibitions));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("IKEY_EXHIBITION_BACKDATA", exhibitions.get(position).getName());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
