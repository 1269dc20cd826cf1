/*
 * Drives MainActivity, and the screens it starts, against ApiServer's default data. It covers the
 * header slider, the section rows, the See all list and search, plus the offline, empty and
 * unreadable answers. Most tests first wait on nature, because the home screen fills its sections
 * only after the API answers. They then tap a view and either check the resulting intent with
 * assertVideo or open it with next.
 */
package com.BelleLio.Test;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.BelleLio.Test.Utility.Utility;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, slide tap, section video tap, See all, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /** The row of the Nature section, once the home screen's sections have come. */
    static RecyclerView.ViewHolder nature(MainActivity activity) {
        // The home list must reach 3 sections, and Nature is taken to be the first of them, at
        // index 0.
        return row((RecyclerView) activity.findViewById(R.id.my_recycler_view), 3, 0);
    }

    /**
     * Checks the target screen and the two string extras that AlldisplayActivity is opened with.
     */
    static void assertVideo(Intent intent, String videoId, String catId) {
        assertEquals(AlldisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(videoId, intent.getStringExtra("str_video_id"));
        assertEquals(catId, intent.getStringExtra("str_cat_id"));
    }

    @Test
    public void homeShowsOneSlidePerNameAndOneSectionPerCategory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView.ViewHolder nature = nature(activity);

        assertEquals(Utility.header_Text, activity.getTitle().toString());
        SliderLayout slider = activity.findViewById(R.id.slider);
        Set<String> names = new TreeSet<>();
        Set<Integer> positions = new LinkedHashSet<>();
        // Six steps over two slides visit each slide three times. The TreeSet collects and sorts
        // the distinct names, and the position set counts distinct positions, so together they
        // show there are exactly two slides.
        for (int i = 0; i < 6; i++) {
            names.add(slider.getCurrentSlider().getDescription());
            positions.add(slider.getCurrentPosition());
            slider.moveNextPosition(false);
        }
        // TreeSet order is alphabetical, which fixes this string whatever order the slides come
        // in.
        assertEquals("[City Walk Lisbon, Sunset Timelapse]", names.toString());
        assertEquals(2, positions.size());

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertEquals("Nature", text(nature.itemView, R.id.itemTitle));
        RecyclerView videos = nature.itemView.findViewById(R.id.recycler_view_list);
        // row waits until the section's inner list holds 6 videos before its first title is read.
        assertEquals("Forest Morning", text(row(videos, 6, 0).itemView, R.id.txt_video_name));
        assertEquals(6, videos.getAdapter().getItemCount());
    }

    @Test
    public void homeOfflineShowsTheNoConnectionToast() {
        offline();
        Robolectric.setupActivity(MainActivity.class);
        // No wait is used, so the toast must already be showing when setupActivity returns.
        assertEquals(string(R.string.server_donot_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeWithStatusZeroOrAMalformedAnswerShowsAMessageAndClosesItsDialog() throws Exception {
        // Two screens in one test: the empty.json answer must lead to the No category found toast,
        // and the malformed.json answer to the connection message.
        useData("/empty.json");
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> "No category found".equals(ShadowToast.getTextOfLatestToast()));

        useData("/malformed.json");
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> string(R.string.server_donot_connect).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog shown, from the second screen, must be closed once the unreadable
        // answer has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void slideTapOpensThatSlidesVideo() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        nature(activity);
        SliderLayout slider = activity.findViewById(R.id.slider);
        // Steps forward without animation until the wanted slide is current. The loop has no
        // bound, so that slide must be present.
        while (!slider.getCurrentSlider().getDescription().equals("City Walk Lisbon")) {
            slider.moveNextPosition(false);
        }
        slider.getCurrentSlider().getView().performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // In the default data, slide City Walk Lisbon opens video 7 of category 2.
        assertVideo(intent, "7", "2");
        assertEquals("MainActivity", intent.getStringExtra("MainActivity"));
    }

    @Test
    public void sectionVideoTapOpensThatVideo() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView videos = nature(activity).itemView.findViewById(R.id.recycler_view_list);
        // Index 1 of Nature's row is video 2 of category 1.
        row(videos, 6, 1).itemView.performClick();
        assertVideo(shadowOf(activity).getNextStartedActivity(), "2", "1");
    }

    @Test
    public void seeAllListsTheCategoryWithABannerEveryFourthRowAndTapsOpenVideos() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        nature(activity).itemView.findViewById(R.id.txt_seeall_category).performClick();
        AllCategoryActivity category = next(activity, AllCategoryActivity.class);

        assertEquals("Nature", text(category.getWindow().getDecorView(), R.id.txt_set_cat_name));
        RecyclerView list = category.findViewById(R.id.list_item_cat);
        row(list, 6, 0);
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // Of the six rows, only index 4 is a banner row (type 2); the other five are video
            // rows (type 1).
            assertEquals("row " + i, i == 4 ? 2 : 1, list.getAdapter().getItemViewType(i));
        }
        assertEquals("Ocean Waves", text(row(list, 6, 1).itemView, R.id.txt_video_name));
        row(list, 6, 1).itemView.performClick();
        assertVideo(shadowOf(category).getNextStartedActivity(), "2", "1");

        category.findViewById(R.id.txt_back).performClick();
        // The back control must both start MainActivity and finish the category screen.
        assertEquals(MainActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        assertTrue(category.isFinishing());
    }

    static AllCategoryActivity search(String text) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MenuItem item = menu(activity).findItem(R.id.action_search);
        // setQuery with submit set to true runs onQueryTextSubmit straight away, so the started
        // intent is already recorded when next reads it.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, true);
        return next(activity, AllCategoryActivity.class);
    }

    @Test
    public void searchListsTheMatchesAndATapOpensThatVideosCategory() {
        AllCategoryActivity results = search("sunset");
        // The search text itself becomes the title of the results screen.
        assertEquals("sunset", text(results.getWindow().getDecorView(), R.id.txt_set_cat_name));
        RecyclerView list = results.findViewById(R.id.list_item_cat);
        assertEquals("Sunset Timelapse", text(row(list, 2, 1).itemView, R.id.txt_video_name));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 2, 1).itemView.performClick();
        // A search result opens video 8 with its own category, 2.
        assertVideo(shadowOf(results).getNextStartedActivity(), "8", "2");
    }

    @Test
    public void searchWithNoMatchShowsTheServersMessage() {
        // The ampersand and spaces must reach the server whole, since the expected message quotes
        // the query back unchanged.
        search("zebra & co");
        waitFor(() -> "No video found for \"zebra & co\"".equals(ShadowToast.getTextOfLatestToast()));
    }
}
