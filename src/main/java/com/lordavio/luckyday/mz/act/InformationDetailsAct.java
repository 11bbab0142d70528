/*
 * Shows an article's praise and comment counts from the intent and pages its comments into one
 * list. loadComments sends the article id, the current page and a page size of 10. Its callback
 * rebuilds or extends the shared comments list and then stops both indicators. The refresh and
 * load-more listeners only change page before calling it.
 */
package com.lordavio.luckyday.mz.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.adapter.InfoListAdapter;
import com.lordavio.luckyday.mz.base.CommentBean;
import com.lordavio.luckyday.mz.bean.CommentListBean;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章评论列表：NewInfoH5Acitivty 传入 tagid（文章 id）、CommentTotal、PraiseTotal、isPraise。
 * 下拉刷新从第 1 页重新加载，上拉加载下一页。
 */
public class InformationDetailsAct extends AppCompatActivity {

    private InfoListAdapter adapter;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Holds every loaded page in order; the adapter is given this same list after each response.
     */
    private final List<CommentBean> comments = new ArrayList<>();
    /**
     * Article id from the tagid extra; 0 when the extra is missing.
     */
    private int tagId;
    /**
     * 1-based number of the page that the next request asks for.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_information_details);
        tagId = getIntent().getIntExtra("tagid", 0);
        ((TextView) findViewById(R.id.new_froginfo_commentTotal_details)).setText(getIntent().getStringExtra("CommentTotal"));
        ((TextView) findViewById(R.id.new_froginfo_praiseTotal_details)).setText(getIntent().getStringExtra("PraiseTotal"));
        ((ImageView) findViewById(R.id.new_froginfo_praiseTotal_ll_details_img)).setImageResource(
                "0".equals(getIntent().getStringExtra("isPraise")) ? R.drawable.ic_detail_like_dp : R.drawable.ic_detail_like2_dp);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view_information_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InfoListAdapter(this);
        recyclerView.setAdapter(adapter);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refresh_information_details);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request, so after pages 1 and 2 a load-more asks for page 3.
                page++;
                loadComments();
            }
        });
        // The first load of page 1 runs without any gesture.
        loadComments();
    }

    private void loadComments() {
        CommentListBean bean = new CommentListBean();
        bean.setId(tagId);
        bean.setPage(page);
        bean.setPageSize(10);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .getCommentList(bean)
                .compose(RxUtils.<List<CommentBean>>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<List<CommentBean>>() {
                    @Override
                    public void onSuccess(List<CommentBean> data) {
                        // Page 1 replaces what was shown; any later page is appended after it.
                        if (page == 1) {
                            comments.clear();
                        }
                        comments.addAll(data);
                        adapter.setItems(comments);
                        // An empty page turns load-more off, e.g. page 4 with 0 items; a later
                        // refresh that returns items turns it back on.
                        refreshLayout.setEnableLoadmore(data.size() > 0);
                        // Both finish calls run because the same callback serves both refresh and
                        // load-more.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // On failure the shown list stays as it was; only the indicators stop.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                    }
                });
    }
}
