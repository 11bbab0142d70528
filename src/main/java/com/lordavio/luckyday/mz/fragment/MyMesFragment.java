/*
 * Shows the user's own circle posts ten at a time in a CoterieAdapter list, using pull-to-refresh
 * and load-more. It restarts the refresh when a public-share-success event arrives on RxBus, and
 * it reports idle or moving scroll states to scrollHelper when that is set. The page field holds
 * the last requested page. Each request carries its own page number as mPage, so a response can
 * tell whether it is a first page or an appended one.
 */
package com.lordavio.luckyday.mz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.adapter.CoterieAdapter;
import com.lordavio.luckyday.mz.bean.CoterielistInfo;
import com.lordavio.luckyday.mz.bean.CoteriemineInfo;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ScrollStateHandler;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 圈子
 */
public class MyMesFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Set to 1 on refresh, raised before each load-more, and lowered again when that load-more
     * fails.
     */
    private int page = 1;
    private CoterieAdapter adapter;
    private LinearLayout bgLayout;
    private ScrollStateHandler scrollHelper;
    private Subscription eventSubscription;

    private void applyTheme() {
        // equals is called on the config value, so AppConfig.appType must be non-null here.
        if (AppConfig.appType.equals("3")) {
            bgLayout.setBackgroundResource(R.color.coterie_bg);
        }
    }

    /**
     * An empty page shows the footer and disables load-more; a non-empty page hides the footer,
     * re-enables load-more and appends. Example: page 3 returns no items, so the footer appears
     * and load-more stays off until a refresh turns it back on.
     */
    public void loadCoterieMine(int mPage) {
        CoterielistInfo info = new CoterielistInfo();
        info.setPage(mPage);
        info.setPageSize(10);
        ServiceFactory.getInstance()
                .createService(JDDApiService.class)
                .coteriemine(info)
                .compose(RxUtils.<CoteriemineInfo>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<CoteriemineInfo>() {
                    @Override
                    public void onSuccess(final CoteriemineInfo data) {

                        // The load-more spinner is closed on every response, including page-1
                        // refreshes where none is running.
                        refreshLayout.finishLoadmore();
                        // A first page replaces the list, even when it is empty.
                        if (mPage == 1) {
                            adapter.clear();
                        }
                        if (data.getList().size() == 0) {
                            adapter.setShowFooter(true);
                            refreshLayout.setEnableLoadmore(false);
                        } else {
                            adapter.setShowFooter(false);
                            refreshLayout.setEnableLoadmore(true);
                            adapter.addItems(data.getList());
                        }

                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        refreshLayout.finishLoadmore();
                        // Example: a load-more raises page from 2 to 3 and the request fails; page
                        // still equals 3, so it drops back to 2. If a refresh has reset page to 1
                        // in the meantime, page no longer matches and is left alone.
                        if (mPage > 1 && page == mPage) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.frag_mes);
        recyclerView = findView(R.id.recyclerView);
        refreshLayout = findView(R.id.happy_refresh);
        bgLayout = findView(R.id.rl_rootRpg_parent);
        //线性布局模式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //创建适配器
        adapter = new CoterieAdapter(getActivity());
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 给recyclerView添加适配器
        recyclerView.setAdapter(adapter);
        //设置item之间的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        applyTheme();

        // initViews makes no direct request, so the first list load depends on this refresh.
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The request is sent after a 1000 ms delay. The refresh spinner is closed right
                // after the request is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadCoterieMine(page);
                        // The field is named explicitly because the callback parameter shadows it.
                        // Load-more is re-enabled here because an earlier empty page may have
                        // turned it off.
                        MyMesFragment.this.refreshLayout.setEnableLoadmore(true);
                        refreshLayout.finishRefreshing();

                    }

                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the request and is lowered again if the
                        // request fails; the response ends the spinner.
                        page = page + 1;
                        loadCoterieMine(page);
                    }
                }, 1000);
            }

        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onVisible() {
        super.onVisible();


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    protected void initListeners() {

        // The subscription is kept so onDestroy can release it. Events are observed on the main
        // thread because the handler touches refreshLayout.
        eventSubscription = RxBus.getInstance()
                .toObservable(JDDEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JDDEvent>() {
                    @Override
                    public void call(JDDEvent ev) {
                        // A successful public share restarts the pull-to-refresh, just as on first
                        // display.
                        if (ev.getType() == JDDEvent.TYPE_NOTFIY_PUBLIC_SHARE_SUCCESS) {
                            if (refreshLayout != null) {
                                refreshLayout.startRefresh();
                            }
                        }
                    }
                });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing is reported while scrollHelper is null. IDLE reports false, and dragging
                // or settling reports true.
                if (scrollHelper != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                        scrollHelper.onResult(false);
                    } else {
                        scrollHelper.onResult(true);
                    }
                }
            }
        });


    }

}
