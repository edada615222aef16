package com.baidu.uiyffx.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.uiyffx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Robolectric as the app's host: opens the launcher activity, goes through the ten tabs, prints what each
 * page lists and saves target/tab-N.png. Run by name, as the README says; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsExample {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            viewPager.setCurrentItem(i, true);
            shadowOf(getMainLooper()).idle();
            final RecyclerView list = NewsTest.page(activity, i);
            NewsTest.idleUntil(() -> list.getChildCount() > 0);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + viewPager.getAdapter().getPageTitle(i));
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                System.out.println("   " + ((TextView) row.findViewById(R.id.tv_title)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tv_info)).getText());
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/tab-" + i + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
