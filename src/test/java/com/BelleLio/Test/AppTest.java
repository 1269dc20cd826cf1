package com.BelleLio.Test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What every screen test shares: the API stand-in, waiting for answers, and the next screen. */
public abstract class AppTest {

    @BeforeClass
    public static void startApi() throws IOException {
        ApiServer.start(ApiServer.DATA);
    }

    /** Runs the main thread, as a user waits, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list shows at least that many rows, and hands back the row at index. */
    static RecyclerView.ViewHolder row(RecyclerView list, int count, int index) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(index) != null);
        return list.findViewHolderForAdapterPosition(index);
    }

    /** The screen that the given one started, checked for its type, and opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
