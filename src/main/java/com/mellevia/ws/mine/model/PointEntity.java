/*
 * Splits points entries into an income list and an outlay list of PointDetailEntity, each stored
 * and returned by reference. The fields are package-private, so code in this package can also set
 * them directly.
 */
package com.mellevia.ws.mine.model;

import java.util.List;

public class PointEntity {
    List<PointDetailEntity> incomeDetails;
    List<PointDetailEntity> outlayDetails;

    public List<PointDetailEntity> getIncomeDetails() {
        return incomeDetails;
    }

    public void setIncomeDetails(List<PointDetailEntity> incomeDetails) {
        this.incomeDetails = incomeDetails;
    }

    public List<PointDetailEntity> getOutlayDetails() {
        return outlayDetails;
    }

    public void setOutlayDetails(List<PointDetailEntity> outlayDetails) {
        this.outlayDetails = outlayDetails;
    }
}
