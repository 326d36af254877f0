package com.syrozo.coe_coach;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.response.ResponseLogin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import coachserver.CoachServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against one replacement server for the whole test JVM; the server's
 * data is reloaded before each test. HryApiService builds its client once, so the port never changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CoachTestBase {

    protected static CoachServer server;

    /** Threads with a request sent and not yet answered, from the app's HTTP log lines (a call runs on one io thread). */
    protected static final Set<Thread> IN_FLIGHT = ConcurrentHashMap.newKeySet();

    /** The screens this test has built, in order; they are closed when it ends. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    static {
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = String.valueOf(record.getMessage());
                if (line.startsWith("--> ")) IN_FLIGHT.add(Thread.currentThread());
                if (line.startsWith("<-- ")) IN_FLIGHT.remove(Thread.currentThread());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Before
    public void startServer() {
        synchronized (CoachTestBase.class) {
            if (server == null) {
                server = CoachServer.start(0);
                System.setProperty("coach.baseUrl", server.baseUrl());
            }
        }
        server.reset();
        IN_FLIGHT.clear();
        SCREENS.clear();
    }

    /**
     * The JVM outlives each test's application: ButterKnife's static click debounce may still be
     * off after the last click of the previous test, and the activities of earlier tests are still
     * registered on the static EventBus. A reply that reached them in the next test would act there
     * (a code 700 signs that test's coach out), so each test lets its own requests end first.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Closes this test's screens, last first, as the host does when they go, so that no window or
     * lifecycle-bound request of theirs outlives the test; then lets the requests they sent end.
     */
    @After
    public void settle() throws Exception {
        for (int i = SCREENS.size() - 1; i >= 0; i--) SCREENS.get(i).close();
        // a reply handled here may send the next request: quiet means no request for a few rounds
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = IN_FLIGHT.isEmpty() ? quiet + 1 : 0;
        }
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Runs the main looper (replies arrive through it) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (delayed posts, timers). */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the app last asked for, with its own intent, as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> followStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** {@link #followStarted()}'s activity. */
    protected static <T extends Activity> T followStartedActivity() {
        return CoachTestBase.<T>followStarted().get();
    }

    /** Builds, starts and resumes the activity, as the host does for an explicit intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = build(cls, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Builds, starts and resumes the activity, to be closed when the test ends. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(controller);
        return controller;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The privacy policy agreed and the guide seen, as after a first start. */
    protected static void agreed() {
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_agreed", true).putBoolean("first_start", false).commit();
    }

    /** A click, and the main looper run so ButterKnife's click debouncing is lifted again. */
    protected static void click(View view) {
        view.performClick();
        idleFor(10);
    }

    /** Runs the main looper, letting frames and short delays pass, until the condition holds. */
    protected static void until(String what, Callable<Boolean> condition) {
        waitFor(what, () -> {
            idleFor(20);
            return condition.call();
        });
    }

    /** Subscribes and runs the main looper until the call ends; returns the value or the error. */
    protected static <T> Object call(Observable<T> observable) {
        final AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onComplete() {
            }
        });
        waitFor("reply", () -> result.get() != null);
        return result.get();
    }

    /** The data of a call's reply; an error reply fails the test. */
    @SuppressWarnings("unchecked")
    protected static <T> T data(Observable<? extends HttpResult<T>> call) {
        Object reply = call(call);
        if (reply instanceof Throwable) throw new AssertionError((Throwable) reply);
        return ((HttpResult<T>) reply).data;
    }

    /** The coach whose token the app now holds, as the server sees it. */
    @SuppressWarnings("unchecked")
    protected static HryUser currentCoach() {
        Object reply = call(HryRepository.getInstance().queryCurrentCoachUser());
        assertTrue("server refused the saved token: " + reply, reply instanceof HttpResult);
        return ((HttpResult<HryUser>) reply).data;
    }

    /** Signs the seeded coach in and saves the login as the sign-in screens do. */
    @SuppressWarnings("unchecked")
    protected static HryUser signIn() {
        Object reply = call(HryRepository.getInstance().coachSignIn("13800000000", "123456"));
        CoachApplication.mUser = ((HttpResult<ResponseLogin>) reply).data.coachInfo;
        CoachApplication.updateUserInfo(2);
        return CoachApplication.mUser;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown row at an adapter position (a header counts as row 0), scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
