/*
 * Base class for the Robolectric screen tests. Before each test it starts ApiServer, turns
 * AlldisplayActivity's ads on and clears Glide's singleton. Its helpers drive the main looper by
 * hand, so a test waits for network answers and view updates through waitFor, or through row, menu
 * and next, which are built on it. next then opens whichever screen the previous one started,
 * using the very intent it sent.
 */
package com.BelleLio.Test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What every screen test shares: the API stand-in, waiting for answers, and the next screen. */
public abstract class AppTest {

    @Before
    public void startApi() throws Exception {
        // Every test starts from ApiServer.DATA; useData changes the data only for the test that
        // calls it.
        ApiServer.start(ApiServer.DATA);
        // showAds is a static flag on the class, so it is set back to true here in case an earlier
        // test changed it.
        AlldisplayActivity.showAds = true;
        // Glide outlives a test, but the main thread's queue does not: a fresh Glide for each
        // test, so no image waits on an answer that went with the last test
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /** Has the API stand-in answer from a data file of the tests. */
    static void useData(String resource) throws Exception {
        // getResource resolves against the test classpath, so a leading slash, as in /empty.json,
        // means the root of the test resources. A missing resource gives null and fails on toURI.
        ApiServer.start(Paths.get(AppTest.class.getResource(resource).toURI()));
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, Utility.isInternetAvailable returns false for the rest of
        // the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs the main thread, as a user waits, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The 20 second deadline is wall time. Each round advances the looper's clock by 50 ms and
        // then sleeps 10 ms of real time, so work on other threads, such as network calls, can
        // post its results.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so a condition that never holds ends the test here instead of
                // looping forever.
                fail("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of the wait
                // ending early without notice.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list shows at least that many rows, and hands back the row at index. */
    static RecyclerView.ViewHolder row(RecyclerView list, int count, int index) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        // A row far off screen may have no holder yet. Scrolling makes the RecyclerView lay it
        // out, and the second wait covers that layout pass.
        list.scrollToPosition(index);
        waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        return list.findViewHolderForAdapterPosition(index);
    }

    /** The first view of that type in the tree, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Search is depth first, with children taken in order, so the result is the first match in
        // pre-order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition lets leaf views skip the loop without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The options menu of a screen with an action bar, once it is made. */
    static Menu menu(Activity activity) {
        // The ActionMenuView exists only after the action bar has built the menu, so the lookup is
        // retried until it appears.
        waitFor(() -> find(activity.getWindow().getDecorView(), ActionMenuView.class) != null);
        return find(activity.getWindow().getDecorView(), ActionMenuView.class).getMenu();
    }

    /** The screen that the given one started, checked for its type, and opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here, with both class names shown. If nothing was started, the
        // intent is null and getComponent throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the normal launch sequence through resume with the intent the earlier screen
        // sent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
