/*
 * Shows news of the "junshi" type as a vertical list. Creating the view lets BaseFragment inflate
 * the shared child layout, then finds the RecyclerView and requests that type through the
 * RequestManager singleton, registering this fragment as the OnNewsListener. On success the list
 * receives a layout manager and a NewsAdapter built over the items. The request repeats whenever
 * the view is recreated.
 */
package com.baidu.uiyffx.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.uiyffx.R;
import com.baidu.uiyffx.ui.adapter.NewsAdapter;
import com.baidu.uiyffx.ui.entity.News;
import com.baidu.uiyffx.ui.https.RequestManager;
import com.baidu.uiyffx.ui.listener.OnNewsListener;

import java.util.List;

/**
 * Package：com.baidu.uiyffx.ui.newsfragment
 * Desciption： 新闻列表碎片
 */

public class JunshiFragment extends BaseFragment implements OnNewsListener {
    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, because the lookup searches the view that call inflates.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RequestManager.getInstance().requestNewsForType("junshi", this);

        return view;
    }


    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> data) {
        // Null leaves the list with no adapter; an empty list gives an adapter with zero rows and
        // a cache size of zero.
        if (data!=null){
            // Not reversed: the item at index 0 is drawn at the top.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            newsAdapter = new NewsAdapter(getContext(),data);
            // The cache size matches the item count, so no row scrolled off screen is rebound.
            mRecyclerView.setItemViewCacheSize(data.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int error_code, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

}
