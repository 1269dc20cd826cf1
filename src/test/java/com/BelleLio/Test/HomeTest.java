package com.BelleLio.Test;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.BelleLio.Test.Utility.Utility;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsOneSlidePerNameAndOneSectionPerCategory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView sections = activity.findViewById(R.id.my_recycler_view);
        RecyclerView.ViewHolder nature = row(sections, 3, 0);

        assertEquals(Utility.header_Text, activity.getTitle().toString());
        SliderLayout slider = activity.findViewById(R.id.slider);
        Set<String> names = new TreeSet<>();
        Set<Integer> positions = new LinkedHashSet<>();
        for (int i = 0; i < 6; i++) {
            names.add(slider.getCurrentSlider().getDescription());
            positions.add(slider.getCurrentPosition());
            slider.moveNextPosition(false);
        }
        assertEquals("[City Walk Lisbon, Sunset Timelapse]", names.toString());
        assertEquals(2, positions.size());

        assertEquals("Nature", ((TextView) nature.itemView.findViewById(R.id.itemTitle)).getText().toString());
        RecyclerView videos = nature.itemView.findViewById(R.id.recycler_view_list);
        assertEquals("Forest Morning", ((TextView) row(videos, 6, 0).itemView.findViewById(R.id.txt_video_name)).getText().toString());
        assertEquals(6, videos.getAdapter().getItemCount());
    }
}
