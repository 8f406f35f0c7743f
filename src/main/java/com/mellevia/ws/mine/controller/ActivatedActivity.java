/*
 * Shows the user's activated cards in a list. onCreateProxy sets the layout and header action,
 * then loadCards fetches the card data and flattens three kinds of server records into one cards
 * list for populateList. populateList swaps the no-result view for the list, and its adapter picks
 * each row's background and text from the entry's type. Row taps and the bound buttons open other
 * screens or dialogs, mostly passing a param of "1". The cards field is shared by loadCards, the
 * adapter and the row click listener, and each successful load replaces it.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.mine.Activated;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;
import com.mellevia.ws.vacation.rights.HolidayRightsHelper;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class ActivatedActivity extends WBaseActivity {

    @Bind(R.id.head)
    HeadView head;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @Bind(R.id.ll_help)
    LinearLayout ll_help;

    /**
     * Merged entries in display order: benefit cards as type 1, project entries as type 2, the
     * server's debit cards, then one blank entry kept last as the add-card row. It is null until
     * the first successful load.
     */
    List<Activated.DebitCardListBean> cards;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activated);

        // The header's right image opens the activation guide, the same target as the iv_holiday2
        // button.
        head.setRightImagListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("param", "1");
                ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, bundle);
            }
        });

        loadCards();

    }

    /**
     * Called from the load callback, so all view work is posted to the UI thread, while the early
     * check runs on the caller's thread.
     */
    private void populateList() {
        // only the trailing "add card" placeholder: nothing to show
        if(null==cards || cards.size()==1){
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {

                // Visibility is only switched here, so whatever the layout shows before a load
                // stays in place when a load fails or finds only the blank entry.
                ll_no_result.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                ll_help.setVisibility(View.VISIBLE);
                list.setAdapter(new CommonBaseAdapter<Activated.DebitCardListBean>(context, cards) {
                    // Turns every dash into a dot for display and maps null to an empty string, so
                    // a missing start date never prints as null.
                    public String formatDate(String date) {
                        return date == null ? "" : date.replaceAll("-", ".");
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.item_card);
                        Activated.DebitCardListBean bean = cards.get(position);
                        viewHolder.setTextForTextView(R.id.tv_hotel_name, bean.getHotelName());
                        viewHolder.setTextForTextView(R.id.tv_hotel_address, bean.getHotelAddress());
                        String effectiveStartDateStr = formatDate(bean.getEffectiveStartDate()),
                                effectiveEndDateStr = formatDate(bean.getEffectiveEndDate());
                        // The raw end date, not the formatted one, decides the label: an empty or
                        // null end date shows the fixed no-expiry text instead of a start-end
                        // range.
                        if (TextUtils.isEmpty(bean.getEffectiveEndDate())) {
                            viewHolder.setTextForTextView(R.id.tv_hotel_date, "无限期");
                        } else {
                            viewHolder.setTextForTextView(R.id.tv_hotel_date, "有效期：" + effectiveStartDateStr + "-" + effectiveEndDateStr);
                        }
                        LinearLayout llcard = (LinearLayout) viewHolder.getView(R.id.ll_card);
                        ImageView iv_holiday = (ImageView) viewHolder.getView(R.id.iv_holiday);
                        TextView tvHotelPrice = (TextView) viewHolder.getView(R.id.tv_hotel_price);
                        // Price text starts hidden on every row because recycled row views may
                        // still show it from a type 0 row; only type 0 turns it back on.
                        tvHotelPrice.setVisibility(View.GONE);
                        //添加卡片操作
                        if (position == list.size() - 1) {
                            // The final row shows the add-card image and hides the card body;
                            // every other row does the reverse.
                            iv_holiday.setVisibility(View.VISIBLE);
                            llcard.setVisibility(View.GONE);
                        } else {
                            iv_holiday.setVisibility(View.GONE);
                            llcard.setVisibility(View.VISIBLE);
                            // Type picks the background. Type 0 also shows the card type as price
                            // text, type 2 clears the date line, and type 1 or any unknown value
                            // uses the hotel background.
                            int type = bean.getType();
                            if (type == 0) {
                                llcard.setBackgroundResource(R.mipmap.ic_c_save);
                                tvHotelPrice.setVisibility(View.VISIBLE);
                                viewHolder.setTextForTextView(R.id.tv_hotel_price, bean.getCardType());
                            } else if (type == 1) {
                                llcard.setBackgroundResource(R.mipmap.ic_c_hotel);
                            } else if (type == 2) {
                                llcard.setBackgroundResource(R.mipmap.ic_c_holiday);
                                viewHolder.setTextForTextView(R.id.tv_hotel_date, "");
                            } else {
                                llcard.setBackgroundResource(R.mipmap.ic_c_hotel);
                            }

                        }
                        return viewHolder.getConvertView();
                    }
                });
                // Taps are dispatched by the entry's type first, so a type 1 or 2 entry never
                // reaches the last-position check. The blank entry at the end opens the main
                // screen, like the iv_holiday button.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (cards.get(position).getType() == 1) {
                            String cardNo = cards.get(position).getCardNo();
                            String hotelName = cards.get(position).getHotelName();
                            HolidayRightsHelper.openRightsCardByParams(context, cardNo, hotelName);
                        } else if (cards.get(position).getType() == 2) {
                            HolidayRightsHelper.showBlockTip(context);
                        } else if (cards.size() - 1 == position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("param", "1");
                            ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
                        }
                    }
                });
            }
        });

    }

    @OnClick({R.id.iv_holiday, R.id.iv_holiday2, R.id.ll_what, R.id.ll_record})
    void onClickView(View v) {
        // Routes the four ids bound in the view binder; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_holiday: {
                Bundle bundle = new Bundle();
                bundle.putString("param", "1");
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
                break;
            }
            case R.id.iv_holiday2: {
                Bundle bundle = new Bundle();
                bundle.putString("param", "1");
                ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, bundle);
                break;
            }
            case R.id.ll_what:
                HolidayRightsHelper.showConfigDialog(context, "AppSaveWesharecoin.Rule");
                break;
            case R.id.ll_record:
                ActivityUtils.startNewActivity(context, SaveRecordActivity.class);
                break;
        }
    }

    /**
     * 获取卡列表
     */
    public void loadCards() {
        // Sends a GET for the active-card list. On success the JSON is parsed and rebuilt into
        // cards, while a null parse result leaves the old list and screen untouched. A failure is
        // ignored, so the screen stays as it was.
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getActiveCardListUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                Activated activated = GsonUtils.fromJson(result, Activated.class);
                if (activated != null){
                    // Each success starts a fresh list, so repeated loads never duplicate entries.
                    cards = new ArrayList<>();
                    List<Activated.BenefitCardListBean> benefitCards =  activated.getBenefitCardList();
                    if(benefitCards != null) {
                        for (Activated.BenefitCardListBean benefitCard : benefitCards) {
                            // Benefit cards are copied into the debit-card bean shape with type 1
                            // so one adapter can draw every row; their start and end times become
                            // the row's validity dates.
                            Activated.DebitCardListBean entry = new Activated.DebitCardListBean();
                            entry.setType(1);
                            entry.setHotelName(benefitCard.getHotelName());
                            entry.setHotelAddress(benefitCard.getHotelAddress());
                            entry.setEffectiveStartDate(benefitCard.getEffectiveStarttime());
                            entry.setEffectiveEndDate(benefitCard.getEffectiveEndtime());
                            entry.setCardNo(benefitCard.getCardNo());
                            cards.add(entry);
                        }
                    }
                    List<Activated.HotailListBean> hotels = activated.getHotailList();
                    if(hotels != null) {
                        for (Activated.HotailListBean hotel : hotels) {
                            // Project entries get type 2 and only a name and address, so their
                            // rows show no dates and a tap shows the block tip.
                            Activated.DebitCardListBean entry = new Activated.DebitCardListBean();
                            entry.setType(2);
                            entry.setHotelName(hotel.getProjectName());
                            entry.setHotelAddress(hotel.getAddress());
                            cards.add(entry);
                        }
                    }
                    List<Activated.DebitCardListBean> debitCards = activated.getDebitCardList();
                    if(debitCards != null) {
                        // Debit cards are added as the server sent them, so their own type values
                        // decide background and tap behaviour.
                        cards.addAll(debitCards);
                    }
                    // The blank entry must stay last: getView and the click listener treat the
                    // final position as the add-card row, and populateList counts it when checking
                    // for real entries.
                    cards.add(new Activated.DebitCardListBean());
                    populateList();
                }

            }

            @Override
            public void onFailure(int code, String error, ErrorInfo errorInfo) {

            }
        });
    }
}
