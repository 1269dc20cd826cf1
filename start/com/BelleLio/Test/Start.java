package com.BelleLio.Test;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import apistub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the API stand-in and MainActivity under Robolectric, as README's start command runs
 * them. Prints what the home screen holds and writes a picture of its window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h1400dp")
public class Start {

    @Test
    public void start() throws IOException, InterruptedException {
        ApiServer.start(ApiServer.DATA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView sections = activity.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < 400 && (sections.getAdapter() == null || sections.getChildCount() == 0); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("== " + activity.getTitle());
        SliderLayout slider = activity.findViewById(R.id.slider);
        Set<String> slides = new LinkedHashSet<>();
        for (int i = 0; i < 10 && slider.getCurrentSlider() != null; i++) {
            slides.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        System.out.println("Slides: " + slides);
        printTexts(sections, "");

        // The pager transforms each page it adds before that page is laid out, and no frames are
        // drawn between moves: with the auto-cycle stopped and the pages laid out, a move without
        // animation transforms the current slide again, so that the picture shows it.
        slider.stopAutoCycle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        slider.moveNextPosition(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/home.png");
        ApiServer.stop();
    }

    private static void printTexts(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
