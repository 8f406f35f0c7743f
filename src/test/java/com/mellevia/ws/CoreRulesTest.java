package com.mellevia.ws;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.tool.Preferences;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.adapter.SingleTextAdapter;
import com.mellevia.ws.model.mall.DateInfo;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.view.CheckImageView;
import com.mellevia.ws.widget.MenuPopupWindow;
import com.mellevia.ws.view.AutoPlayImageView;
import com.mellevia.ws.widget.CirclePercentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest extends AppTestSupport {

    @Test
    public void preferencesKeepValuesAcrossInstances() {
        Context app = RuntimeEnvironment.getApplication();
        Preferences prefs = new Preferences(app);
        prefs.setPrefString("k", "v");
        prefs.setPrefBoolean("b", true);
        prefs.setPrefLong("l", 42L);
        prefs.setPrefStringList("list", Arrays.asList("a", "b"));
        Preferences again = new Preferences(app);
        assertEquals("v", again.getPrefString("k"));
        assertTrue(again.getPrefBoolean("b", false));
        assertEquals(42L, again.getPrefLong("l"));
        assertEquals(Arrays.asList("a", "b"), again.getPrefStringList("list"));
        again.remove("k");
        assertEquals("", new Preferences(app).getPrefString("k"));
    }

    @Test
    public void offlineRequestFailsWithMinus400WithoutSending() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        final AtomicInteger code = new AtomicInteger();
        new AuthHttpRequest(app).performRequest(Method.GET, server.getUrl() + "/api/anything", new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                code.set(statusCode);
            }
        });
        waitFor(() -> code.get() != 0);
        assertEquals(-400, code.get());
        assertTrue(!server.getCalls().toString().contains("/api/anything"));
    }

    @Test
    public void viewHolderReusesTheRowView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DateInfo> dates = new ArrayList<>(Arrays.asList(new DateInfo(), new DateInfo()));
        SingleTextAdapter adapter = new SingleTextAdapter(activity, dates, 0);
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(0, null, parent);
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void circlePercentTakesValuesUpToItsMax() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CirclePercentView circle = new CirclePercentView(activity, null);
        circle.setMax(200);
        circle.setPercent(150);
        circle.setMax(5);
        try {
            circle.setPercent(6);
            throw new AssertionError("6 of 5 taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void autoPlayImagesFillTheViewWhateverItsParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.LinearLayout parent = new android.widget.LinearLayout(activity);
        AutoPlayImageView player = new AutoPlayImageView(activity);
        parent.addView(player, new android.widget.LinearLayout.LayoutParams(300, 200));
        player.setImages(new Integer[]{R.drawable.house, R.drawable.house});
        assertEquals(2, player.getChildCount());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, player.getChildAt(0).getLayoutParams().width);
        assertEquals(300, player.getLayoutParams().width);
        player.stopAutoPlay();
    }

    @Test
    public void autoPlayShowsOnlyTheLatestImagesAndPlaysAgainAfterAStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoPlayImageView player = new AutoPlayImageView(activity);
        activity.setContentView(player);
        player.setImages(new Integer[]{R.drawable.house, R.drawable.house, R.drawable.house});
        player.setImages(new Integer[]{R.drawable.house, R.drawable.house});
        assertEquals(2, player.getChildCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        player.stopAutoPlay();
        player.startAutoPlay();
        assertEquals(SystemClock.uptimeMillis() + 500,
                shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        player.stopAutoPlay();
    }

    @Test
    public void menuCollectButtonIsBoundToTheResortGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuPopupWindow<ResortsEntity> menu = new MenuPopupWindow<>(activity, new int[]{R.mipmap.ic_home_collection, R.mipmap.pop_phone});
        ResortsEntity resort = new ResortsEntity();
        resort.setId("R1");
        resort.setCollected(true);
        menu.setData(resort);
        ViewGroup item = (ViewGroup) ((ViewGroup) menu.getContentView().findViewById(R.id.ll_pop_menu)).getChildAt(0);
        CheckImageView collect = (CheckImageView) item.getChildAt(0);
        assertTrue(collect.isChecked());
        assertTrue(collect.hasOnClickListeners());
    }

    @Test
    public void pullListCallsRefreshAndLoadMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMoveListView list = new XMoveListView(activity);
        final AtomicInteger refreshes = new AtomicInteger();
        final AtomicInteger loads = new AtomicInteger();
        list.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes.incrementAndGet();
            }

            @Override
            public void onLoadMore() {
                loads.incrementAndGet();
            }
        });
        list.setPullRefreshEnable(true);
        list.setAdapter(new SingleTextAdapter(activity, new ArrayList<>(Arrays.asList(new DateInfo())), 0));
        list.setPullLoadEnable(true);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 640, 0));
        assertEquals(1, refreshes.get());

        list.stopRefresh();
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(1, loads.get());
    }
}
