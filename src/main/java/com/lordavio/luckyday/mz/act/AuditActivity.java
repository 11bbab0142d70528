/*
 * Keeps four pages in one container and switches between them by hiding the shown fragment and
 * showing the chosen one, adding it on its first visit. The fragments and tabs arrays are
 * parallel, so tab i always shows fragments[i]. current remembers the shown index and starts at
 * -1, so the first switch hides nothing.
 */
package com.lordavio.luckyday.mz.act;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.fragment.AllMesFragment;
import com.lordavio.luckyday.mz.fragment.FragInformation;
import com.lordavio.luckyday.mz.fragment.InfoFragment;
import com.lordavio.luckyday.mz.fragment.MyMesFragment;

/**
 * 登录后的原生页面：资讯、圈子、我的帖子、我的四个标签。
 * 切换标签时隐藏当前页、显示目标页（第一次显示时添加），页面由此收到 onHiddenChanged。
 */
public class AuditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once per activity and reused on every switch, so a hidden page is kept rather than
     * rebuilt.
     */
    private final Fragment[] fragments = new Fragment[]{
            new FragInformation(), new AllMesFragment(), new MyMesFragment(), new InfoFragment()};
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tab_information),
                (TextView) findViewById(R.id.tab_coterie),
                (TextView) findViewById(R.id.tab_my_coterie),
                (TextView) findViewById(R.id.tab_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Matches the clicked view by reference; its index selects the page.
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown commits nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index]);
        }
        // commitNow applies the change at once, so isAdded() is already true at the next switch
        // and no fragment is added twice.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#ff9966") : Color.parseColor("#666666"));
        }
    }
}
