/*
 * Base for fragments whose view comes from the one layout id that getContentId returns.
 * onCreateView inflates that layout without attaching it to the container and keeps it as root.
 * onViewCreated binds ButterKnife to root, then runs the initData, initWidget, initClick and
 * processLogic hooks in that order, so each hook can rely on the bound views and on the ones
 * before it. onDestroyView releases the binding.
 */
package com.baidu.uiyffx.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 新闻碎片基类
 */

public abstract class BaseFragment extends Fragment{
    private Unbinder unbinder;
    private View root = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(getContentId(),container,false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,root);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onViewCreated, so this relies on that step having run for the
        // same view.
        unbinder.unbind();
    }

    /**
     * 布局资源 id
     */
    public abstract int getContentId();
    protected void initData(Bundle savedInstanceState){

    }
    protected void initWidget(){

    }
    protected void initClick(){

    }
    protected void processLogic(){

    }
}
