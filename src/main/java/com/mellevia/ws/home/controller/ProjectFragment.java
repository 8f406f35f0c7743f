/*
 * Shows a house's project introductions in a LinearLayoutForListView through
 * HouseIntroduceAdapter. Callers pass introductions to addIntroduces, which appends them to the
 * list that onCreateViewProxy then hands to the adapter.
 */
package com.mellevia.ws.home.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.mellevia.ws.R;
import com.mellevia.ws.home.adapter.HouseIntroduceAdapter;
import com.mellevia.ws.home.model.HouseDetail;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情项目介绍
 */
public class ProjectFragment extends BaseFragment {

  @Bind(R.id.lv_project)
  LinearLayoutForListView lv_project;

  private HouseIntroduceAdapter adapter;

  private List<HouseDetail.Introduce> introduces = new ArrayList<HouseDetail.Introduce>();

  /**
   * A null list is ignored, and duplicates are kept. The adapter is not notified here, so
   * introductions are best added before the view is created.
   */
  public void addIntroduces(List<HouseDetail.Introduce> list) {
    if (list != null) {
      introduces.addAll(list);
    }
  }

  @Override
  public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setContentView(R.layout.project_fragment);

    adapter = new HouseIntroduceAdapter(context, introduces);
    lv_project.setAdapter(adapter);
  }

}
