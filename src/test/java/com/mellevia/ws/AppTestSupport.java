package com.mellevia.ws;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the Robolectric tests: the stand-in server, waiting on the app's requests, reading screens. */
public abstract class AppTestSupport {

    protected static StubServer server;

    /** Each test class gets a stand-in server fresh from its seed data. */
    @BeforeClass
    public static void startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("ws.server", server.getUrl());
    }

    /** Each test starts with clicks enabled. */
    @Before
    public void resetAppState() throws Exception {
        enableClicks();
    }

    /**
     * Lets the requests a test started finish, so that none answers into the next test's app, and drops the token
     * manager, so that the next test's application asks for its own token at its start, and the favourites manager,
     * so that the next test's application keeps its favourites in its own preferences.
     */
    @After
    public void drainRequests() throws Exception {
        answerAll();
        com.mellevia.ws.request.TokenManager.instance = null;
        java.lang.reflect.Field favourites = com.mellevia.ws.helper.CollectManager.class.getDeclaredField("INSTANCE");
        favourites.setAccessible(true);
        favourites.set(null, null);
    }

    /** Waits until the app's pending requests have answered and the screen has taken the answers. */
    public static void answerAll() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) com.core.common.request.HttpRequest.mThreadPool;
        long end = System.currentTimeMillis() + 5000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            settle(20);
        }
        settle(50);
    }

    /**
     * Holds back the app's requests, as a slow network does: its three request threads wait until the returned latch
     * is counted down (at most 10 s), and the requests the app sends meanwhile queue behind them.
     */
    public static java.util.concurrent.CountDownLatch holdRequests() {
        final java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            com.core.common.request.HttpRequest.mThreadPool.execute(() -> {
                try {
                    release.await(10, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        return release;
    }

    /**
     * ButterKnife's click debounce is a static flag re-enabled by a runnable posted on the clicked view; when
     * that view leaves the window first, later clicks in this JVM would be ignored.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!reached(condition, end)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in 20 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A condition that throws a runtime exception reads a screen that is not built yet (a list with no adapter so
     * far), so it is not reached yet; one that still throws at the deadline fails with that exception.
     */
    private static boolean reached(Callable<Boolean> condition, long end) throws Exception {
        try {
            return condition.call();
        } catch (RuntimeException e) {
            if (System.currentTimeMillis() > end) {
                throw e;
            }
            return false;
        }
    }

    /** Lets pending requests answer and the screen settle. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Launches the activity the manifest names as the launcher. */
    public static Activity launchApp(Intent extras) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extras != null) {
            launch.putExtras(extras);
            launch.setData(extras.getData());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch);
        return controller.setup().get();
    }

    /** Hands the result the started screen set back to the screen that started it for a result. */
    public static void returnResult(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), parcelled(shadowOf(started).getResultIntent()));
        settle(100);
    }

    /** The next activity the app started, created and shown. */
    public static Activity startedActivity(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, parcelled(next)).setup().get();
    }

    /** The intent as the receiving screen gets it on a device: written to a Parcel and read back. */
    public static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppTestSupport.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Logs the seed user in through LoginActivity, as a person would, and waits for the new token. */
    public static void logIn() throws Exception {
        final com.core.common.tool.Preferences prefs = new com.core.common.tool.Preferences(RuntimeEnvironment.getApplication());
        Activity login = Robolectric.buildActivity(com.mellevia.ws.login.controller.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        prefs.setPrefString("PKEY_TOKEN_OBJECT", "");
        enableClicks();
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> login.isFinishing() && prefs.getPrefString("PKEY_TOKEN_OBJECT").length() > 0);
    }

    /**
     * Taps a view as a person can: only one that is shown with a size, on the screen or inside a scrolling
     * parent that can bring it there; then lets the main looper run (ButterKnife takes one click per loop).
     */
    public static void tap(View view) {
        assertReachable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a person could touch the view: shown with a size, on the screen or in a scrolling parent. */
    public static void assertReachable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + describe(view));
        }
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            android.view.ViewParent p = view.getParent();
            while (p instanceof View && !(p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                    || p instanceof android.widget.AbsListView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.support.v7.widget.RecyclerView || p instanceof android.support.v4.view.ViewPager)) {
                p = p.getParent();
            }
            try {
                if (!(p instanceof View)) {
                    throw new AssertionError();
                }
                assertReachable((View) p);
            } catch (AssertionError e) {
                throw new AssertionError("off the screen: " + describe(view));
            }
        }
    }

    /** The row the list shows at the position, scrolled into view first as a person would. */
    public static View shownRow(android.widget.AbsListView list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The list's first row of data, once its answer is laid out (its empty-row and load-more footers are rows too). */
    public static View firstRow(final android.widget.ListView list) {
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()
                && !list.isLayoutRequested());
        return shownRow(list, list.getHeaderViewsCount());
    }

    /** Taps the row the list shows at the position, as a person would. */
    public static void tapRow(android.widget.AbsListView list, int position) {
        View row = shownRow(list, position);
        assertReachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row the list shows whose texts contain the given text. */
    public static void clickRow(android.widget.AbsListView list, String wanted) {
        for (int i = 0; i < list.getCount(); i++) {
            if (shownTexts(shownRow(list, i)).contains(wanted)) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + wanted);
    }

    private static String describe(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
    }

    /** The texts a person sees on the view tree, in order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
