/*
 * setViewPager builds one equal-width TextView tab per title, gives the pager a
 * FragmentPagerAdapter over the given fragments, and keeps the tab colours in step with the pager.
 * Taps go from tab to pager through setCurrentItem, and page changes come back through
 * onPageSelected to select, so both ways meet in the tabs list. Titles decide how many tabs there
 * are and fragments how many pages; nothing here checks that the two counts match.
 */
package com.lordavio.luckyday.mz.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 标签栏：每个标题一个标签，点标签翻到对应页，翻页时选中对应标签。
 */
public class MyTabView extends LinearLayout {

    /**
     * Text colours for the selected tab and the others.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#ff9966");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Tabs in title order, so a tab's index equals its page position.
     */
    private final ArrayList<TextView> tabs = new ArrayList<>();

    public MyTabView(Context context) {
        this(context, null);
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(final ViewPager viewPager, String[] titles, FragmentActivity activity,
                             final ArrayList<Fragment> fragments) {
        // Drops the tabs of any earlier call before building the new ones.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            // Each listener needs its own final copy of the loop index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment for that position is
                // not already in the fragment manager.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected is not fired for the page already showing, so the first colour is set
        // here by hand.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // A position with no tab leaves every tab in the normal colour.
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
