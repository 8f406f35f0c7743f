package com.mellevia.ws.login.model;

import android.os.Bundle;

import com.mellevia.ws.model.mall.OrderInfo;

import java.io.Serializable;

/**
 * Passed as a serializable extra into BindingMobileActivity, which forwards all three fields in
 * its login broadcast.
 */
public class LoginData implements Serializable {
    private OrderInfo orderInfo;
    private Class mClass;
    private Bundle mBundle;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public Class getmClass() {
        return mClass;
    }

    public void setmClass(Class mClass) {
        this.mClass = mClass;
    }

    public Bundle getmBundle() {
        return mBundle;
    }

    public void setmBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }
}
