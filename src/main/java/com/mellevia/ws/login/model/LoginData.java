/*
 * Carries an order, a class reference and a Bundle as one Serializable value. The Bundle field is
 * transient, so custom writeObject and readObject handle it: after the default fields, the Bundle
 * goes out as the byte array of a Parcel. Reading rebuilds it from those bytes in the same
 * position in the stream.
 */
package com.mellevia.ws.login.model;

import android.os.Bundle;
import android.os.Parcel;

import com.mellevia.ws.model.mall.OrderInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Passed as a serializable extra into BindingMobileActivity, which forwards all three fields in
 * its login broadcast. Bundle is not Serializable, so the bundle is written as its Parcel bytes.
 */
public class LoginData implements Serializable {
    private OrderInfo orderInfo;
    /**
     * A Class is serialized by its name, so the class must be loadable again when the object is
     * read back.
     */
    private Class mClass;
    /**
     * Marked transient so that defaultWriteObject skips it and only the Parcel bytes carry it.
     */
    private transient Bundle mBundle;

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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(mBundle);
        // marshall produces the Parcel's bytes, which are written straight after the default
        // fields. readObject reads them back at that same point.
        out.writeObject(parcel.marshall());
        // The Parcel is returned to the pool once its bytes are taken and is not used afterwards.
        parcel.recycle();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the data position at the end, so it is reset to 0 before the bundle is
        // read.
        parcel.setDataPosition(0);
        // LoginData's class loader is passed so that app classes stored in the bundle can be
        // resolved.
        mBundle = parcel.readBundle(LoginData.class.getClassLoader());
        parcel.recycle();
    }
}
