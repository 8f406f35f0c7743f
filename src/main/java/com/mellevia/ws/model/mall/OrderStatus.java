/*
 * Lists the order states; each constant carries a fixed Chinese label that getValue returns, and
 * ordinal values follow declaration order.
 */
package com.mellevia.ws.model.mall;

public enum  OrderStatus {
    waitVerify("待确认"),
    waitPay("待付款"),
    waitShipments("待发货"),
    procureDispose("采购中"),
    scheduleSuccess("预订成功"),
    alreadyShipments("已发货"),
    alreadySuccess("已成交"),
    orderCancel("订单取消"),
    alreadyRefund("已退款"),
    notFulfil("未履行"),
    booking("预订中");
    String content;

    OrderStatus(String content) {
        this.content = content;
    }

    public String getValue() {
        return content;
    }
}
