package com.mellevia.ws.camera2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.camera2.lib.bean.ImageFolder;

import java.util.List;

/**
 * 图片文件夹列表，显示在锚点控件下方的弹窗中：封面、名称和图片数。
 */
public class FolderAdapter extends CommonBaseAdapter<ImageFolder> {

    private PopupWindow popupWindow;
    private ListView listView;

    public FolderAdapter(Context context, List<ImageFolder> list) {
        super(context, list);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_image_folder, null);
        listView = (ListView) contentView.findViewById(R.id.lv_folder);
        listView.setAdapter(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_image_folder);
        ImageFolder folder = list.get(position);
        ImageView ivCover = holder.getView(R.id.iv_folder_cover);
        if (folder.cover != null) {
            ImageLoaderUtils.loadImage("file://" + folder.cover.path, ivCover, R.mipmap.house);
        } else {
            ivCover.setImageResource(R.mipmap.house);
        }
        holder.setTextForTextView(R.id.tv_folder_name, folder.name);
        holder.setTextForTextView(R.id.tv_folder_count, (folder.images == null ? 0 : folder.images.size()) + "张");
        return holder.getConvertView();
    }
}
