/*
 * Turns exchange-record entities into order rows. The order-type string picks the label, icon,
 * date line and quantity wording, and the record status picks the status text and whether the pay
 * button shows. Unit price, paid total and checkout date are then drawn for every row, and the
 * split line is hidden only on the last row. Tapping pay checks the record's payment deadline
 * against the device clock. Before the deadline it copies the payment fields into an OrderDetail,
 * tags it with the order-creation method for the type and opens OrderPayActivity; after the
 * deadline it shows a timeout dialog. setRealPrice styles the money and points totals.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.SpanHelper;
import com.mellevia.ws.mall.controller.OrderPayActivity;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderStatus;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

/**
 * 兑换记录列表适配器
 */
public class ExchangeRecordAdapter extends CommonBaseAdapter<ExchangeRecordEntity> {
    public ExchangeRecordAdapter(Context context, List<ExchangeRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.exchange_record_list_item);

        final ExchangeRecordEntity record = list.get(position);

        ImageView iconView = (ImageView) holder.getView(R.id.iv_exchange_icon);
        TextView typeView = (TextView) holder.getView(R.id.tv_exchange_type);
        TextView numberView = (TextView) holder.getView(R.id.tv_number);
        TextView checkinTimeView = (TextView) holder.getView(R.id.tv_check_in_time);
        // The order type must be non-null, as switching on a null String throws
        // NullPointerException. EXPERIENCED shows a dash-format check-in date with unit 套.
        // ROUTELINE shows a slash-format range from check-in to check-out with unit 人. TICKET
        // shows a slash-format visit date, and GIFT hides the date line.
        switch (record.getOrderType()) {
            case "EXPERIENCED":
                typeView.setText("度假屋体验");
                checkinTimeView.setVisibility(View.VISIBLE);
                checkinTimeView.setText("入住日期：" + DateUtils.toDateDash(record.getCheckingInTime()));
                iconView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_experience));
                numberView.setText("数量：" + record.getQuantity() + "套");
                break;
            case "ROUTELINE": // 旅游线路
                typeView.setText("旅游线路");
                checkinTimeView.setVisibility(View.VISIBLE);
                checkinTimeView.setText("游玩日期：" + DateUtils.toDateSlash(record.getCheckingInTime()) + "-"
                        + DateUtils.toDateSlash(record.getCheckOutTime()));
                iconView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_tour));
                numberView.setText("数量：" + record.getQuantity() + "人");

                break;
            case "TICKET":  // 门票
                typeView.setText("景点门票");
                checkinTimeView.setVisibility(View.VISIBLE);
                checkinTimeView.setText("游玩日期：" + DateUtils.toDateSlash(record.getVisitTime()));
                // A missing or empty product ticket type falls back to "成人票", so with quantity 2
                // the line reads "数量：成人票×2".
                if (!"".equals(record.getProductTicketType()) && record.getProductTicketType() != null) {
                    numberView.setText("数量：" + record.getProductTicketType() + "×" + record.getQuantity());
                } else {
                    numberView.setText("数量：" + "成人票" + "×" + record.getQuantity());
                }
                iconView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_ticket));
                break;
            case "GIFT":  // 超值礼品
                typeView.setText("超值礼品");
                checkinTimeView.setVisibility(View.GONE);
                numberView.setText("数量：" + record.getQuantity());
                iconView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_gift));
                break;
        }

        TextView statusView = (TextView) holder.getView(R.id.tv_exchange_status);

        // procureDispose is shown as "待确认" instead of its own value; a null status shows an empty
        // label.
        if (record.getStatus() == OrderStatus.procureDispose) {
            statusView.setText("待确认");
        } else {
            statusView.setText(record.getStatus() == null ? "" : record.getStatus().getValue());
        }

        // 商品名称
        TextView tvCommodityName = (TextView) holder.getView(R.id.tv_commodity_name);
        tvCommodityName.setText(StringUtils.getValue(record.getProductName()));

        // 单价
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        StringBuffer price = new StringBuffer();
        price.append("单价：");
        // Each part appears only when positive, and the plus sign only when both do. Money 10 and
        // points 200 give "单价：" + formatted 10 + "元 + " + formatted 200 + "积分". Both zero leave
        // just "单价：".
        if (record.getProductMoney() > 0) {
            price.append(NumberUtils.formatDouble(record.getProductMoney()) + "元");
        }
        if (record.getProductIntegral() > 0) {
            if (record.getProductMoney() > 0) {
                price.append(" + ");
            }
            price.append(NumberUtils.formatDouble(record.getProductIntegral()) + "积分");
        }
        tvPrice.setText(price);

        // 离店日期
        TextView tvCheckOutTime = (TextView) holder.getView(R.id.tv_check_out_time);
        // Only house experiences show a separate checkout date; route lines already show their
        // range in the date line above.
        if ("EXPERIENCED".equals(record.getOrderType())) {
            tvCheckOutTime.setVisibility(View.VISIBLE);
            tvCheckOutTime.setText("离店日期：" + DateUtils.toDateDash(record.getCheckOutTime()));
        } else {
            tvCheckOutTime.setVisibility(View.GONE);
        }

        // 实付金额
        TextView tvRealPrice = (TextView) holder.getView(R.id.tv_real_price);

        // Totals are unit values times quantity before formatting, e.g. unit money 50 and 3 items
        // give 150.
        double integral = record.getProductIntegral() * record.getQuantity();
        double money = record.getProductMoney() * record.getQuantity();

        setRealPrice(tvRealPrice, "" + NumberUtils.formatDouble(integral), "" + NumberUtils.formatDouble(money));

        // 立即支付
        TextView tvPay = (TextView) holder.getView(R.id.tv_pay);
        // The listener is attached to every row, but the button is visible only for waitPay
        // status, which is set further down.
        tvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The deadline string is converted to epoch milliseconds and compared with the
                // current device time, so the check depends on the device clock.
                long payWaitingTime = DateUtils.parseTimeMillis(record.getPayWaitingTime());

                if (System.currentTimeMillis() > payWaitingTime) {
                    PromptDialog.create(context, "订单超时", "该兑换不满足支付条件，请刷新查看最新状态", true).show();
                } else {
                    Bundle bundle = new Bundle();
                    // Copies only what the pay screen needs from the record: coupon count, last
                    // payment id, transaction number, pay price, integral, deadline, product id
                    // and name, coupon money, unit money and quantity. Numeric fields become
                    // strings by concatenation with "".
                    OrderDetail detail = new OrderDetail();
                    OrderDetail.ResultsEntity resultsEntity = new OrderDetail.ResultsEntity();
                    resultsEntity.setCouponCount(record.getCouponCount());
                    resultsEntity.setLastPaymentId(record.getLastPaymentId());
                    resultsEntity.setTransactionNo(record.getTransactionNo());
                    resultsEntity.setPayPrice("" + record.getPayPrice());
                    resultsEntity.setIntegral("" + record.getIntegral());
                    resultsEntity.setPayWaitingTime(record.getPayWaitingTime());
                    OrderDetail.ResultsEntity.ProductEntity product = new OrderDetail.ResultsEntity.ProductEntity();
                    product.setProductName(record.getProductName());
                    product.setProductId(record.getProductId());
                    resultsEntity.setProduct(product);
                    resultsEntity.setCouponMoney("" + record.getCouponMoney());
                    resultsEntity.setProductMoney(record.getProductMoney());
                    resultsEntity.setQuantity(record.getQuantity());

                    detail.setResults(resultsEntity);

                    // The coupon number and amount come from the nested product only when it is
                    // present.
                    if (record.getProduct() != null) {
                        detail.setCouponNumber("" + record.getProduct().getCouponNum());
                        product.setCouponAmount(record.getProduct().getCouponAmount());
                    }
                    resultsEntity.setDiscountPrice(record.getDiscountPrice());
                    // Tags the detail with the order-creation method name that matches the record
                    // type. The detail is sent to OrderPayActivity under the "IKEY_ORDER_INFO"
                    // key, with setOtherPay(true).
                    switch (record.getOrderType()) {
                        case "EXPERIENCED":
                            detail.setType("payment.createOrderForExperienced");
                            break;
                        case "ROUTELINE": // 旅游线路
                            detail.setType("payment.createOrderForRoute");
                            break;
                        case "TICKET":  // 门票
                            detail.setType("payment.createOrderForTicket");
                            break;
                        case "GIFT":  // 超值礼品
                            detail.setType("payment.createOrderForGift");
                            break;
                    }
                    detail.setOtherPay(true);
                    bundle.putSerializable("IKEY_ORDER_INFO", detail);
                    ActivityUtils.startNewActivity(context, OrderPayActivity.class, bundle);
                }
            }
        });

        // 状态为待支付时
        if (record.getStatus() == OrderStatus.waitPay) {
            tvPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
        }

        View splitLine = holder.getView(R.id.v_split_line);
        // 最后一个位置 隐藏分隔线
        if (position == list.size() - 1) {
            splitLine.setVisibility(View.GONE);
        } else { // 显示分隔线
            splitLine.setVisibility(View.VISIBLE);
        }
        return holder.getConvertView();
    }

    /**
     * 设置实付款
     */
    private void setRealPrice(TextView textView, String integral, String money) {
        // Clears the text first so appended spans don't pile up across recycled binds.
        textView.setText(null);

        // A part is left out only when its formatted text is exactly "0". The money part is
        // written first, and " + " separates the parts only when both remain, so zero money and
        // zero points leave the view empty.
        if (!"0".equals(money)) {
            textView.append(SpanHelper.textAppearanceSpan(textView.getContext(), money, 0, money.length(), R.style.ExchangePayStyle));
            textView.append(" 元");
        }
        if (!"0".equals(integral)) {
            if (!"0".equals(money)) {
                textView.append(" + ");
            }
            textView.append(SpanHelper.textAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.ExchangePayStyle));
            textView.append(" 积分");
        }
    }
}
