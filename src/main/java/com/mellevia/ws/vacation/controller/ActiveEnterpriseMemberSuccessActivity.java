/*
 * Shows the result screen after an enterprise activation, reusing the generic success layout with
 * its own title and one button hidden. The header's left button opens MainActivity with param "4".
 * The detail text ends with the support phone number from preferences, and that number is made a
 * tappable link that dials it.
 */
package com.mellevia.ws.vacation.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.core.common.utils.SystemUtils;
import com.mellevia.ws.MainActivity;

public class ActiveEnterpriseMemberSuccessActivity extends SuccessActivity {
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        hvHead.setTitle("激活企业用户");
        hvHead.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // MainActivity receives the value as the string "4", not as an int.
                bundle.putString("param", String.valueOf(4));
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
            }
        });
        tvTitle1.setText("恭喜您，激活成功");
        btnOne.setVisibility(View.GONE);
        // If this preference is empty, the text ends with an empty number and the link has nothing
        // to cover.
        String call = mPreferences.getPrefString("PKEY_CALL");
        // The number is appended last, so a link that runs to the end of the string covers just
        // the number.
        linkPhoneNumber("敬请期待您的换游币到达您的账户，" + "\n" + "详情和咨询我享客服，电话：" + call, call);
    }
    private void linkPhoneNumber(final String content, final String phoneNumber) {
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                SystemUtils.goToCall(context, phoneNumber);
            }
            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setColor(Color.parseColor("#00c7d4"));
            }
        };
        // The link starts right after the first full-width colon, for example at "123" in
        // "…电话：123"; with no colon indexOf gives -1, start becomes 0, and the whole text turns
        // into a link.
        int start = content.indexOf("：") + 1;
        int end = content.length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored block that would otherwise flash when the link
        // is pressed.
        tvDetail.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvDetail.setText(spannableString);

    }
}
