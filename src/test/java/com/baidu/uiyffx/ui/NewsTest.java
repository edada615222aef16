package com.baidu.uiyffx.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.uiyffx.R;
import com.baidu.uiyffx.ui.entity.News;
import com.baidu.uiyffx.ui.https.RequestManager;
import com.baidu.uiyffx.ui.listener.OnNewsListener;
import com.baidu.uiyffx.ui.newsfragment.ToutiaoFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    static final String[] KEYS = {"top", "shehui", "guonei", "guoji", "yule", "tiyu", "junshi", "keji", "caijing", "shishang"};
    private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    /** When set, the server sends this body with this status instead of the rows of the asked type. */
    private volatile String body;
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/toutiao/index", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String type = query.replaceAll(".*type=([^&]*).*", "$1");
            asked.add(type);
            String reply = body != null ? body : !query.endsWith("key=k") ? "{\"reason\":\"bad key\",\"result\":null,\"error_code\":10001}"
                    : "{\"reason\":\"ok\",\"result\":{\"stat\":\"1\",\"data\":[{\"title\":\"" + type
                    + " news\",\"author_name\":\"" + type + " daily\",\"date\":\"2026-12-16\"}]},\"error_code\":0}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("news.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/toutiao/index");
        System.setProperty("news.key", "k");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("news.url");
        System.clearProperty("news.key");
    }

    /** Runs the main looper until done, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The page that FragmentPagerAdapter holds at this position, by the tag it gives it. */
    static Fragment fragment(MainActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    static RecyclerView page(MainActivity activity, int position) {
        return fragment(activity, position).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void opensOnTheFirstPageWithTheTenTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        String[] titles = new String[viewPager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = viewPager.getAdapter().getPageTitle(i).toString();
        }
        assertArrayEquals(new String[]{"头条", "社会", "国内", "国际", "娱乐", "体育", "军事", "科技", "财经", "时尚"}, titles);
        assertEquals(0, viewPager.getCurrentItem());
        assertTrue(fragment(activity, 0) instanceof ToutiaoFragment);
    }

    @Test
    public void eachPageListsTheNewsOfItsOwnKey() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < KEYS.length; i++) {
            viewPager.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            final RecyclerView list = page(activity, i);
            idleUntil(() -> list.getChildCount() > 0);
            assertEquals(1, list.getChildCount());
            assertEquals(KEYS[i] + " news", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            assertEquals(KEYS[i] + " daily  2026-12-16", ((TextView) list.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        }
        assertTrue(asked.containsAll(Arrays.asList(KEYS)));
    }

    @Test
    public void aWrongKeyLeavesThePageEmpty() throws Exception {
        System.setProperty("news.key", "wrong");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> asked.size() >= 2);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertNull(page(activity, 0).getAdapter());
    }

    /** What the listener heard, as "success <rows>" or "fail <code> <message>". */
    private String request() throws InterruptedException {
        final String[] heard = new String[1];
        RequestManager.getInstance().requestNewsForType("top", new OnNewsListener() {
            @Override
            public void onNewsSuccess(List<News.ResultBean.Data> data) {
                heard[0] = "success " + (data == null ? null : data.size());
            }

            @Override
            public void onNewsFail(int code, String msg) {
                heard[0] = "fail " + code + " " + msg;
            }
        });
        idleUntil(() -> heard[0] != null);
        return heard[0];
    }

    @Test
    public void repliesAndFailuresReachTheListener() throws Exception {
        assertEquals("success 1", request());
        System.setProperty("news.key", "wrong");
        assertEquals("fail 10001 bad key", request());
        body = "{\"reason\":\"ok\",\"result\":null,\"error_code\":0}";
        assertEquals("success null", request());
        body = "<html>busy</html>";
        status = 503;
        assertTrue(request().startsWith("fail 503 com.google.gson.JsonSyntaxException"));
        server.stop(0);
        assertTrue(request().startsWith("fail -1 java.net.ConnectException"));
    }
}
