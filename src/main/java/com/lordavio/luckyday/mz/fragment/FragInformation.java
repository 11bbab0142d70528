/*
 * Hosts the information section: it builds five NewFragInfomation pages, each with its own tag id,
 * and passes them with the five titles to MyTabView, which connects them to the ViewPager. The
 * list of pages at position i pairs with titles[i]. The data and listener hooks are empty.
 */
package com.lordavio.luckyday.mz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.view.MyTabView;

import java.util.ArrayList;

/**
 * 资讯标签页Fragment
 */
public class FragInformation extends BaseFragment {
    private MyTabView tabView;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"最新", "独家", "攻略", "评测", "定推"};
    private ViewPager viewPager;



    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.frag_infomation);
        tabView = findView(R.id.tab_view);
        viewPager = findView(R.id.vp_home);
        // The list built here replaces the field's initial list. The tag ids are assigned in title
        // order as "0", "1", "2", "3" and then "9".
        fragments = new ArrayList<>();
        NewFragInfomation mFragment0 = new NewFragInfomation();
        // The tag id must be set before the page's view is created, because its initViews sends
        // the first request with it.
        mFragment0.setTagId("0");
        fragments.add(mFragment0);

        NewFragInfomation mFragment1 = new NewFragInfomation();
        mFragment1.setTagId("1");
        fragments.add(mFragment1);

        NewFragInfomation mFragment2 = new NewFragInfomation();
        mFragment2.setTagId("2");
        fragments.add(mFragment2);

        NewFragInfomation mFragment3 = new NewFragInfomation();
        mFragment3.setTagId("3");
        fragments.add(mFragment3);

        NewFragInfomation mFragment4 = new NewFragInfomation();
        mFragment4.setTagId("9");
        fragments.add(mFragment4);

        // This runs only on first view creation, since BaseFragment calls initViews only while
        // rootView is null.
        tabView.setViewPager(viewPager, titles, getActivity(), fragments);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

}
