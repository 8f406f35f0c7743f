package com.mellevia.ws.model.mall;

/**
 * 产品状态
 */
public enum  ProdStatus {
    //上线
    ONLINE,
    //下线
    DOWN ;
}
