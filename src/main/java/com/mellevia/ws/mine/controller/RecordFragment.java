/*
 * Shows a paged list of card exchange records fetched from the server. onCreateViewProxy either
 * just shows the empty view for type 1, or registers refresh and load-more callbacks and starts a
 * first refresh. loadRecords requests the current page. On success it turns the response into
 * RecordList rows of type 0 and 1, recomputes the page count and updates the adapter on the UI
 * thread; on failure it rolls back the page counter. page, pageBeforeRefresh and records are
 * shared by these callbacks, and records is the list the adapter renders.
 */
package com.mellevia.ws.mine.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mine.Record;
import com.mellevia.ws.model.mine.RecordList;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.widget.OrderIdSpan;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends WBaseFragment {

    @Bind(R.id.list)
    XMoveListView mXMoveListView;
    @Bind(R.id.ll_null)
    LinearLayout mNull;

    /**
     * Current 1-based page, sent in the request URL. Load-more increments it before requesting,
     * and refresh resets it to 1.
     */
    int page = 1;
    /**
     * Page reached before the latest refresh, kept so a failed refresh can restore it.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Total page count derived from the debit item count in the last response.
     */
    private int pageCount;
    /**
     * Maps check status 0, 1 and 2 to their labels. SparseArray.get returns null for any other
     * status.
     */
    private SparseArray<String> statusLabels = new SparseArray<>();
    private RecordListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged.
     */
    private List<RecordList> records = new ArrayList<>();

    /**
     * Read only in onCreateViewProxy, so setType must be called before the view is created for it
     * to have any effect.
     */
    int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.item_save_record);


        // type 1 only shows the empty view and loads nothing
        if (type == 1) {
            mNull.setVisibility(View.VISIBLE);
        } else {
            // Labels are filled only for the list variant, because the type 1 branch never renders
            // rows.
            statusLabels.put(0, "(审核中)");
            statusLabels.put(1, "(审核通过)");
            statusLabels.put(2, "(拒绝)");

            mXMoveListView.setXListViewListener(new XMoveListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    // Saves the page before resetting it to 1, so onFailure can put it back.
                    pageBeforeRefresh = page;
                    page = 1;
                    loadRecords(true);
                }

                @Override
                public void onLoadMore() {
                    // Advances first so the request URL carries the next page. A failure undoes
                    // this in onFailure.
                    page++;
                    loadRecords(false);
                }
            });
            loadRecords(true);
        }
    }

    void stopListRefreshing() {
        // Both indicators are stopped on the UI thread, so this can be called from request
        // callbacks. Stopping the idle one as well means callers need not track which gesture
        // started the load.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mXMoveListView.stopRefresh();
                mXMoveListView.stopLoadMore();
            }
        });
    }

    public void loadRecords(final boolean refresh) {

        // page + "" turns the page number into the string the URL builder takes.
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getCardExchangeListUrl(page + ""), new RequestListener2() {

            @Override
            public void onSuccess(int statusCode, String response) {//success
                // The response is parsed on the callback's thread; only list and view changes are
                // posted to the UI thread.
                final Record record = GsonUtils.fromJson(response, Record.class);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Benefit card items are rebuilt only on refresh, after clearing the list.
                        // Load-more keeps the existing rows and appends only debit items.
                        if (refresh) {//刷新
                            records.clear();

                            List<Record.BenefitCardExchangeListBean> benefitCardExchangeLists = record.getBenefitCardExchangeList();
                            if (benefitCardExchangeLists != null) {
                                for (Record.BenefitCardExchangeListBean cardExchangeList : benefitCardExchangeLists) {
                                    RecordList recordlist = new RecordList();

                                    recordlist.setTime(formatDate(cardExchangeList.getCreatedDate()));
                                    recordlist.setTitle("[" + cardExchangeList.getDestName() + "]" + cardExchangeList.getEstateName());

                                    recordlist.setTime(formatDate(cardExchangeList.getCreatedDate()));
                                    recordlist.setParam1(NumberUtils.formatNumberString(cardExchangeList.getThisCycleNum()));
                                    recordlist.setParam2(NumberUtils.formatNumberString(cardExchangeList.getNextCycleNum()));
                                    recordlist.setParam3(NumberUtils.formatNumberString(cardExchangeList.getCurrencyNum()));
                                    recordlist.setStatus(cardExchangeList.getCheckStatus());
                                    // Type 0 makes the adapter render the points-and-validity line
                                    // with a status label.
                                    recordlist.setType(0);
                                    records.add(recordlist);
                                }
                            }
                        }

                        //解析数据
                        int listCount = record.getDebitCardExchangeCount();
                        // Ceiling division with a page size of 10. For example, 25 items give 2
                        // and then 3 pages, 20 give exactly 2, and 0 gives 0.
                        pageCount = listCount / 10;
                        if (listCount % 10 != 0) {
                            pageCount += 1;
                        }
                        //是否加载全部
                        if (page < pageCount) {//可操作加载
                            // Load-more stays enabled only while pages remain. With 3 pages it is
                            // on at pages 1 and 2 and off at page 3; with 0 pages it is off.
                            mXMoveListView.setPullLoadEnable(true);
                        } else {//全部加载完成
                            mXMoveListView.setPullLoadEnable(false);
                        }
                        // Debit items are appended on both refresh and load-more. param1 holds the
                        // order number, param2 the formatted amount and param3 the formatted
                        // remark.
                        List<Record.DebitCardExchangeListBean> cardExchangeLists = record.getDebitCardExchangeList();
                        if (cardExchangeLists != null) {
                            for (Record.DebitCardExchangeListBean cardExchangeList : cardExchangeLists) {
                                RecordList recordlist = new RecordList();
                                recordlist.setTime(formatDate(cardExchangeList.getCreatedDate()));
                                recordlist.setTitle("[" + cardExchangeList.getDestName() + "]" + cardExchangeList.getEstateName());
                                recordlist.setParam1(cardExchangeList.getOrderNo());
                                recordlist.setParam2(NumberUtils.formatDouble(cardExchangeList.getAmount()));
                                recordlist.setParam3(NumberUtils.formatNumberString(cardExchangeList.getRemark()));

                                recordlist.setType(1);
                                records.add(recordlist);
                            }
                        }

                        // Recomputed after every successful load, so the empty view also hides
                        // again once rows arrive.
                        if (records.isEmpty()) {
                            mNull.setVisibility(View.VISIBLE);
                        } else {
                            mNull.setVisibility(View.GONE);
                        }

                        // The adapter is created on the first success only. Later loads change the
                        // shared list and just notify it.
                        if (adapter == null) {
                            adapter = new RecordListAdapter(context, records);
                            mXMoveListView.setAdapter(adapter);
                        } else
                            adapter.notifyDataSetChanged();
                    }
                });
                // Called outside the posted runnable; stopListRefreshing posts its own UI work.
                stopListRefreshing();
            }

            @Override
            public void onFailure(int statusCode, String response, ErrorInfo errorInfo) {//error
                // A failed load-more steps back one page so the next attempt requests the same
                // page. A failed refresh leaves the list unchanged, so the page it reached is
                // restored.
                if (!refresh) {
                    page--;
                } else {
                    page = pageBeforeRefresh;
                }
                stopListRefreshing();
            }
        });
    }

    /**
     * Returns "" for null. Otherwise String.replaceAll replaces every hyphen with a dot, for
     * example "a-b-c" becomes "a.b.c".
     */
    public String formatDate(String time) {
        if (time == null) {
            return "";
        } else {
            return time.replaceAll("-", ".");
        }
    }

    /**
     * Renders each RecordList row according to its type, reading statusLabels from the enclosing
     * fragment.
     */
    public class RecordListAdapter extends CommonBaseAdapter<RecordList> {

        public RecordListAdapter(Context context, List<RecordList> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_save_record_detail);

            TextView tvLine1 = (TextView) holder.getView(R.id.tv_line1);
            TextView tvLine2 = (TextView) holder.getView(R.id.tv_line2);
            RecordList record = list.get(position);
            holder.setTextForTextView(R.id.tv_time, record.getTime());
            holder.setTextForTextView(R.id.tv_project_name, record.getTitle());

            // tvLine1 is built with append, so it must be cleared first. Without this, a reused
            // row view would keep the previous row's text.
            tvLine1.setText(null);
            if (record.getType() == 0) {// benefit card exchange
                tvLine2.setVisibility(View.GONE);
                // statusLabels.get yields null for an unknown status.
                holder.setTextForTextView(R.id.tv_type, statusLabels.get(record.getStatus()));

                // Each of the three segments is added only when its value is non-empty, and the
                // value is colored over its full length.
                if (!TextUtils.isEmpty(record.getParam1())) {
                    tvLine1.setText("本权益周期");
                    SpannableString currentPoints = new SpannableString(record.getParam1());
                    currentPoints.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main)), 0, record.getParam1().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLine1.append(currentPoints);
                    tvLine1.append("点,");
                }

                if (!TextUtils.isEmpty(record.getParam2())) {
                    tvLine1.append("下一权益周期");
                    SpannableString nextPoints = new SpannableString(record.getParam2());
                    nextPoints.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main)), 0, record.getParam2().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLine1.append(nextPoints);
                    tvLine1.append("点,");
                }

                if (!TextUtils.isEmpty(record.getParam3())) {
                    tvLine1.append("共获得");
                    SpannableString totalCoins = new SpannableString(record.getParam3());
                    totalCoins.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main)), 0, record.getParam3().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLine1.append(totalCoins);
                    tvLine1.append("换游币,");
                }
                // The validity suffix is always added, even when all three segments were skipped.
                tvLine1.append("有效期为");
                tvLine1.append(record.getTime());
                tvLine1.append("。");
            } else {// debit card exchange
                // Debit rows need the second line, which type 0 rows hide.
                tvLine2.setVisibility(View.VISIBLE);
                holder.setTextForTextView(R.id.tv_type, "");

                tvLine1.setText("订单号：");
                SpannableString ss = new SpannableString(record.getParam1());
                // The order number carries an OrderIdSpan. LinkMovementMethod is set so that
                // touches on the text reach the span.
                ss.setSpan(new OrderIdSpan(record.getParam1(), context), 0, record.getParam1().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvLine1.append(ss);
                tvLine1.setMovementMethod(LinkMovementMethod.getInstance());

                // Combines the formatted amount and remark into the second line.
                tvLine2.setText("消费" + record.getParam2() + "元，获得" + record.getParam3() + "换游币");
            }
            return holder.getConvertView();
        }
    }
}
