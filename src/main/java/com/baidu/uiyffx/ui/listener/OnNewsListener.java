/*
 * Callback pair for a news request: success delivers a list of News.ResultBean.Data items, failure
 * an int code and a message.
 */
package com.baidu.uiyffx.ui.listener;

import com.baidu.uiyffx.ui.entity.News;

import java.util.List;

/**
 * 新闻服务器返回时的处理意图
 */

public interface OnNewsListener {

    void onNewsSuccess(List<News.ResultBean.Data> data);
    void onNewsFail(int code, String msg);


}
