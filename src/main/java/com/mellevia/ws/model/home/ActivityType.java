package com.mellevia.ws.model.home;

/**
 * Activity sale phase; ordinal() follows the declared order: presale, on sale, ended.
 */
public enum ActivityType {
		EXPECT, //预售
		CONDUCT,//在售
		END//结束
}
