package com.baidu.uiyffx.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.baidu.uiyffx.R;
import com.baidu.uiyffx.ui.newsfragment.CaijingFragment;
import com.baidu.uiyffx.ui.newsfragment.GuojiFragment;
import com.baidu.uiyffx.ui.newsfragment.GuoneiFragment;
import com.baidu.uiyffx.ui.newsfragment.JunshiFragment;
import com.baidu.uiyffx.ui.newsfragment.KejiFragment;
import com.baidu.uiyffx.ui.newsfragment.ShehuiFragment;
import com.baidu.uiyffx.ui.newsfragment.TiyuFragment;
import com.baidu.uiyffx.ui.newsfragment.ToutiaoFragment;
import com.baidu.uiyffx.ui.newsfragment.YuleFragment;
import com.baidu.uiyffx.ui.newsfragment.shishangFragment;

/**
 * 启动页：十个新闻分类的标签页
 */

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new ToutiaoFragment();
                    case 1: return new ShehuiFragment();
                    case 2: return new GuoneiFragment();
                    case 3: return new GuojiFragment();
                    case 4: return new YuleFragment();
                    case 5: return new TiyuFragment();
                    case 6: return new JunshiFragment();
                    case 7: return new KejiFragment();
                    case 8: return new CaijingFragment();
                    default: return new shishangFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
