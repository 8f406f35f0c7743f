/*
 * Binds each holiday exchange record to one list row. The row shows a title built from origin and
 * product names, a status label, the stay dates with a night and set count, an order total and an
 * action button. Which total is shown and which button appears depend on which money fields are
 * positive and on whether the status is waiting for payment. The button's click handler captures
 * the row's record and product. It either opens the payment screen with a filled order or opens
 * the schedule detail screen for the product's room kind.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.mall.utils.TextViewStyleUtil;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.schedule.controller.HolidayOrderPayActivity;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.tool.DateFormat;
import com.mellevia.ws.tool.FormatData;
import com.mellevia.ws.utils.StringUtils;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class HolidayOrderAdapter extends CommonBaseAdapter<ExchangeRecordEntity> {
    public HolidayOrderAdapter(Context context, List<ExchangeRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through ViewHolder, so every view below is set on each branch of its
        // check; otherwise a reused row would keep text from an earlier record.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.holiday_order_list_item);
        final ExchangeRecordEntity recordEntity = list.get(position);
        final ExchangeRecordEntity.ProductEntity productEntity = recordEntity.getProduct();

        final TextView tvCottageName = (TextView) holder.getView(R.id.tv_home_name);
        StringBuffer stringBuffer = new StringBuffer();

        // When present, the origin is wrapped in brackets and placed before the project and room
        // names with no separators, e.g. origin A, project P and room R give "[A]PR".
        if (!TextUtils.isEmpty(recordEntity.getOrigin())) {
            stringBuffer.append("[" + recordEntity.getOrigin() + "]");
        }
        if (productEntity != null) {
            stringBuffer.append(StringUtils.getValue(productEntity.getProjectName()));
            stringBuffer.append(StringUtils.getValue(productEntity.getHotailRoomName()));
        }
        tvCottageName.setText(stringBuffer);

        TextView tvStatus = (TextView) holder.getView(R.id.tv_order_status);
        // Refunded and cancelled orders share one cancelled label; any other non-null status shows
        // its own value, and a null status clears the text.
        if (recordEntity.getStatus() == OrderStatus.alreadyRefund || recordEntity.getStatus() == OrderStatus.orderCancel) {
            tvStatus.setText("已取消");
        } else {
            tvStatus.setText(recordEntity.getStatus() == null ? "" : recordEntity.getStatus().getValue());
        }

        TextView tvProductName = (TextView) holder.getView(R.id.tv_home_type);
        if (productEntity != null) {
            tvProductName.setText(StringUtils.getValue(productEntity.getProductName()));
        } else {
            tvProductName.setText("");
        }

        TextView tvRestTime = (TextView) holder.getView(R.id.tv_time);
        StringBuffer sbDate = new StringBuffer();
        //入住时间
        if (!TextUtils.isEmpty(recordEntity.getCheckingInTime())) {
            sbDate.append(DateFormat.toMonthOfDay(recordEntity.getCheckingInTime()));
        }
        //退房时间
        if (!TextUtils.isEmpty(recordEntity.getCheckOutTime())) {
            // The separator is added only after a written check-in date, so a lone check-out date
            // has no leading separator.
            if (!TextUtils.isEmpty(recordEntity.getCheckingInTime())) {
                sbDate.append("至");
            }
            sbDate.append(DateFormat.toMonthOfDay(recordEntity.getCheckOutTime()));
        }
        tvRestTime.setText(sbDate);

        TextView tvDayNum = (TextView) holder.getView(R.id.tv_number);
        StringBuffer sbDayNum = new StringBuffer();

        //晚数
        if (!TextUtils.isEmpty(recordEntity.getCheckingInTime()) && !TextUtils.isEmpty(recordEntity.getCheckOutTime())) {
            // The night count needs both dates; each is parsed to milliseconds and handed to
            // DateUtils.nightsBetween.
            long checkInMillis = DateFormat.strToLong(recordEntity.getCheckingInTime());//入住时间（毫秒）
            long checkOutMillis = DateFormat.strToLong(recordEntity.getCheckOutTime());//退房时间（毫秒）
            //计算出两个日期的差晚夜
            int days = DateUtils.nightsBetween(checkInMillis, checkOutMillis);
            sbDayNum.append(days+"晚");
        }
        //套数
        if (recordEntity.getQuantity() != 0) {
            if (!TextUtils.isEmpty(recordEntity.getCheckingInTime()) && !TextUtils.isEmpty(recordEntity.getCheckOutTime())) {
                sbDayNum.append("/");
            }
            sbDayNum.append(recordEntity.getQuantity() + "套");
        }

        tvDayNum.setText(sbDayNum);

        TextView tvOrderMoney = (TextView) holder.getView(R.id.tv_order_money);
        // Order-level amounts come first, and a positive platform amount wins even when the pay
        // amount is also positive. When neither is positive, the total is derived from unit price
        // times quantity. For example, a product platform money of 150 with quantity 2 shows 300
        // with the 换游币 unit. Otherwise product money times quantity is shown in yuan, so a zero
        // quantity shows 0.
        if (recordEntity.getPayMoney() > 0 || recordEntity.getPlatformMoney() > 0) {
            if (recordEntity.getPlatformMoney() > 0) {
                String price = "订单总额：" + FormatData.format(recordEntity.getPlatformMoney()) + " 换游币";
                TextViewStyleUtil.setPriceTextViewStyle(context, tvOrderMoney, price, "：", "换游币", R.color.color_price, 19);
            }else{
                String price = "订单总额：\uffe5" + FormatData.format(recordEntity.getPayMoney()) + " 元";
                TextViewStyleUtil.setPriceTextViewStyle(context, tvOrderMoney, price, "：", "元", R.color.color_price, 19);
            }
        } else {
            if (recordEntity.getProductPlatformMoney() > 0) {
                double platformMoney = recordEntity.getProductPlatformMoney() * recordEntity.getQuantity();
                String price = "订单总额：" + FormatData.format(platformMoney) + " 换游币";
                TextViewStyleUtil.setPriceTextViewStyle(context, tvOrderMoney, price, "：", "换游币", R.color.color_price, 19);
            } else {
                double price = recordEntity.getProductMoney() * recordEntity.getQuantity();
                String formatStr = "订单总额：\uffe5" + FormatData.format(price) + " 元";
                TextViewStyleUtil.setPriceTextViewStyle(context, tvOrderMoney, formatStr, "：", "元", R.color.color_price, 19);
            }
        }
        TextView tvPay = (TextView) holder.getView(R.id.tv_pay);

        // Only orders waiting for payment get the filled orange pay button; every other status,
        // cancelled included, offers booking again.
        if (recordEntity.getStatus() == OrderStatus.waitPay) {
            tvPay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
            tvPay.setText("去支付");
            tvPay.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvPay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_white_b_orange_bg));
            tvPay.setText( "再次预订");
            tvPay.setTextColor(context.getResources().getColor(R.color.main));
        }
        tvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (recordEntity.getStatus() == OrderStatus.waitPay) {
                    //未支付超时时间
                    long mWaitTime = DateFormat.strToLong(recordEntity.getPayWaitingTime());
                    if (System.currentTimeMillis() > mWaitTime) {
                        PromptDialog.create(context, "订单超时", "该兑换不满足支付条件，请刷新查看最新状态", true).show();
                    } else {
                        MyOrder order = new MyOrder();
                        order.setTransactionNo(recordEntity.getTransactionNo());
                        // The title is copied from the row's name view, so the payment screen gets
                        // the same bracketed origin and names.
                        order.setTitle(tvCottageName.getText().toString());
                        if (productEntity != null) {
                            order.setChildTitle(productEntity.getProductName());
                        }
                        // Both sums are recomputed from unit prices times quantity and stored as
                        // strings, not taken from the order-level amounts shown in the row.
                        order.setSumPrice("" + recordEntity.getProductMoney() * recordEntity.getQuantity());
                        order.setSumTourAmount("" + recordEntity.getProductPlatformMoney() * recordEntity.getQuantity());//游币
                        order.setPayWaitingTime(recordEntity.getPayWaitingTime());

                        bundle.putSerializable("IKEY_ORDER_INFO", order);
                        ActivityUtils.startNewActivity(context, HolidayOrderPayActivity.class, bundle);
                    }

                } else {
                    if (productEntity != null) {
                        // Without a product the detail screen is opened with a bundle that has no
                        // param key.
                        bundle.putString("param", productEntity.getHotailRoomKindId());
                    }
                    ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class, bundle);
                }
            }
        });

        return holder.getConvertView();
    }
}
