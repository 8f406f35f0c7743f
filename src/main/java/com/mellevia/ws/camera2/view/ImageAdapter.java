package com.mellevia.ws.camera2.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.camera2.lib.CameraHelper;
import com.mellevia.ws.camera2.lib.bean.ImageItem;
import com.mellevia.ws.camera2.lib.bean.SelectImage;

import java.util.List;

/**
 * 图片网格：第 0 格是拍照入口，其余格显示本地图片和选择框。选择状态存在 CameraHelper 中。
 */
public class ImageAdapter extends CommonBaseAdapter<ImageItem> {

    private AdapterView.OnItemClickListener onItemClickListener;
    private OnSelectListener onSelectListener;

    public ImageAdapter(Context context, List<ImageItem> list) {
        super(context, list);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_camera_image);
        ImageView ivImage = holder.getView(R.id.iv_image);
        View tvTakePhoto = holder.getView(R.id.tv_take_photo);
        final CheckBox cbCheck = holder.getView(R.id.image_check);
        final ImageItem item = list.get(position);
        final CameraHelper cameraHelper = CameraHelper.getInstance();

        if (position == 0) {
            tvTakePhoto.setVisibility(View.VISIBLE);
            cbCheck.setVisibility(View.GONE);
            ivImage.setImageDrawable(null);
        } else {
            tvTakePhoto.setVisibility(View.GONE);
            cbCheck.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage("file://" + item.path, ivImage, R.mipmap.house);
            cbCheck.setChecked(cameraHelper.getSelectedItems().contains(item));
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = cbCheck.isChecked();
                    int selectLimit = cameraHelper.getSelectLimit();
                    if (checked && cameraHelper.getSelectedCount() >= selectLimit) {
                        ToastUtils.show(context, context.getString(R.string.select_limit, selectLimit + ""));
                        cbCheck.setChecked(false);
                        return;
                    }
                    // Reports the state before this click, which Cancel puts back.
                    if (onSelectListener != null) {
                        onSelectListener.onSelectChanged(new SelectImage(position, item, !checked));
                    }
                    cameraHelper.select(position, item, checked);
                }
            });
        }

        final View convert = holder.getConvertView();
        convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, convert, position, getItemId(position));
                }
            }
        });
        return convert;
    }

    public interface OnSelectListener {
        void onSelectChanged(SelectImage selectImage);
    }
}
