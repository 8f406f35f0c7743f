/*
 * Keeps the user's collected resorts locally and syncs them to the server. The singleton holds
 * three sets: ids marked collected, ids marked uncollected, and the full Collect objects for
 * collected ids. They are mirrored as JSON in preferences under PKEY_COLLECT_ID,
 * PKEY_DELETE_COLLECT_ID and PKEY_COLLECT_OBJECT, and most reads call loadFromPrefs first.
 * updateCollect records a toggle locally and broadcasts AKEY_COLLECT; syncCollects uploads the
 * pending ids and drops them once the server accepts them; bindCollectButton and toggleCollect
 * connect a heart icon to these calls.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.NetWorkUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.model.SyncCollect;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.CheckImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CollectManager {
    private static CollectManager INSTANCE;
    /**
     * Pending local changes; updateCollect always removes an id from the opposite set when it adds
     * it to one.
     */
    private Set<String> collectIds = new HashSet<>();
    private Set<String> uncollectIds = new HashSet<>();
    /**
     * Stored display objects for collected ids, returned by getCollects so a list can be shown
     * from preferences alone.
     */
    private Set<Collect> collects = new HashSet<>();
    private Context context;
    private Preferences prefs;

    private CollectManager(Context context) {
        this.context = context;
        prefs = new Preferences(context);
        loadFromPrefs();
    }

    /**
     * The context passed on the first call is kept for the singleton's lifetime, and later
     * arguments are ignored.
     */
    public static CollectManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (CollectManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CollectManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public Set<Collect> getCollects() {
        loadFromPrefs();
        return collects;
    }

    /**
     * Records one collect or uncollect locally and reports success without any server call; the
     * server learns of it only in syncCollects. The analytics event is sent first, then the
     * network and empty-id checks; either failure calls onFailure with code -1 and returns before
     * any state changes.
     */
    public synchronized void updateCollect(boolean collect, Collect collectObject, RequestListener2 requestListener) {
        if (collect) {
            //收藏
            Map<String, String> map = new HashMap<>();
            map.put("projectName", collectObject.getName());
            AnalyticsHelper.onEvent(context, TrackingIds.loginCollection, map);
        } else {
            //取消收藏
            AnalyticsHelper.onEvent(context, TrackingIds.loginUncollection);
        }
        String collectId = collectObject.getId();
        ErrorInfo errorInfo = new ErrorInfo();
        // An offline device is refused with no local change, even though this method itself sends
        // nothing.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            if (null != requestListener) {
                if (collect) {
                    errorInfo.setMessage("网络异常，收藏失败");
                } else {
                    errorInfo.setMessage("网络异常，取消收藏失败");
                }
                requestListener.onFailure(-1, errorInfo.getMessage(), errorInfo);
            }
            return;
        }

        if(TextUtils.isEmpty(collectId)){
            if (null != requestListener) {
                if (collect) {
                    errorInfo.setMessage("度假屋ID为空，收藏失败");
                } else {
                    errorInfo.setMessage("度假屋ID为空，取消收藏失败");
                }
                requestListener.onFailure(-1, errorInfo.getMessage(), errorInfo);
            }
            return;
        }

        // Reloading first makes the edit apply to the stored sets rather than to an out-of-date
        // in-memory copy.
        loadFromPrefs();
        if (!collect) {
            //取消收藏的情况的话
            uncollectIds.add(collectId);
            collectIds.remove(collectId);
            // Matching by id finds the stored Collect even when collectObject is a new instance,
            // and the break right after remove keeps the iterator from being advanced after the
            // set has changed.
            for (Iterator<Collect> iterator = collects.iterator(); iterator.hasNext(); ) {
                Collect stored = iterator.next();
                if (collectId.equals(stored.getId())) {
                    collects.remove(stored);
                    break;
                }
            }
        } else {
            uncollectIds.remove(collectId);
            collectIds.add(collectId);
            collects.add(collectObject);
        }
        // All three keys are rewritten after each change because loadFromPrefs reads each key on
        // its own.
        String collectIdsStr = GsonUtils.toJson(collectIds);
        String uncollectIdsStr = GsonUtils.toJson(uncollectIds);
        String collectObjectsStr = GsonUtils.toJson(collects);

        prefs.setPrefString("PKEY_COLLECT_ID", collectIdsStr);
        prefs.setPrefString("PKEY_DELETE_COLLECT_ID", uncollectIdsStr);
        prefs.setPrefString("PKEY_COLLECT_OBJECT", collectObjectsStr);
        // Code 1 and the same message are sent for both directions; toggleCollect ignores the
        // message and picks its own text from the view state.
        if (null != requestListener) {
            requestListener.onSuccess(1, "收藏成功");
        }
        // AKEY_REFRSH_UI true marks a local toggle, while syncCollects sends the same action with
        // false.
        Intent intent = new Intent("AKEY_COLLECT");
        intent.putExtra("AKEY_REFRSH_UI", true);
        context.sendBroadcast(intent);
    }

    public void loadFromPrefs() {
        String collectIdsStr = prefs.getPrefString("PKEY_COLLECT_ID");
        // An empty stored string leaves the in-memory set as it is, so writing "" alone does not
        // clear memory; the sync success path writes both.
        if (!TextUtils.isEmpty(collectIdsStr)) {
            collectIds.clear();
            Set<String> storedCollectIds = GsonUtils.fromJson(collectIdsStr, new TypeToken<Set<String>>() {
            }.getType());
            collectIds.addAll(storedCollectIds);
        }
        String collectsStr = prefs.getPrefString("PKEY_COLLECT_OBJECT");
        if (!TextUtils.isEmpty(collectsStr)) {
            collects.clear();
            Set<Collect> storedCollects = GsonUtils.fromJson(collectsStr, new TypeToken<Set<Collect>>() {
            }.getType());
            collects.addAll(storedCollects);
        }
        String uncollectIdsStr = prefs.getPrefString("PKEY_DELETE_COLLECT_ID");
        if (!TextUtils.isEmpty(uncollectIdsStr)) {
            uncollectIds.clear();
            Set<String> storedUncollectIds = GsonUtils.fromJson(uncollectIdsStr, new TypeToken<Set<String>>() {
            }.getType());
            uncollectIds.addAll(storedUncollectIds);
        }
    }

    public int getCollectState(String id) {
        loadFromPrefs();
        // Returns 1 when collected locally, 0 when uncollected locally, and -1 when there is no
        // pending change, in which case callers fall back to the server's flag.
        return collectIds.contains(id) ? 1 : (uncollectIds.contains(id) ? 0 : -1);
    }

    /**
     * Uploads the pending ids as one SyncCollect JSON body by POST. With nothing pending, or with
     * no login, it reports success at once ("ok" or "no login") and sends nothing; listener must
     * be non-null on those paths because it is called without a check. It reads the in-memory sets
     * without reloading from preferences.
     */
    public void syncCollects(RequestListener2 listener) {
        if (collectIds.isEmpty() && uncollectIds.isEmpty()) {
            listener.onSuccess(1, "ok");
            return;
        }
        //如果没有登录的话，不同步收藏
        if (!LoginState.isLoginSucceed(new Preferences(context))) {
            listener.onSuccess(1, "no login");
            return;
        }
        AuthHttpRequest apiRequest = new AuthHttpRequest(context);
        apiRequest.setShowErrorToast(false);
        SyncCollect syncCollect = new SyncCollect();
        syncCollect.setCollects(collectIds);
        syncCollect.setUncollects(uncollectIds);
        String sendContent = GsonUtils.toJson(syncCollect);
        // Snapshots of what was sent, so ids toggled while the request is in flight survive its
        // success. For example, if A is sent and B is collected meanwhile, success removes only A.
        final Set<String> sentCollectIds = new HashSet<>(collectIds);
        final Set<String> sentUncollectIds = new HashSet<>(uncollectIds);
        apiRequest.performRequest(Method.POST, ApiUrls.getCollectionSyncUrl(), sendContent, new RequestListener2() {

            @Override
            public void onSuccess(int code, String message) {
                if (listener != null) {
                    listener.onSuccess(code, message);
                }
                Intent intent = new Intent("AKEY_COLLECT");
                intent.putExtra("AKEY_REFRSH_UI", false);
                context.sendBroadcast(intent);
                // After upload, the uploaded ids are removed from memory and preferences, so
                // getCollectState returns -1 for them and the server's flag decides again.
                collectIds.removeAll(sentCollectIds);
                uncollectIds.removeAll(sentUncollectIds);
                // Drops objects whose id is no longer pending, which keeps collects matched to
                // collectIds.
                for (Iterator<Collect> iterator = collects.iterator(); iterator.hasNext(); ) {
                    if (!collectIds.contains(iterator.next().getId())) {
                        iterator.remove();
                    }
                }
                CollectManager.this.prefs.setPrefString("PKEY_COLLECT_ID", GsonUtils.toJson(collectIds));
                CollectManager.this.prefs.setPrefString("PKEY_DELETE_COLLECT_ID", GsonUtils.toJson(uncollectIds));
                CollectManager.this.prefs.setPrefString("PKEY_COLLECT_OBJECT", GsonUtils.toJson(collects));
            }

            @Override
            public void onFailure(int code, String message, ErrorInfo errorInfo) {
                LogManager.w("收藏同步失败" + message);
                if (listener != null) {
                    listener.onFailure(code, message, errorInfo);
                }
            }
        });
    }

    /**
     * A pending local state takes precedence over the resort's server flag; only state -1 defers
     * to resort.isCollected(). Checked always goes with the red icon.
     */
    public void bindCollectButton(ResortsEntity resort, CheckImageView checkView) {
        int state = getCollectState(resort.getId());
        if (-1 == state) {
            if (resort.isCollected()) {
                checkView.setChecked(true);
                checkView.setImageResource(R.mipmap.ic_home_collection_red);
            } else {
                checkView.setChecked(false);
                checkView.setImageResource(R.mipmap.ic_home_collection);
            }
        } else if (1 == state) {
            checkView.setChecked(true);
            checkView.setImageResource(R.mipmap.ic_home_collection_red);
        } else {
            checkView.setChecked(false);
            checkView.setImageResource(R.mipmap.ic_home_collection);
        }

        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCollect(resort, checkView);
            }
        });
    }

    /**
     * Copies the resort's display fields into a Collect so getCollects can list it later without
     * the resort. The requested direction is the opposite of the view's current checked state.
     */
    private void toggleCollect(ResortsEntity resort, final CheckImageView checkView) {
        Collect collect = new Collect();
        collect.setId(resort.getId());
        collect.setImageUrl(resort.getDefaultImage());
        collect.setName(resort.getName());
        collect.setSoled(resort.getSoled());
        collect.setMainPromotion(resort.getMainPromotion());
        collect.setMinUnitPrice(resort.getMinUnitPrice());
        collect.setTags(resort.getTags());
        collect.setScenic(resort.getScenic());
        collect.setMinTimePrice(resort.getMinTimePrice());
        collect.setMinTotalPrice(resort.getMinTotalPrice());

        updateCollect(!checkView.isChecked(), collect, new RequestListener2() {

            @Override
            public void onSuccess(int code, String message) {


                // The view has not been flipped yet, so unchecked here means a collect just
                // succeeded; the view is then toggled to match.
                if (!checkView.isChecked()) {
                    checkView.setChecked(true);
                    checkView.setImageResource(R.mipmap.ic_home_collection_red);
                    ToastUtils.show(checkView.getContext(), "收藏成功");
                } else {
                    checkView.setChecked(false);
                    checkView.setImageResource(R.mipmap.ic_home_collection);
                    ToastUtils.show(checkView.getContext(), "取消收藏成功");
                }
            }

            @Override
            public void onFailure(int code, String message, ErrorInfo error) {
                // On failure the view stays as it was, and only the toast text shows which
                // direction failed.
                if (!checkView.isChecked()) {
                    ToastUtils.show(checkView.getContext(), "收藏失败");

                } else {
                    ToastUtils.show(checkView.getContext(), "取消收藏失败");
                }

            }
        });
    }


}
