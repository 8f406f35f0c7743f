package com.mellevia.ws.home.model;

/**
 * 出售类型
 */
public enum SaleType {

	// 整租
	TOTLE,

	// 分租
	DECENTRALIZED,

	// 时分租
	TIMEBRANCH;
}
