/*
 * Base screen for confirming a mall exchange order: a subclass supplies the exchange type and
 * request parameters, then showConfirmDialog asks the user and, on OK, performExchange posts a
 * signed POST to the RPC endpoint named by the exchange type. The reply is parsed into an
 * OrderDetail tagged with that type. A successful result goes to onExchangeSuccess and then
 * finish, while a failed result is routed by its code through handleExchangeError to dialogs or
 * toasts. Network failures call onExchangeFailed, and openResultPage, loadUsualContacts and
 * showWhenPriced are helpers subclasses use around this flow.
 */
package com.mellevia.ws.mall.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.IntegralActivity;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.ExchangeType;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public abstract class AbsOrderConfirmActivity extends WBaseActivity {

    /**
     * Each TYPE_ value is an RPC method name passed to performExchange as exchangeType; it picks
     * the URL, is handed to JsonUtils when parsing the reply, and is stamped onto the resulting
     * OrderDetail.
     */
    public static final String TYPE_EXPERIENCED = "payment.createOrderForExperienced";

    public static final String TYPE_ROUTE = "payment.createOrderForRoute";

    /**
     * Of these constants only TYPE_GIFT is checked here, in openResultPage, to send gift orders to
     * the exchange record list instead of the subclass's result page.
     */
    public static final String TYPE_GIFT = "payment.createOrderForGift";

    public static final String TYPE_TICKET = "payment.createOrderForTicket";

    /**
     * Holds only the latest confirmation dialog so onDestroy can dismiss it; the error and network
     * prompts are not kept here.
     */
    protected PromptDialog dialog;

    private String pendingExchangeId;

    /**
     * 弹出兑换确认对话框，确认后提交兑换
     *
     * @param exchangeId 兑换接口类型
     * @param type       消费方式描述
     */
    public void showConfirmDialog(final String exchangeId, String type) {
        this.pendingExchangeId = exchangeId;

        // The OK listener captures exchangeId directly, so each dialog submits the id it was built
        // with.
        dialog = PromptDialog.create(
                context,
                "您是否确认消费" + type + "兑换该商品?")
                .setOkText("确认")
                .setCancelText("不兑换")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        performExchange(exchangeId);
                    }
                });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity; the null check
        // covers screens where showConfirmDialog was never called.
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Gift orders ignore resultActivity and open the exchange record list filtered to "GIFT". Every
     * other type opens resultActivity with the detail under IKEY_ORDER_INFO. results must not be null.
     */
    protected void openResultPage(Class resultActivity, OrderDetail results) {
        if (TYPE_GIFT.equals(results.getType())) {
            ToastUtils.show(context, "兑换成功");
            Bundle bundle = new Bundle();
            bundle.putString(AppKeys.orderType, "GIFT");
            ActivityUtils.startNewActivity(context, ExchangeRecordActivity.class, bundle);
        } else {
            Intent intent = new Intent(context, resultActivity);
            intent.putExtra("IKEY_ORDER_INFO", results);
            startActivity(intent);
        }
    }

    /**
     * Runs before finish(), so a subclass can still use the activity's context to start its result
     * page, for example through openResultPage.
     */
    public abstract void onExchangeSuccess(int code, String body, OrderDetail orderDetail);

    /**
     * Called from the price-change dialog's continue button with the new cash amount first and the
     * points second, the reverse of the order they appear in the message.
     */
    public abstract void onContinueExchange(String cash, String needIntegral);

    public abstract void onPriceUpdated(String cash, String needIntegral);

    /**
     * Chooses the price-change wording: ExchangeType.INTEGRAL leaves the cash part out of the
     * message.
     */
    public abstract ExchangeType getExchangeType();

    /**
     * Called twice per submission, once for the signature and once for the JSON body, so it should
     * return equal parameters on both calls.
     */
    public abstract List<NameValuePair> getExchangeParams();

    public void performExchange(final String exchangeType) {
        final LoadingDialog2 loadingDialog = LoadingDialog2.createDialog(context, "正在确认兑换");
        loadingDialog.show();
        AuthHttpRequest request = new AuthHttpRequest(context);

        // The signature goes into the URL, while the body is built separately from the same method
        // name and parameters.
        String sign = RequestSigner.signWithAuthToken(context, exchangeType,
                getExchangeParams());
        String content = RequestSigner.signAndBuildJson(context, exchangeType,
                getExchangeParams());
        String url = WeshareApiUrls.getRpcUrl(exchangeType, sign);

        request.performRequest(Method.POST, url, content, new RequestListener2() {
            @Override
            public void onSuccess(int code, String body) {
                loadingDialog.dismiss();
                OrderDetail detail = null;
                try {
                    // A parse error is only logged; detail stays null and falls through to the
                    // generic server-data toast below.
                    detail = JsonUtils.getJsonObject(exchangeType, body, OrderDetail.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (detail != null) {
                    // Stamping the type here is what lets openResultPage tell gift orders apart
                    // later.
                    detail.setType(exchangeType);

                    if (detail.getIsSuccess()) {
                        onExchangeSuccess(code, body, detail);
                        finish();
                    } else {
                        handleExchangeError(detail);
                    }
                } else {
                    ToastUtils.show(context, "服务器返回数据异常");
                    LogManager.e("服务器返回空数据");
                }
            }

            @Override
            public void onFailure(int code, String body, ErrorInfo error) {
                LogManager.e("-->" + code + "\"抱歉，当前网络发生异常，请到”商城“->”兑换记录“中查看您是否兑换成功\"");
                loadingDialog.dismiss();
                // onExchangeFailed runs for every failure code; only code -1 also shows the prompt
                // telling the user to check the exchange record for whether the exchange went
                // through.
                onExchangeFailed(code, body);
                if (code == -1) {
                    //提示用户到兑换记录中检查兑换状态
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PromptDialog.create(context,
                                    "抱歉，当前网络发生异常，请到”商城“->”兑换记录“中查看您是否兑换成功").show();
                        }
                    });
                }
            }
        });
    }

    private void handleExchangeError(final OrderDetail detail) {
        // Posted to the UI thread because it shows dialogs and toasts from inside the request
        // callback.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The code is parsed as a float, so "7013" and "7013.0" both match; a
                    // non-numeric code drops into the catch and shows the server message as a
                    // toast.
                    float code = Float.parseFloat(detail.getCode());

                    // Known codes map to dialogs: 7013 offers a return to MainActivity, 7015/7016
                    // show the new price, 7012 links to IntegralActivity, and 7026/7027 show the
                    // server message in a dialog; any other code only toasts it.
                    if (code == 7013) {
                        PromptDialog.create(context, "抱歉，该商品已下架，不能兑换")
                                .setOkText("重新挑选商品")
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityUtils.startNewActivity(context,
                                                MainActivity.class);
                                        // Finishing after starting MainActivity removes this
                                        // confirm screen from the back stack.
                                        finish();
                                    }
                                }).show();
                    } else if (code == 7015 || code == 7016) {
                        // Example: integral "500" and money "20" yield a message quoting 500
                        // points plus 20 yuan; for ExchangeType.INTEGRAL the line below replaces
                        // it with the points-only form.
                        String msg = "该商品价格已调整，当前价格为"
                                + detail.getResults().getIntegral() + "积分 + "
                                + detail.getResults().getMoney() + "元，您是否继续兑换";

                        if (getExchangeType() == ExchangeType.INTEGRAL) {
                            msg = "该商品价格已调整，当前价格为" + detail.getResults().getIntegral() + "积分，您是否继续兑换";
                        }

                        // Here the cancel button is the continue action that calls
                        // onContinueExchange, and OK goes back to MainActivity to pick another
                        // item.
                        PromptDialog.create(context, msg)
                                .setCancelText("继续兑换")
                                .setOkText("重新挑选商品")
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onContinueExchange(detail.getResults().getMoney(), detail
                                                .getResults().getIntegral());
                                    }
                                }).setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtils.startNewActivity(context, MainActivity.class);
                                finish();
                            }
                        }).show();
                    } else if (code == 7012) {
                        PromptDialog.create(context, null, "抱歉，您的积分不足")
                                .setOkText("了解如何获得积分")
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityUtils.startNewActivity(context,
                                                IntegralActivity.class);
                                        finish();
                                    }
                                }).show();
                    } else if (code == 7026 || code == 7027) {
                        PromptDialog.create(context, detail.getMsg()).show();
                    } else {
                        ToastUtils.show(context, detail.getMsg());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.show(context, detail.getMsg());
                }
            }
        });
    }

    /**
     * 兑换失败，子类可重写处理
     */
    public void onExchangeFailed(int code, String body) {

    }

    /**
     * Uses the cached contacts when the list has entries; otherwise it requests them and, once the
     * request succeeds, reads the cache again on the UI thread. On failure onUsualContactsLoaded
     * is not called at all.
     */
    public void loadUsualContacts() {
        List<ContactEntity> contacts = LoginState.getUsualContacts(context);
        if (contacts.isEmpty()) {
            LoginState.requestUsualContacts(context, new RequestListener2() {
                @Override
                public void onSuccess(int code, String body) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onUsualContactsLoaded(LoginState.getUsualContacts(context));
                        }
                    });
                }

                @Override
                public void onFailure(int code, String body, ErrorInfo error) {
                }

            });
        } else {
            onUsualContactsLoaded(contacts);
        }
    }

    /**
     * Empty hook that subclasses override to receive the list, which may arrive synchronously from
     * loadUsualContacts or later on the UI thread.
     */
    public void onUsualContactsLoaded(List<ContactEntity> contacts) {

    }

    /**
     * 两个数值都大于0时显示view
     */
    public void showWhenPriced(View view, String cash, String price) {
        // Only ever sets VISIBLE and never hides, so the view's starting visibility decides every
        // other case. For example, cash "12.5" with price "0" leaves it untouched, and a null or
        // non-numeric value is caught and likewise leaves it untouched.
        if (!TextUtils.isEmpty(cash)) {
            try {
                double cashValue = Double.parseDouble(cash);
                double priceValue = Double.parseDouble(price);

                if (cashValue > 0 && priceValue > 0) {
                    view.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
