/*
 * Lists the point rule descriptions passed in the launching intent under "INTEGARL_DEC", showing
 * one title and text row per entry through the inner DescriptionAdapter. The list is fixed for the
 * life of the screen because nothing reloads it.
 */
package com.mellevia.ws.mine.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.mine.Integral;

import java.util.List;

public class IntegralDetailActivity extends WBaseActivity {

    @Bind(R.id.lv_content)
    ListView lv_content;

    List<Integral.DescriptionsEntity> descriptions;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.integral_detail_activity);
        // The key must match the one IntegralActivity uses when it starts this screen.
        descriptions = getIntent().getParcelableArrayListExtra("INTEGARL_DEC");
        lv_content.setAdapter(new DescriptionAdapter(context, descriptions));
    }

    public class DescriptionAdapter extends CommonBaseAdapter<Integral.DescriptionsEntity> {

        public DescriptionAdapter(Context context, List<Integral.DescriptionsEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Row i shows the title and description of element i. The row layout supplies both
            // text views.
            ViewHolder holder = ViewHolder.get(context, convertView, viewGroup, R.layout.integral_detail_item);
            ((TextView) holder.getView(R.id.tv_what_is_title)).setText(list.get(i).getTitle());
            ((TextView) holder.getView(R.id.tv_what_is_content)).setText(list.get(i).getDescription());
            return holder.getConvertView();
        }
    }
}
