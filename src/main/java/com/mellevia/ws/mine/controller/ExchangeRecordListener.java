package com.mellevia.ws.mine.controller;

import com.mellevia.ws.model.mall.ExchangeRecordEntity;

/**
 * 兑换记录列表接口
 */
public interface ExchangeRecordListener {

    /**
     * 领取兑换
     * 
     * @param position 列表项位置
     * @param entity 记录 Entity
     */
    void onRecordExchange(int position, ExchangeRecordEntity entity);

    /**
     * 取消兑换
     * 
     * @param position 列表项位置
     * @param entity 记录 Entity
     */
    void onRecordCancel(int position, ExchangeRecordEntity entity);
}
