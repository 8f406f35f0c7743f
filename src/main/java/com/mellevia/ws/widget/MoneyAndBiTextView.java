/*
 * Shows an amount as a row of text views: a coin value with its unit and a joining character, then
 * the money symbol, amount, unit and a suffix. setMoneyBiText decides which of them are visible
 * and formats the numbers with NumberUtils.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

public class MoneyAndBiTextView extends BaseLinearLayout {
    @Bind(R.id.tv_bi)
    TextView tv_bi;
    @Bind(R.id.tv_bi_unit)
    TextView tv_bi_unit;
    @Bind(R.id.tv_connect_char)
    TextView tv_connect_char;
    @Bind(R.id.tv_money_symbol)
    TextView tv_money_symbol;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_money_unit)
    TextView tv_money_unit;
    @Bind(R.id.tv_postfix)
    TextView tv_postfix;
    @Bind(R.id.ll_textview)
    LinearLayout ll_textview;

    public MoneyAndBiTextView(Context context) {
        super(context);

    }

    public MoneyAndBiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onCreate() {
        setContentView(R.layout.money_bi_textview);

    }

    public void setMoneyBiText(String bi, String money) {
        // 传入的币值不使用，只按金额显示
        bi = null;
    	// 如果都为空，显示待定
        if(TextUtils.isEmpty(bi) && TextUtils.isEmpty(money)){
    		// With money empty, only tv_bi_unit stays visible, reused to show the pending
    		// placeholder text.
    		tv_bi.setVisibility(GONE);
    		tv_bi_unit.setText("待定");
    		tv_bi_unit.setVisibility(VISIBLE);
    		tv_connect_char.setVisibility(GONE);
    		tv_money_symbol.setVisibility(GONE);
    		tv_money.setVisibility(GONE);
    		tv_money_unit.setVisibility(GONE);
    		tv_postfix.setVisibility(GONE);
    	}else{
	        if(!TextUtils.isEmpty(bi)){
	            tv_bi.setText(NumberUtils.formatNumberString(bi));
	            tv_bi.setVisibility(VISIBLE);
	            tv_bi_unit.setVisibility(VISIBLE);
	            tv_connect_char.setVisibility(VISIBLE);
	        }else{// 如果币值为空，则只显示通用币（人民币）
	            tv_bi.setVisibility(GONE);
	            tv_bi_unit.setVisibility(GONE);
	            tv_connect_char.setVisibility(GONE);
	        }
	
	        // Example: money "1200" shows the symbol, the formatted amount, the unit and the
	        // suffix, with the coin views hidden.
	        if(!TextUtils.isEmpty(money)){
	            tv_money.setText(NumberUtils.formatNumberString(money));
	            tv_money_symbol.setVisibility(VISIBLE);
	            tv_money.setVisibility(VISIBLE);
	            tv_money_unit.setVisibility(VISIBLE);
	            tv_postfix.setVisibility(VISIBLE);
	        }else{// 如果金额为空，则只显示币值
	            tv_connect_char.setVisibility(GONE);
		    tv_money_symbol.setVisibility(GONE);
	            tv_money.setVisibility(GONE);
		    tv_money_unit.setVisibility(GONE);
	        }
    	}
    }
}
