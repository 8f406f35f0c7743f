/*
 * Runs the order confirmation screen for one cottage. It reads the cottage id from the launching
 * intent, fetches the order details over HTTP, and fills the deposit, gift pack, contact and
 * cottage views. The user can then change the quantity, pick a contact, and submit. quantity is
 * re-read from subNumberView's text on each click, and totalDeposit is recomputed as the fetched
 * deposit times quantity. Network callbacks use runOnUiThread before updating views, and canSubmit
 * with submitting keeps a second create-order request from starting while one is pending.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.home.model.ConfirmOrderEntity;
import com.mellevia.ws.home.model.DefultContactEntity;
import com.mellevia.ws.home.model.ResortOrderInfo;
import com.mellevia.ws.home.view.DrawableTextView;
import com.mellevia.ws.mine.util.OrderJsonParser;
import com.mellevia.ws.mine.controller.CashierDeskActivity;
import com.mellevia.ws.mine.controller.ManageContactActivity;
import com.mellevia.ws.mine.model.ManageContact;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * Uses WBaseActivity's onCreateProxy hook and its context field instead of overriding onCreate
 * itself.
 */
public class OrderConfirmActivity extends WBaseActivity {
    @Bind(R.id.iv_reduce)
    ImageView reduce;
    @Bind(R.id.iv_add)
    ImageView add;
    @Bind(R.id.tv_subscribe_number)
    TextView subNumberView;
    @Bind(R.id.et_message)
    EditText messageView;
    @Bind(R.id.cb_invoices)
    CheckBox invoicesView;
    @Bind(R.id.ed_invoice_title)
    EditText invoiceEdit;
    @Bind(R.id.cb_agree_agreement)
    CheckBox agreeAgreementView;
    @Bind(R.id.tv_go_linkman)
    TextView goLinkman;
    @Bind(R.id.ll_linkman_info)
    LinearLayout linkmanInfoView;
    @Bind(R.id.tv_order_total_money)
    TextView totalMoneyView;
    @Bind(R.id.hv_head)
    HeadView headView;
    /**
     * The order of ids matters: index 0 shows the resort name, 1 the cottage name, unit and area
     * line, and 2 the total price.
     */
    @Bind({R.id.tv_cottage_name, R.id.tv_cottage_unit_info, R.id.tv_cottage_total_price})
    List<TextView> cottageViews;
    @Bind(R.id.sriv_cottage_image) SelectableRoundedImageView cottageImageView;
    @Bind(R.id.tv_deposit_total) TextView textViewDepositTotal;
    @Bind(R.id.ll_house_type_detail_deposit_info) LinearLayout linearLayoutDepositInfo;
    @Bind(R.id.tv_total_number) TextView totalNumberView;
    @Bind(R.id.tv_order_total) TextView orderTotalView;
    @Bind(R.id.tv_deposit) TextView textViewDeposit;
    /**
     * Up to three gift pack lines; showOrderInfo shows or hides them by index.
     */
    @Bind({R.id.tv_deposit_discount, R.id.tv_deposit_fund, R.id.tv_deposit_integral})
    List<DrawableTextView> textViews;
    @Bind({R.id.tv_linkman_name, R.id.tv_linkman_mobile, R.id.tv_linkman_email, R.id.tv_linkman_address})
    List<TextView> linkmanTextViews;
    @Bind(R.id.tv_invoice_title)LinearLayout invoiceTitleView;
    /**
     * Contact sent with the order. It starts as the contact returned by the confirm-order request
     * and is overwritten by a contact picked in ManageContactActivity.
     */
    DefultContactEntity defaultContact;
    ConfirmOrderEntity confirmOrder;
    /**
     * Mirrors the number shown in subNumberView. It is refreshed from that text in showOrderInfo
     * and at the start of every onClick.
     */
    int quantity;
    private String cottageId;
    /**
     * Per-unit deposit times quantity, recomputed whenever quantity changes and the order data is
     * loaded.
     */
    private float totalDeposit;
    AuthHttpRequest requestManager;
    private PromptDialog dialog;
    /**
     * canSubmit blocks a second submit until the create request answers. submitting marks a
     * request in flight, so onResume does not re-enable submitting while it is pending.
     */
    private boolean canSubmit = true;
    private boolean submitting;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The request manager must exist before loadConfirmOrder, which uses it.
        requestManager = new AuthHttpRequest(context);
        setContentView(R.layout.order_confirm_activity);
        // initViews reads cottageId from the intent extras, so it must run before the null check
        // below.
        initViews();
        // The loading dialog is dismissed only by the success or failure callback of
        // loadConfirmOrder.
        LoadingDialog2.showDefault(context);
        if(cottageId!=null){
           loadConfirmOrder();
        }
    }

    private void  initViews(){
        messageView.addTextChangedListener(messageWatcher);
        // Checking the invoice box shows the invoice title row. Unchecking sets it to GONE so it
        // takes no space.
        invoicesView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    invoiceTitleView.setVisibility(View.VISIBLE);
                }else{
                    invoiceTitleView.setVisibility(View.GONE);
                }
            }
        });
        // The header's left button asks for confirmation before leaving the unfinished
        // subscription. Only the OK listener set here finishes the activity.
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog=PromptDialog.create(context,"提醒","您还没有成功认购，是否离开该页面？");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.setCancelText("继续认购");
                dialog.setOkText("离开");
                dialog.show();
            }
        });

        // The extras may be absent. cottageId then stays null and onCreateProxy starts no load.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            cottageId=bundle.getString("IKEY_HOUSE_COTTAGE_ID");
        }
    }


    /**
     * 获取确认订单的信息
     */
    private void loadConfirmOrder(){
        // GETs the confirm-order data for this cottage. The JSON response is parsed into
        // ConfirmOrderEntity, and the contact is taken from it before the views are filled on the
        // UI thread.
        requestManager.performRequest(com.core.common.request.Method.GET,WeshareApiUrls.getConfirmOrderUrl(cottageId), new RequestListener2() {
            @Override
            public void onSuccess(int state, String jsonString) {
                LoadingDialog2.dismissDialog(context);
                confirmOrder= GsonUtils.fromJson(jsonString,ConfirmOrderEntity.class);
                defaultContact=confirmOrder.getDefultContact();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOrderInfo();
                    }
                });
            }
            @Override
            public void onFailure(int state, String jsonData, ErrorInfo error) {
                // On failure only the loading dialog closes, and the views keep their layout
                // defaults.
                LoadingDialog2.dismissDialog(context);
            }
        });
    }

    /**
     * 展示数据
     */
    private void showOrderInfo(){
        if(confirmOrder!=null){
            //       定金
            if(confirmOrder.getDeposit()!=0){
                textViewDeposit.setText(getString(R.string.house_type_detail_RMB)+confirmOrder.getDeposit());
            }else{
                textViewDeposit.setText("价格待定");
            }

            // A null or empty gift pack amount hides the whole deposit info block. An amount of
            // "0" hides only the total line and still processes the gift pack list.
            if(!TextUtils.isEmpty(confirmOrder.getGiftPackAmnt())){
                //            礼包金额
                String giftPackDesc=confirmOrder.getGiftPackAmnt();
                if("0".equals(giftPackDesc)){
                    textViewDepositTotal.setVisibility(View.GONE);
                }else {
                    String strDepositTotal= String.format(getString(R.string.house_type_detail_deposit_one),giftPackDesc);
                    SpannableStringBuilder builder = new SpannableStringBuilder(strDepositTotal);
                    StyleSpan styleSpan=new StyleSpan(Typeface.BOLD);
                    ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.BLACK);
                    // The color and bold spans start at the first ￥ in the formatted text and
                    // cover the sign plus the amount, length + 1. For example, with amount "2000"
                    // and ￥ at index 5, both spans cover 5 to 10, which is "￥2000". This relies on
                    // the amount directly following ￥ in the format string.
                    int colorStart=strDepositTotal.indexOf("￥");
                    builder.setSpan(foregroundColorSpan, colorStart, colorStart +giftPackDesc.length()+1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int boldStart=strDepositTotal.indexOf("￥");
                    builder.setSpan(styleSpan, boldStart, boldStart+giftPackDesc.length()+1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textViewDepositTotal.setText(builder);
                }
                List<String> giftPacks=confirmOrder.getGiftPacks();
                // With no gift packs, all three lines are hidden. Otherwise each non-empty entry i
                // is shown in textViews slot i, and empty entries leave their slot unchanged.
                if(giftPacks==null||giftPacks.isEmpty()){
                    //        隐藏三个子红线
                    for(TextView subTv:textViews){
                        subTv.setVisibility(View.GONE);
                    }
                }else{
                    for(int i=0;i<giftPacks.size();i++){
                        if(!TextUtils.isEmpty(giftPacks.get(i))){
                            textViews.get(i).setVisibility(View.VISIBLE);
                            textViews.get(i).setText(giftPacks.get(i));
                        }
                    }
                }
            }else{
                linearLayoutDepositInfo.setVisibility(View.GONE);
            }

            // A fetched contact fills the four info rows and hides the go-to-contact prompt.
            // onClick later reads goLinkman's visibility to decide whether a contact is still
            // missing.
            if(defaultContact!=null){
                goLinkman.setVisibility(View.GONE);
                linkmanInfoView.setVisibility(View.VISIBLE);
                linkmanTextViews.get(0).setText(DisplayUtils.nullToEmpty(defaultContact.getName()));
                linkmanTextViews.get(1).setText(DisplayUtils.nullToEmpty(defaultContact.getPhone()));
                linkmanTextViews.get(2).setText(DisplayUtils.nullToEmpty(defaultContact.getEmail()));
                linkmanTextViews.get(3).setText(DisplayUtils.nullToEmpty(defaultContact.getAddress()));
            }else{
                goLinkman.setVisibility(View.VISIBLE);
                linkmanInfoView.setVisibility(View.GONE);
            }

            cottageViews.get(0).setText(DisplayUtils.nullToEmpty(confirmOrder.getResort().getName()));
            StringBuffer cottageBuf=new StringBuffer();
            // Builds the unit line: name "A", unit "3F" and area 120.0 give "[A]  3F  120.0㎡". A
            // null name or an area of 0 leaves that part out, and a null unit becomes an empty
            // string.
            String cottageName=confirmOrder.getName()==null?"":"["+confirmOrder.getName()+"]  ";
            String cottageUnit=DisplayUtils.nullToEmpty(confirmOrder.getUnit())+"  ";
            String cottageArea=confirmOrder.getArea()==0.0f?"":confirmOrder.getArea()+"㎡";
            cottageBuf.append(cottageName).append(cottageUnit).append(cottageArea);
            cottageViews.get(1).setText(cottageBuf);
            // The total price is divided by 10000 before formatting, so 1500000 is passed to the
            // format string as 150.0.
            cottageViews.get(2).setText(String.format(getString(R.string.cottage_total_price), confirmOrder.getTotalPrice() /10000.0f));
            ImageLoaderUtils.loadImage(confirmOrder.getResort().getDefaultImage(),cottageImageView,R.drawable.house,true);

            // The starting quantity comes from the number shown in the layout, not from a stored
            // default.
            quantity=Integer.parseInt(subNumberView.getText().toString());
            totalNumberView.setText(String.format(getString(R.string.order_total_number),quantity));

            // For example, a deposit of 5000 and a quantity of 2 give a totalDeposit of 10000, and
            // both total labels show it.
            totalDeposit=confirmOrder.getDeposit()*quantity;
            orderTotalView.setText(String.format(getString(R.string.order_confirm_total),totalDeposit));
            totalMoneyView.setText(String.format(getString(R.string.order_total_money),totalDeposit));
        }

    }

    /**
     * Reached only through the checkout checks in onClick. The contact fields come from
     * defaultContact, which this class sets whenever it hides goLinkman.
     */
    private void submitOrder(){
        ResortOrderInfo order =new ResortOrderInfo();
        order.setName(defaultContact.getName());
        order.setMobile(defaultContact.getPhone());
        order.setEmail(defaultContact.getEmail());
        order.setAddress(defaultContact.getAddress());
        order.setDeposit(confirmOrder.getDeposit());
        order.setCottageId(cottageId);
        order.setQuantity(quantity);
        order.setRemark(messageView.getText().toString());
        // Invoice title text is sent only when the invoice box is checked; otherwise the ticket
        // info is left unset.
        if(invoicesView.isChecked()){
            order.setTicketinfo(invoiceEdit.getText().toString());
        }
        String json = GsonUtils.toJson(order);
        requestManager.performRequest(com.core.common.request.Method.POST, WeshareApiUrls.getCreateOrderUrl(), json, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The order number is parsed from the response and passed to the cashier desk.
                // This activity then finishes, so going back does not return to an already
                // submitted confirmation.
                final String orderNo=OrderJsonParser.parseOrderNo(content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flags are reset before leaving so the pair stays consistent.
                        canSubmit=true;
                        submitting=false;
                        Bundle bundle=new Bundle();
                        bundle.putString("IKEY_PURCHASE_ORDER_ID",orderNo);
                        bundle.putString("IKEY_ORDER_CONFIRM_FLAG","IKEY_ORDER_CONFIRM_TO_CASHIER_DESK");
                        ActivityUtils.startNewActivity(context, CashierDeskActivity.class, bundle);
                        context.finish();
                    }
                });
            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed create only re-enables submitting; this callback shows no
                        // message.
                        canSubmit=true;
                        submitting=false;
                    }
                });
            }
        });
    }
    @OnClick({R.id.tv_subscribe_agreement,R.id.tv_subscription_process,R.id.ll_link_info,R.id.iv_reduce,R.id.iv_add,R.id.tv_cashier_desk})
   void onClick(View v ){
        // The count is re-read from the display on every click, so all branches start from what
        // the user currently sees.
        quantity=Integer.parseInt(subNumberView.getText().toString());
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.iv_reduce://减
                add.setClickable(true);
                // Quantity never drops below 1. At 1 the reduce button is made unclickable and the
                // count is left unchanged; stepping down to 1 also grays the button.
                if(quantity==1){
                    reduce.setClickable(false);
                }else{
                    quantity--;
                    subNumberView.setText(quantity+"");
                    if(quantity==1){
                        reduce.setClickable(false);
                        reduce.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_reduce_gray));
                    }else{
                        reduce.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_reduce_main));
                    }
                }
                add.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_add_main));
                if(confirmOrder!=null){
                    totalDeposit=confirmOrder.getDeposit()*quantity;
                    orderTotalView.setText(String.format(getString(R.string.order_confirm_total),totalDeposit));
                    totalMoneyView.setText(String.format(getString(R.string.order_total_money),totalDeposit));
                }
                break;
            case R.id.iv_add://加
                reduce.setClickable(true);
                quantity++;
                subNumberView.setText(quantity+"");
                // The upper limit is 12. For example, going from 11 to 12 disables and grays add,
                // and the next reduce makes it clickable again.
                if(quantity==12){
                    add.setClickable(false);
                    add.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_add_gray));
                }else{
                    add.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_add_main));
                }
                reduce.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_order_reduce_main));
                if(confirmOrder!=null){
                    totalDeposit=confirmOrder.getDeposit()*quantity;
                    orderTotalView.setText(String.format(getString(R.string.order_confirm_total),totalDeposit));
                    totalMoneyView.setText(String.format(getString(R.string.order_total_money),totalDeposit));
                }
                break;
            case R.id.tv_subscribe_agreement://认购协议
                bundle.putString("param", WeshareApiUrls.getPurchaseAgreementUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购协议");
                ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.tv_subscription_process://认购流程
                bundle.putString("param", WeshareApiUrls.getBuyLinePageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购流程");
                ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.ll_link_info:
                Intent intent=new Intent();
                // The current contact id is passed only when a contact exists, so the contact
                // screen receives the selection in use.
                if(defaultContact!=null)  bundle.putString("IKEY_ORDER_CONTACT_ID",defaultContact.getId());
                bundle.putString("IKEY_MANAGE_CONTACT_FLAG", "IKEY_FROM_ORDER_TO_MANAGE_CONTACT");
                intent.putExtras(bundle);
                intent.setClass(context,ManageContactActivity.class);
                // IKEY_RQ_CONTACT is the request code. onActivityResult checks neither it nor the
                // result code, so any returned contact is applied.
                startActivityForResult(intent, KeyList.IKEY_RQ_CONTACT);
                break;
            case R.id.tv_cashier_desk://去收银台
                // The checks run in order: the agreement box must be checked, then a contact must
                // be present, then an invoice title is required if invoicing is on. The first
                // failing check shows its prompt and nothing is submitted.
                if(!agreeAgreementView.isChecked()){
                    dialog=PromptDialog.create(context,"提醒","请您阅读并勾选《认购协议》，否则无法进行认购",true);
                    dialog.show();
                }else if(goLinkman.getVisibility()==View.VISIBLE){
                    dialog=PromptDialog.create(context,"提醒","请您填写联系人信息，否则无法进行认购",true);
                    dialog.show();
                }else if(invoicesView.isChecked()&&invoiceEdit.getText().toString().isEmpty()){
                    dialog=PromptDialog.create(context,"提醒","请您填写发票抬头，否则无法进行认购",true);
                    dialog.show();
                }else{
                    //                提交订单
                   if(canSubmit){
                       canSubmit=false;
                       submitting=true;
                       submitOrder();
                   }
                }
                break;
        }
        // This runs after every branch, including the navigation branches, so the count label
        // always matches quantity.
        totalNumberView.setText(String.format(getString(R.string.order_total_number),quantity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or no contact object are ignored, so cancelling the contact screen
        // leaves the current contact in place.
        if(data==null) return;
        ManageContact contact=(ManageContact) data.getSerializableExtra("IKEY_CONTACT_OBJECT");

        if(contact==null) return;
        // Creates an entity when the fetch returned no contact, so submitOrder has one to read.
        if(defaultContact==null){
            defaultContact=new DefultContactEntity();
        }
        goLinkman.setVisibility(View.GONE);
        linkmanInfoView.setVisibility(View.VISIBLE);

        linkmanTextViews.get(0).setText(contact.getName());
        linkmanTextViews.get(1).setText(contact.getPhone());
        linkmanTextViews.get(2).setText(contact.getEmail());
        linkmanTextViews.get(3).setText(contact.getAddress());

        // The id is copied along with the fields, so the next trip to the contact screen passes it
        // back.
        defaultContact.setName(contact.getName());
        defaultContact.setPhone(contact.getPhone());
        defaultContact.setEmail(contact.getEmail());
        defaultContact.setAddress(contact.getAddress());
        defaultContact.setId(contact.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard from the message field when the page leaves the foreground.
        KeyboardUtils.hideSoftInput(messageView,context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Submitting is re-enabled when the page comes back to the foreground, unless a
        // create-order request is still pending.
        if(!submitting){
            canSubmit=true;
        }
    }

    TextWatcher messageWatcher=new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Caps the message at 30 characters. Pasting 35 characters deletes positions 30 to 35,
            // leaving the first 30. The delete triggers this watcher again, but the length is then
            // 30, so nothing more is removed.
            int max=30;
            if(messageView.getText().toString().length()>max){
                s.delete(max, messageView.getText().toString().length());
            }
        }
    };
}
