/*
 * Wraps the WeChat SDK for sharing a webpage link and starting a payment. The constructor creates
 * and registers the IWXAPI with APP_ID, and every share or pay call goes through that api. Each
 * share method logs its inputs, then on the HttpRequest thread pool builds a webpage message,
 * optionally attaches a 150x150 thumbnail encoded by compressBitmap, and hands it to sendMessage.
 * sendMessage picks the chat or timeline scene and shows a toast when the request is refused. A
 * thumbnail failure is only logged, and the message is still sent without a thumbnail.
 */
package com.mellevia.ws.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.core.common.request.HttpRequest;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.model.mall.WeixinPayReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeChatShare {
    private IWXAPI api;
    private Context context;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * isTimelineSupported returns true when getWXAppSupportAPI is at least this value.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Thumbnail width and height in pixels; every thumbnail is scaled to this square regardless of
     * the source aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    public WeChatShare(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        this.context = context.getApplicationContext();
        initApi();
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Runs from the constructor; calling it again replaces api with a new, newly registered
     * instance.
     */
    public void initApi() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public boolean isTimelineSupported() {
        // Compares the API level that the installed WeChat reports against
        // TIMELINE_SUPPORTED_VERSION.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    public void shareWebpage(final boolean shareToTimeline, final String webpageUrl,
                             final String iconUrl, final String title, final String description) {
        // Passes null, so sendMessage falls back to the "webpage" transaction prefix.
        shareWebpage(shareToTimeline, webpageUrl, iconUrl, title, description, null);
    }

    public void shareWebpage(final boolean shareToTimeline, final String webpageUrl,
                             final String iconUrl, final String title, final String description,
                             final String customTransaction) {
        LogManager.i("分享到微信---webpageUrl=" + webpageUrl + "||" + "iconUrl=" + iconUrl + "||" + "title=" + title + "||" + "description=" + description);
        LogManager.i("正在分享到微信....");
        // Runs off the caller's thread because decodeUrl does blocking network reads; sendMessage,
        // including its toast, also runs on this pool thread.
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                // A null or empty iconUrl skips the thumbnail entirely.
                if (!TextUtils.isEmpty(iconUrl)) {
                    try {
                        Bitmap originBitmap = decodeUrl(iconUrl);
                        // The original is recycled only when createScaledBitmap returned a new
                        // bitmap; a source that is already 150x150 can come back as the same
                        // object, which is still needed.
                        Bitmap targetBitmap = Bitmap.createScaledBitmap(originBitmap, THUMB_SIZE, THUMB_SIZE, true);
                        if (targetBitmap != originBitmap) originBitmap.recycle();
                        // The format is chosen by a substring test anywhere in the URL, so
                        // "a.jpg?x=1" picks JPEG; any other URL falls back to JPEG.
                        if (iconUrl.contains(".jpg") || iconUrl.contains(".jpeg") || iconUrl.contains(".JPG") || iconUrl.contains(".JPEG"))
                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.JPEG, targetBitmap, true);
                        else if (iconUrl.contains(".png") || iconUrl.contains(".PNG"))

                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.PNG, targetBitmap, true);
                        else
                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.JPEG, targetBitmap, true);
                    } catch (Exception e) {
                        // Any failure lands here, including a null bitmap from decodeUrl making
                        // createScaledBitmap throw; thumbData stays unset and the message is still
                        // sent.
                        e.printStackTrace();
                        LogManager.e(Log.getStackTraceString(e));
                    }
                }
                sendMessage(msg, shareToTimeline, customTransaction);
            }
        });
    }

    public void shareWebpageByExtension(final boolean shareToTimeline, final String webpageUrl,
                                        final String iconUrl, final String title, final String description) {
        shareWebpageByExtension(shareToTimeline, webpageUrl, iconUrl, title, description, null);
    }

    public void shareWebpageByExtension(final boolean shareToTimeline, final String webpageUrl,
                                        final String iconUrl, final String title, final String description,
                                        final String customTransaction) {
        LogManager.i("分享到微信---webpageUrl=" + webpageUrl + "||" + "iconUrl=" + iconUrl + "||" + "title=" + title + "||" + "description=" + description);
        LogManager.i("正在分享到微信....");
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                if (!TextUtils.isEmpty(iconUrl)) {
                    try {
                        Bitmap originBitmap = decodeUrl(iconUrl);
                        Bitmap targetBitmap = Bitmap.createScaledBitmap(originBitmap, THUMB_SIZE, THUMB_SIZE, true);
                        if (targetBitmap != originBitmap) originBitmap.recycle();
                        // Unlike shareWebpage, the extension must end the URL, so "a.png?x=1" goes
                        // to the last branch and is encoded as JPEG.
                        if (iconUrl.endsWith(".jpg") || iconUrl.endsWith(".jpeg") || iconUrl.endsWith(".JPG") || iconUrl.endsWith(".JPEG"))
                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.JPEG, targetBitmap, true);
                        else if (iconUrl.endsWith(".png") || iconUrl.endsWith(".PNG"))

                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.PNG, targetBitmap, true);
                        else
                            msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.JPEG, targetBitmap, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogManager.e(Log.getStackTraceString(e));
                    }
                }
                sendMessage(msg, shareToTimeline, customTransaction);
            }
        });
    }

    public void shareBitmap(final boolean shareToTimeline, final String webpageUrl,
                            final Bitmap bitmap, final String title, final String description) {
        shareBitmap(shareToTimeline, webpageUrl, bitmap, title, description, null);
    }

    public void shareBitmap(final boolean shareToTimeline, final String webpageUrl,
                            final Bitmap bitmap, final String title, final String description,
                            final String customTransaction) {
        LogManager.i("分享到微信---webpageUrl=" + webpageUrl + "||" + "iconUrl=" + String.valueOf(bitmap) + "||" + "title=" + title + "||" + "description=" + description);
        LogManager.i("正在分享到微信....");
        HttpRequest.mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                // No download happens here; the caller's bitmap is scaled directly.
                if (null != bitmap) {
                    try {
                        Bitmap targetBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                        // This recycles the caller's bitmap, so the caller must not use bitmap
                        // after the call.
                        if (targetBitmap != bitmap) bitmap.recycle();
                        // PNG is always requested here whatever the source was; compressBitmap may
                        // still switch to JPEG to meet its size limit.
                        msg.thumbData = WeChatShare.compressBitmap(Bitmap.CompressFormat.PNG, targetBitmap, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogManager.e(Log.getStackTraceString(e));
                    }
                }
                sendMessage(msg, shareToTimeline, customTransaction);
            }
        });
    }

    private void sendMessage(WXMediaMessage message, boolean shareToTimeline, String customTransaction) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the prefix plus the current time in milliseconds; prefix "webpage" at
        // time 12345 gives "webpage12345".
        req.transaction = buildTransaction(TextUtils.isEmpty(customTransaction) ? "webpage" : customTransaction);
        req.message = message;
        // true selects the timeline scene, false the chat session scene.
        req.scene = shareToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // When sendReq returns false, the toast is the only feedback the user gets.
        boolean isSend = api.sendReq(req);
        if (!isSend) {
            ToastUtils.show(context, "分享失败，请检查微信客户端");
        }
        LogManager.e("分享到微信状态 :　" + isSend);
    }

    /**
     * Encodes bmp and lowers quality until the result is at most 31 KB by integer division,
     * meaning under 32768 bytes. The first pass uses the given format at quality 70; each retry
     * uses JPEG at 90, 80 and so on down to 0, and the pass at 0 is the last even if still too
     * large. Example: a 40 KB first pass retries at 90; if that gives 28 KB the loop ends. When
     * recycle is true, bmp cannot be used after the call.
     */
    public static byte[] compressBitmap(Bitmap.CompressFormat format, Bitmap bmp,
                                        boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(format, 70, os);
        // Division truncates, so 32767 bytes counts as 31 and passes the check.
        int kb = os.toByteArray().length / 1024;
        while (kb > 31) {
            // Emptying the stream makes each pass measure only its own output.
            os.reset();
            quality -= 10;
            // Together with the break below, this makes the loop end after the pass at quality 0.
            if (quality < 0) {
                quality = 0;
            }
            // Retries always use JPEG, so a PNG request can return JPEG data, which has no
            // transparency.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
            kb = os.toByteArray().length / 1024;
            if (quality == 0) {
                break;
            }
        }
        // Recycling waits until after the loop because every pass encodes bmp again.
        if (recycle) {
            bmp.recycle();
        }
        LogManager.i("image size=" + os.size());
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private String buildTransaction(final String type) {
        // A null type gives just the timestamp; sendMessage never passes null, since an empty
        // customTransaction becomes "webpage".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reads the URL with a blocking stream and decodes it; decodeStream returns null for data it
     * cannot decode, and the finally block closes the stream either way.
     */
    private static Bitmap decodeUrl(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Copies each field of weixinPayReq unchanged into a PayReq and sends it; the toast is shown
     * before sending, and the result of sendReq is ignored.
     */
    public void pay(WeixinPayReq weixinPayReq) {
        ToastUtils.show(context, "正在微信支付");
        PayReq req = new PayReq();
        req.appId = weixinPayReq.getAppId();
        req.partnerId = weixinPayReq.getPartnerId();
        req.prepayId = weixinPayReq.getPrepayId();
        req.nonceStr = weixinPayReq.getNonceStr();
        req.timeStamp = weixinPayReq.getTimeStamp();
        req.packageValue = weixinPayReq.getPackageValue();
        req.sign = weixinPayReq.getSign();
        req.extData = weixinPayReq.getExtData(); // optional
        api.sendReq(req);
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 判断微信是否支持相关API
     */
    public boolean isApiSupported() {
        return api.isWXAppSupportAPI();
    }
}
