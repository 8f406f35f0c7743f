/*
 * Mixes holiday houses and hotel rights cards in one list whose entries are raw JSON strings.
 * getItemViewType parses each entry's "type" field to choose the row kind. getView calls it again,
 * then Gson deserializes the same string into VacationHouseEntity or RightsCardEntity and binds
 * the matching layout. Row clicks open detail screens with the entity data under the "param" key,
 * and each row's save button opens a tips dialog or the storage screen. Entries with an unknown or
 * missing type, or text that is not valid JSON, become empty placeholder views.
 */
package com.mellevia.ws.vacation.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.google.gson.Gson;
import com.mellevia.ws.R;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.model.model.VacationHouseEntity;
import com.mellevia.ws.vacation.controller.HolidayHouseDetailActivity;
import com.mellevia.ws.vacation.controller.HotelCardDetailActivity;
import com.mellevia.ws.vacation.controller.StorageHolidayRightsActivity;
import com.mellevia.ws.vacation.rights.HolidayRightsHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rights card & managed houses
 */
public class VacationMixedAdapter extends CommonBaseAdapter<String> {

    public VacationMixedAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    // 1 for a holiday house, 2 for a hotel card, 0 for anything else
    @Override
    public int getItemViewType(int position) {
        // The JSON is parsed on every call, so each bind parses the entry twice: once here and
        // once by Gson in getView.
        String json = list.get(position);
        int type = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when "type" is absent, and the constructor throws on
            // malformed text. Both exceptions are swallowed, leaving type 0.
            String typeName = jsonObject.getString("type");
            if (typeName.equals("度假屋")) {
                type = 1;
            } else if (typeName.equals("酒店")) {
                type = 2;
            }
        } catch (JSONException ex) {

        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new Gson instance is made for every bind; it maps JSON fields onto the entity classes
        // by field name.
        Gson gson = new Gson();
        String json = list.get(position);

        ViewHolder holder = null;
        switch (getItemViewType(position)) {
            case 0:
                // Type 0 returns a fresh empty View and ignores convertView, so such entries
                // occupy a position but show nothing.
                return new View(context);
            case 1:
                holder = ViewHolder.get(context, convertView, parent, R.layout.item_vocation_house_detail);
                // Declared final so the row click listener can capture it.
                final VacationHouseEntity houseEntity = gson.fromJson(json, VacationHouseEntity.class);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HolidayHouseDetailActivity.class);
                        // Only the entrust number is passed to the detail screen, under the
                        // "param" extra.
                        intent.putExtra("param", houseEntity.getEntrustNum());
                        ActivityUtils.startNewActivity(context, intent);
                    }
                });

                holder.setTextForTextView(R.id.tv_project_name, houseEntity.getProjectName());
                holder.setTextForTextView(R.id.tv_address, houseEntity.getAddress());
                holder.setTextForTextView(R.id.tv_type, getHostingDescription(houseEntity));


                TextView btnToStorage = (TextView) holder.getView(R.id.tv_to_save);
                btnToStorage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the "space.storagetips" key to
                        // HolidayRightsHelper.showConfigDialog, whereas VacationHouseAdapter calls
                        // showBlockTip for the same button.
                        HolidayRightsHelper.showConfigDialog(context, "space.storagetips");
                    }
                });

                break;
            case 2:
                holder = ViewHolder.get(context, convertView, parent,
                        R.layout.item_hotel_detail);
                final RightsCardEntity rightsCard = gson.fromJson(json, RightsCardEntity.class);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // putSerializable requires RightsCardEntity to be Serializable; the whole
                        // card, not just an id, is passed under "param".
                        bundle.putSerializable("param", rightsCard);
                        ActivityUtils.startNewActivity(context, HotelCardDetailActivity.class, bundle);
                    }
                });

                // 酒店名称
                holder.setTextForTextView(R.id.tv_hotel_name, rightsCard.getHotelName());

                // 地址
                holder.setTextForTextView(R.id.tv_hotel_address, rightsCard.getHotelAddress());

                // 有效期
                String startTime = rightsCard.getEffectiveStarttime();
                String endTime = rightsCard.getEffectiveEndtime();
                // The end time is used as stored, whereas RightsCardAdapter shows the day before
                // it.
                String duration = DisplayUtils.formatValidityPeriod(startTime, endTime);
                holder.setTextForTextView(R.id.tv_hotel_duration, duration);

                TextView btnToSave = (TextView) holder.getView(R.id.tv_to_save);
                btnToSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the storage screen with no extras, so this row's card is not
                        // passed along.
                        ActivityUtils.startNewActivity(context, StorageHolidayRightsActivity.class);
                    }
                });

                break;

            default:
        }

        // Only cases 1 and 2 reach this point, and both assign holder, because getItemViewType
        // returns nothing but 0, 1 or 2.
        return null == holder ? null : holder.getConvertView();
    }

    /**
     * Builds a short hosting label with its numbers. "separateDecentr" with total "4" gives "分权
     * 1/4", "separateTime" with a non-empty rate gives "分时 " plus the rate, and "complete" gives
     * "全套".
     */
    private String getHostingDescription(VacationHouseEntity houseEntity) {
        String type = houseEntity.getHostingType();
        String hostingTimeRate = houseEntity.getTrusteeshipTimeRate();
        String hostingTotal = houseEntity.getHostingTotal();
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(type)) {

            // If the share total or time rate a branch needs is empty, no branch matches and the
            // result is an empty string. The same happens for a null, empty or unknown type.
            if ("separateDecentr".equals(type)
                && !TextUtils.isEmpty(hostingTotal)) {
                sb.append("分权");
                sb.append(" 1/");
                sb.append(hostingTotal);

            } else if ("separateTime".equals(type)
                && !TextUtils.isEmpty(hostingTimeRate)) {

                sb.append("分时");
                sb.append(" ");
                sb.append(hostingTimeRate);

            } else if ("complete".equals(type)) {
                sb.append("全套");
            }
        }

        return sb.toString();
    }
}
