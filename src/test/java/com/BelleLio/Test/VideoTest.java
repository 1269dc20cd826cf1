package com.BelleLio.Test;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.BelleLio.Test.Utility.FavoriteDtabse;
import com.BelleLio.Test.Utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen, play, share, favourite, the Favourites list, back. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTest {

    /** The video screen of Forest Morning, reached from home as a user does, once it has loaded. */
    static AlldisplayActivity forestMorning() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView videos = HomeTest.nature(home).itemView.findViewById(R.id.recycler_view_list);
        row(videos, 6, 0).itemView.performClick();
        return loaded(next(home, AlldisplayActivity.class));
    }

    static AlldisplayActivity loaded(AlldisplayActivity video) {
        row((RecyclerView) video.findViewById(R.id.recycler_view_load_data), 1, 0);
        return video;
    }

    static int favourites() {
        SQLiteDatabase db = new FavoriteDtabse(RuntimeEnvironment.getApplication()).getReadableDatabase();
        return db.rawQuery("select * from videos", null).getCount();
    }

    @Test
    public void videoScreenShowsTheVideoItsRelatedVideosAndTwoBannersWithFallbacks() {
        AlldisplayActivity video = forestMorning();

        assertEquals("Forest Morning", text(video.getWindow().getDecorView(), R.id.txt_set_cat_name));
        assertEquals("Forest Morning", text(video.getWindow().getDecorView(), R.id.txt_category_name));
        assertEquals("Birdsong and light in an old forest.", text(video.getWindow().getDecorView(), R.id.txt_descprition));
        assertTrue(video.findViewById(R.id.txt_click_share).isShown());
        assertTrue(video.findViewById(R.id.txt_Related_videos).isShown());
        ImageView thumbnail = video.findViewById(R.id.image_view);
        waitFor(() -> thumbnail.getDrawable() != null);
        assertEquals(R.drawable.play_button, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        RecyclerView related = video.findViewById(R.id.recycler_view_load_data);
        assertEquals(5, related.getAdapter().getItemCount());
        assertEquals("Ocean Waves", text(row(related, 5, 0).itemView, R.id.txt_video_name));

        LinearLayout parent = video.findViewById(R.id.parent);
        LinearLayout parent2 = video.findViewById(R.id.parent2);
        waitFor(() -> parent.getChildCount() == 7 && parent2.getChildCount() == 2);
        assertTrue(parent.getChildAt(4) instanceof com.facebook.ads.AdView);
        assertTrue(parent.getChildAt(5) instanceof com.google.android.gms.ads.AdView);
        assertTrue(parent2.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(parent2.getChildAt(1) instanceof com.facebook.ads.AdView);

        row(related, 5, 0).itemView.performClick();
        assertTrue(video.isFinishing());
        Intent intent = shadowOf(video).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("str_video_id"));
        assertEquals("1", intent.getStringExtra("str_cat_id"));
    }

    @Test
    public void videoScreenOfflineShowsTheNoConnectionToast() {
        offline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlldisplayActivity.class)
                .putExtra("str_video_id", "1").putExtra("str_cat_id", "1");
        Robolectric.buildActivity(AlldisplayActivity.class, intent).setup();
        assertEquals(string(R.string.server_donot_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoScreenOfAMissingOrMalformedVideoShowsAMessageAndClosesItsDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlldisplayActivity.class)
                .putExtra("str_video_id", "99").putExtra("str_cat_id", "1");
        Robolectric.buildActivity(AlldisplayActivity.class, intent).setup();
        waitFor(() -> "Video not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        useData("/malformed.json");
        Robolectric.buildActivity(AlldisplayActivity.class, intent.putExtra("str_video_id", "1")).setup();
        waitFor(() -> string(R.string.server_donot_connect).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playStartsThePlayerForTheVideosYoutubeId() {
        AlldisplayActivity video = forestMorning();
        video.findViewById(R.id.img_play_video).performClick();

        Intent intent = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("yt000000001", intent.getStringExtra("video_id"));
        assertEquals(Utility.YoutubeAPIKey, intent.getStringExtra("developer_key"));
        assertEquals("1", intent.getStringExtra("str_cat_id"));
        assertEquals("1", intent.getStringExtra("str_video_id"));
    }

    @Test
    public void shareOffersTheNameWatchLinkAndStoreLink() {
        AlldisplayActivity video = forestMorning();
        video.findViewById(R.id.txt_click_share).performClick();

        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(string(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Forest Morning\nhttp://youtube.com/watch?v=yt000000001\n\n" + Utility.ShareText
                + "https://play.google.com/store/apps/details?id=com.BelleLio.Test", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteTapStoresTheVideoAndASecondTapRemovesIt() {
        AlldisplayActivity video = forestMorning();
        video.findViewById(R.id.txt_click_fav).performClick();
        assertEquals("REMOVE FROM FAVOURITE", text(video.getWindow().getDecorView(), R.id.txt_click_fav));
        assertEquals(ContextCompat.getColor(video, R.color.colorPrimaryDark),
                ((ColorDrawable) video.findViewById(R.id.txt_click_fav).getBackground()).getColor());
        assertEquals("Forest MorningIs Added in Your Favourite List", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites());

        AlldisplayActivity again = forestMorning();
        assertEquals("REMOVE FROM FAVOURITE", text(again.getWindow().getDecorView(), R.id.txt_click_fav));
        again.findViewById(R.id.txt_click_fav).performClick();
        assertEquals("ADD TO FAVOURITE", text(again.getWindow().getDecorView(), R.id.txt_click_fav));
        assertEquals(0, favourites());
    }

    @Test
    public void favouritesListsTheStoredVideosAndOpensThemWithBackToFavourites() {
        Favourites empty = Robolectric.setupActivity(Favourites.class);
        assertTrue(empty.findViewById(R.id.empty).isShown());
        empty.findViewById(R.id.txt_back).performClick();
        assertTrue(empty.isFinishing());

        forestMorning().findViewById(R.id.txt_click_fav).performClick();
        Favourites favourites = Robolectric.setupActivity(Favourites.class);
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        assertEquals("Forest Morning", text(row(list, 1, 0).itemView, R.id.txt_video_name));
        assertFalse(favourites.findViewById(R.id.empty).isShown());

        row(list, 1, 0).itemView.performClick();
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals("Favourite", intent.getStringExtra("MainActivity"));
        AlldisplayActivity video = loaded(Robolectric.buildActivity(AlldisplayActivity.class, intent).setup().get());
        assertEquals("Forest Morning", text(video.getWindow().getDecorView(), R.id.txt_category_name));
        video.onBackPressed();
        assertEquals(Favourites.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesTapOfflineShowsTheNoConnectionToast() {
        forestMorning().findViewById(R.id.txt_click_fav).performClick();
        Favourites favourites = Robolectric.setupActivity(Favourites.class);
        RecyclerView.ViewHolder row = row((RecyclerView) favourites.findViewById(R.id.recycler_view), 1, 0);
        offline();
        row.itemView.performClick();
        assertEquals(string(R.string.server_donot_connect), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(favourites).getNextStartedActivity());
    }

    @Test
    public void backFromAVideoOpenedFromHomeReturnsToMainActivity() {
        AlldisplayActivity video = forestMorning();
        video.findViewById(R.id.txt_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }
}
