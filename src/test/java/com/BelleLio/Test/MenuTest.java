/*
 * Covers the options menu and the screens behind it, the ad test screen, the declared push message
 * service and how many interstitial requests each screen makes. choose builds MainActivity, fires
 * one menu item and runs the main looper once, so the fragment transaction has run before a test
 * looks at the screen. Interstitials are counted from log lines with tag Ads whose text starts
 * with Interstitial, and the count grows by one for each request a screen makes.
 */
package com.BelleLio.Test;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.ImageView;

import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.pushnotification.MyFirebaseMessagingService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More Apps, Disclaimer, the menu, the ad test screen, push messages, interstitials. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

    static MainActivity choose(int item) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = menu(activity);
        // performIdentifierAction returns true only when the item exists and was handled, so a
        // wrong id fails here.
        assertTrue(menu.performIdentifierAction(item, 0));
        // The fragment commit is posted, not run at once; idle runs everything queued on the main
        // looper, including it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void menuReachesHomeFavouritesMoreAppsDisclaimerAndSearch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = menu(activity);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        // Titles are compared in menu order, with Search first.
        assertEquals("[Search, Home, Favourites, More Apps, Disclaimer]", titles.toString());

        menu.performIdentifierAction(R.id.action_favourites, 0);
        assertEquals(Favourites.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.action_disclaimer, 0);
        // Disclaimer comes first, then Home. The wait below passes only once Home's fragment has
        // replaced the disclaimer: the header title is back and the disclaimer text view is gone.
        menu.performIdentifierAction(R.id.action_home, 0);
        waitFor(() -> activity.getTitle().toString().equals(Utility.header_Text) && activity.findViewById(R.id.txt_disclainmer) == null);
        HomeTest.nature(activity);
    }

    @Test
    public void moreAppsListsTheAppsAndATapViewsTheAppsAddress() {
        MainActivity activity = choose(R.id.action_more_apps);
        RecyclerView apps = activity.findViewById(R.id.more_app);
        RecyclerView.ViewHolder second = row(apps, 2, 1);
        assertEquals("More App", activity.getTitle().toString());
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Recipe Book", text(second.itemView, R.id.txt_app_name));
        ImageView logo = second.itemView.findViewById(R.id.img_show_image_app);
        // Glide fills the logo off the main thread, so its drawable is waited for.
        waitFor(() -> logo.getDrawable() != null);

        second.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.recipes"), intent.getData());

        // checkActivities(true) makes startActivity fail when no activity matches the intent, and
        // the app must then show this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.itemView.performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsShowsTheMessageOfAnotherStatusAndTheErrorOfAFailedRequestUnlessLeft() throws Exception {
        useData("/empty.json");
        choose(R.id.action_more_apps);
        waitFor(() -> "No app found".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, the request fails and the connection error toast must appear.
        ApiServer.stop();
        choose(R.id.action_more_apps);
        waitFor(() -> string(R.string.server_connection_error).equals(ShadowToast.getTextOfLatestToast()));

        // The server is still stopped here. Leaving More Apps for Disclaimer before the failure
        // arrives must show no toast at all. reset clears the earlier toasts, and
        // executePendingTransactions runs both fragment swaps.
        ShadowToast.reset();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = menu(activity);
        menu.performIdentifierAction(R.id.action_more_apps, 0);
        menu.performIdentifierAction(R.id.action_disclaimer, 0);
        activity.getSupportFragmentManager().executePendingTransactions();
        long end = System.currentTimeMillis() + 1000;
        // waitFor serves as a one second pause that keeps running the looper, giving a late
        // failure time to post a toast.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclaimerShowsTheDisclaimerText() {
        MainActivity activity = choose(R.id.action_disclaimer);
        waitFor(() -> activity.findViewById(R.id.txt_disclainmer) != null);
        assertEquals(Utility.desclaimer, text(activity.getWindow().getDecorView(), R.id.txt_disclainmer));
        assertEquals("Disclaimer", activity.getTitle().toString());
    }

    @Test
    public void adTestScreenShowsItsTwelveRowsUnderItsToolbar() {
        AdTestActivity activity = Robolectric.setupActivity(AdTestActivity.class);
        assertTrue(activity.getSupportActionBar() != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        row(list, 12, 0);
        assertEquals(12, list.getAdapter().getItemCount());
        // null marks banner rows: rows 1 and 5 are ads, and the other ten are named 0 to 9 in
        // order.
        String[] names = {"0", null, "1", "2", "3", null, "4", "5", "6", "7", "8", "9"};
        for (int i = 0; i < 12; i++) {
            // row scrolls to each index, because all twelve rows may not be laid out at once.
            RecyclerView.ViewHolder holder = row(list, 12, i);
            if (names[i] == null) {
                assertTrue("row " + i, holder.itemView.findViewById(R.id.adView) instanceof AdView);
            } else {
                assertEquals(names[i] + " - I love Paris", text(holder.itemView, R.id.txt_video_name));
            }
        }
    }

    @Test
    public void pushMessageServiceIsDeclaredAndHandlesAMessage() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(message, 0);
        // The first service that answers the messaging action must be MyFirebaseMessagingService,
        // which shows it is declared for that action.
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

        message.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class));
        // The extras shape the intent as an incoming message that carries a title.
        message.putExtra("message_type", "gcm").putExtra("google.message_id", "1").putExtra("title", "New video");
        ServiceController<MyFirebaseMessagingService> controller = Robolectric.buildService(MyFirebaseMessagingService.class, message);
        controller.create().startCommand(0, 1);
        // The service must stop itself after handling the message; waitFor gives any work it
        // started time to finish.
        waitFor(() -> shadowOf(controller.get()).isStoppedBySelf());
    }

    static int interstitials() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Only lines starting with Interstitial count, so other Ads log lines leave the total
            // unchanged.
            count += item.msg.startsWith("Interstitial") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void screensAskForAnInterstitialButTheVideoScreenNotAfterPlay() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        HomeTest.nature(home).itemView.findViewById(R.id.txt_seeall_category).performClick();
        next(home, AllCategoryActivity.class);
        // Counts accumulate over the whole test, and each later screen must add exactly one
        // request.
        assertEquals(1, interstitials());
        Robolectric.setupActivity(Favourites.class);
        assertEquals(2, interstitials());
        choose(R.id.action_more_apps);
        // The fragment screens' requests are awaited rather than asserted at once.
        waitFor(() -> interstitials() == 3);
        choose(R.id.action_disclaimer);
        waitFor(() -> interstitials() == 4);
        // VideoTest.forestMorning opens the video screen, which brings the total to 5.
        AlldisplayActivity video = VideoTest.forestMorning();
        assertEquals(5, interstitials());

        video.findViewById(R.id.img_play_video).performClick();
        // A second video screen, built from the same intent after play was tapped, must not add a
        // request, so the count stays at 5.
        Robolectric.buildActivity(AlldisplayActivity.class, video.getIntent()).setup();
        assertEquals(5, interstitials());
    }
}
