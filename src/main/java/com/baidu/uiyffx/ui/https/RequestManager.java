package com.baidu.uiyffx.ui.https;

import android.os.Handler;
import android.os.Looper;

import com.baidu.uiyffx.ui.entity.News;
import com.baidu.uiyffx.ui.listener.OnNewsListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 新闻服务器的请求；地址与 key 取自系统属性 news.url、news.key
 */

public class RequestManager {
    private static final String NEWS_URL = "http://v.juhe.cn/toutiao/index";
    private static RequestManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void requestNewsForType(String type, final OnNewsListener listener) {
        HttpUrl url = HttpUrl.get(System.getProperty("news.url", NEWS_URL)).newBuilder()
                .addQueryParameter("type", type)
                .addQueryParameter("key", System.getProperty("news.key", ""))
                .build();
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, listener, -1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final News news;
                try (ResponseBody body = response.body()) {
                    news = gson.fromJson(body.string(), News.class);
                } catch (IOException | JsonParseException e) {
                    fail(handler, listener, response.code(), e.toString());
                    return;
                }
                if (news == null) {
                    fail(handler, listener, response.code(), "empty reply");
                } else if (news.getError_code() != 0) {
                    fail(handler, listener, news.getError_code(), news.getReason());
                } else {
                    final List<News.ResultBean.Data> data =
                            news.getResult() == null ? null : news.getResult().getData();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onNewsSuccess(data);
                        }
                    });
                }
            }
        });
    }

    private static void fail(Handler handler, final OnNewsListener listener, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNewsFail(code, msg);
            }
        });
    }
}
