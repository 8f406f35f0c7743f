package com.mellevia.ws.model.schedule;

/**
 * 详情对话框类型
 *
 */
public enum DetailDialogType {
    /**
     * Ordinals follow declaration order, so reordering shifts every later constant.
     */
    SHOW_TOUR,//显示行程
    SHOW_INSTRUCTION,//款项说明
    SHOW_DETAIL//产品细节
}
