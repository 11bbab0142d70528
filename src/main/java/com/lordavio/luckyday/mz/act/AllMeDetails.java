/*
 * Shows one post, whose id arrives as the int intent extra "id", with its paged comment list, and
 * lets the user change the sort order, praise the post and send comments. initView binds nothing
 * itself: it starts two requests, loadCoterieDetail for the author, text, images and praise state,
 * and loadComments for the first page, then wires the click and load-more listeners. The fields
 * page and orderType are shared by loadComments and every action. Any path that sets page back to
 * 1 makes the next result replace the list instead of extending it. In onResume, a layout listener
 * swaps the two send controls depending on how much of the window is visible.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.adapter.ImageGridAdapter;
import com.lordavio.luckyday.mz.adapter.PraiseCommentAdapter;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.base.ItemListResult;
import com.lordavio.luckyday.mz.bean.CommentListDetailsInfo;
import com.lordavio.luckyday.mz.bean.CoterieDetailInfo;
import com.lordavio.luckyday.mz.bean.SendCommentInfo;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * Acts as the click listener for the three layouts registered in initView; onClick dispatches on
 * the view id.
 */
public class AllMeDetails extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_all_mes_details_icon)
    ImageView iv_all_mes_details_icon;// 头像

    @BindView(R.id.iv_all_mes_two_name)
    TextView iv_all_mes_two_name;// text 名字
    @BindView(R.id.iv_all_mes_two_context)
    TextView iv_all_mes_two_context;// text 内容
    @BindView(R.id.iv_all_mes_two_time)
    TextView iv_all_mes_two_time;// text 时间
    @BindView(R.id.iv_all_mes_two_message)
    TextView iv_all_mes_two_message;// text 评论数
    @BindView(R.id.all_mes_help_help)
    TextView all_mes_help_help;// text 帮赞

    @BindView(R.id.all_mes_help_details_rl)
    RecyclerView all_mes_help_details_rl;// 底部recyclerview

    @BindView(R.id.all_mes_help_help_iv)
    ImageView all_mes_help_help_iv;// iv 帮赞

    @BindView(R.id.all_mes_help_details_data)
    TextView all_mes_help_details_data;// text 多少条评论

    @BindView(R.id.all_mes_help_details_type)
    TextView all_mes_help_details_type;// text 排列方式

    @BindView(R.id.all_mes_help_details_type_iv)
    ImageView all_mes_help_details_type_iv;// iv 排列方式图标

    @BindView(R.id.all_mes_help_details_type_ll)
    LinearLayout all_mes_help_details_type_ll;// ll 排列方式

    @BindView(R.id.all_mes_help_details_help_iv)
    ImageView all_mes_help_details_help_iv;// iv  帮赞
    @BindView(R.id.all_mes_help_details_help_text)
    TextView all_mes_help_details_help_text;

    @BindView(R.id.all_mes_help_details_chat_context)
    EditText all_mes_help_details_chat_context;// et 聊天框
    @BindView(R.id.all_mes_help_details_send)
    TextView all_mes_help_details_send;// text 发送

    @BindView(R.id.all_mes_help_help_ll)
    LinearLayout all_mes_help_help_ll;// ll 点赞
    @BindView(R.id.all_mes_help_details_tr)
    TwinklingRefreshLayout all_mes_help_details_tr;// 刷新布局
    @BindView(R.id.all_mes_help_details_help_ll)
    LinearLayout all_mes_help_details_help_ll;// ll 发送评论
    @BindView(R.id.all_mes_details_gl)
    GridView all_mes_details_gl;// GridView 图片
    /**
     * Read from the intent once in initView, where it defaults to 0; later requests read the extra
     * again rather than this field.
     */
    private int coterieId; // 圈子id


    /**
     * Created in initView before the first loadComments, whose success callback replaces or
     * appends items in it.
     */
    private PraiseCommentAdapter adapter;
    /**
     * Collects the small image URLs of the post; the grid adapter is built on this same list.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Starts at 1. Load-more raises it, a failed load-more lowers it, and both the sort toggle and
     * a successful send reset it to 1.
     */
    private int page = 1; // 第几页
    /**
     * Starts as "2", so the first tap on the sort control switches to "1".
     */
    private String orderType = "2"; // 2 热门 1 时间

    /**
     * Read in loadCoterieDetail's success callback to load the avatar and to build the grid
     * adapter.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //输入法内容下推
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.allme_details);
        // Must run before initView, which uses the bound fields at once; in the other order every
        // view field would still be null.
        ButterKnife.bind(this);
        initView();

        context = this;
    }


    // 加载评论
    private void loadComments(String coterieId, String orderType) {
        // Request body: coterieId and orderType are passed as strings, page comes from the field,
        // and the page size is fixed at 10.
        CommentListDetailsInfo info = new CommentListDetailsInfo();
        info.setCoterieId(coterieId);
        info.setOrderType(orderType);
        info.setPage(page);
        info.setPageSize(10);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .getCommentDetailsList(info)
                .compose(RxUtils.<ItemListResult>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<ItemListResult>() {
                    @Override
                    public void onSuccess(ItemListResult itemListResult) {

                        // Page 1 replaces the list and later pages add to it; for example, after a
                        // sort toggle page is 1, so the old items go, while load-more on page 3
                        // appends the next ten.
                        if (page == 1)
                            adapter.replaceItems(itemListResult.getItems());
                        else
                            adapter.appendItems(itemListResult.getItems());

                        // 评论条数
                        iv_all_mes_two_message.setText(String.valueOf(itemListResult.getCode()));
                        // The header count and this label both show the result's code value; a
                        // code of 12 gives "12" and "评论·12".
                        all_mes_help_details_data.setText("评论·" + String.valueOf(itemListResult.getCode()));
                    }

                    // The list and counts keep their previous values; a failed load-more steps page
                    // back, so the next load-more asks for the same page again.
                    @Override
                    public void onError(Throwable throwable, int statusCode) {
                        if (page > 1) page--;
                    }
                });

    }



    private void initView() {
        // With no "id" extra this is 0, and requests are still sent with id 0.
        coterieId = getIntent().getIntExtra("id", 0);
        // 加载文章详情
        loadCoterieDetail(coterieId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        adapter = new PraiseCommentAdapter(this);

        all_mes_help_details_rl.setLayoutManager(linearLayoutManager);
        // Orientation is set after the manager is attached, and vertical is already the
        // LinearLayoutManager default.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_mes_help_details_rl.setAdapter(adapter);

        // First load: page 1 with orderType "2".
        loadComments(String.valueOf(getIntent().getIntExtra("id", 0)), orderType);

        // 排列方式
        all_mes_help_details_type_ll.setOnClickListener(this);
        // 点赞
        all_mes_help_help_ll.setOnClickListener(this);
        // Both like and comment layouts go through onClick's switch rather than their own
        // listeners.
        all_mes_help_details_help_ll.setOnClickListener(this);

        // 评论
        all_mes_help_details_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Callback is passed to ApkUtils.executeCallback, which decides when execute runs.
                ApkUtils.executeCallback(new ApkUtils.Callback() {
                    @Override
                    public void execute() {
                        // Empty input is ignored without a message; the length is counted in Java
                        // chars, so 140 is sent and 141 shows the toast.
                        if (all_mes_help_details_chat_context.getText().toString().length() > 0) {
                            if (all_mes_help_details_chat_context.getText().toString().length() > 140) {
                                ToastUtils.getInstance().showToastWithApp("评论字数过多");
                            } else {
                                sendComment(getIntent().getIntExtra("id", 0), all_mes_help_details_chat_context.getText().toString());
                            }
                        }
                    }
                });


            }
        });

        // Pull-down refresh is turned off, so onRefresh stays empty; only pulling up to load more
        // is active.
        all_mes_help_details_tr.setEnableRefresh(false);
        all_mes_help_details_tr.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // new Handler() posts to the current thread's Looper. The runnable runs after 1000
                // ms and raises page before loadComments, so the request asks for the next page.
                // finishLoadmore is called as soon as the request starts, not when its result
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadComments(String.valueOf(getIntent().getIntExtra("id", 0)), orderType);
                        all_mes_help_details_tr.finishLoadmore();
                    }
                }, 1000);
            }
        });

    }

    // 圈子详情
    public void loadCoterieDetail(int coterieId) {
        // The request carries the int id unchanged, unlike the comment requests, which send it as
        // a string.
        IdReq callback = new IdReq();
        callback.setId(coterieId);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .getCoterieDetail(callback)
                .compose(RxUtils.<CoterieDetailInfo>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<CoterieDetailInfo>() {
                    @Override
                    public void onSuccess(CoterieDetailInfo coterieDetailInfo) {

                        // 收集帖子图片
                        for (CoterieDetailInfo.PlatCoterieImgListBean str :
                                coterieDetailInfo.getPlatCoterieImgList()) {
                            // Keeps only the small version of each image URL for the grid.
                            imageUrls.add(str.getSmall());
                        }

                        //  头像
                        ImageLoader.loadImageWithStyle(context, coterieDetailInfo.getHeadImg(),
                                iv_all_mes_details_icon, 0);

                        // 是否隐藏
                        if (imageUrls != null && imageUrls.size() > 0) {
                            // The grid is shown only when the post has at least one image;
                            // otherwise it is GONE and takes no space.
                            all_mes_details_gl.setVisibility(View.VISIBLE);
                        } else {
                            all_mes_details_gl.setVisibility(View.GONE);
                        }


                        // 图片
                        all_mes_details_gl.setAdapter(new ImageGridAdapter(context, imageUrls));

                        // set昵称
                        iv_all_mes_two_name.setText(coterieDetailInfo.getNickName());
                        // 内容
                        iv_all_mes_two_context.setText(coterieDetailInfo.getContent());
                        // 时间
                        iv_all_mes_two_time.setText(coterieDetailInfo.getCreateTime());

                        // 点赞数量
                        all_mes_help_help.setText(String.valueOf(coterieDetailInfo.getPraise()));

                        // 是否已点赞
                        if (coterieDetailInfo.getHavePraise() == 1) {
                            all_mes_help_help_iv.setImageResource(R.drawable.dianzan2);
                            all_mes_help_details_help_iv.setImageResource(R.drawable.dianzan2);
                        } else {
                            all_mes_help_help_iv.setImageResource(R.drawable.dianzan);
                            all_mes_help_details_help_iv.setImageResource(R.drawable.dianzan);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, int statusCode) {

                    }
                });

    }

    // 帖子评论
    public void sendComment(int coterieId, String content) {
        SendCommentInfo info = new SendCommentInfo();
        // The int id is sent as a string, matching the string coterieId that loadComments uses.
        info.setCoterieId(String.valueOf(coterieId));
        info.setContent(content);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .getSendComment(info)
                .compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.getInstance().showToastWithApp("发送成功");
                        // The input is cleared only on success, so text is kept when sending
                        // fails.
                        all_mes_help_details_chat_context.setText("");
                        // Back to page 1, so the reload replaces the list from its start.
                        page = 1;
                        loadComments(String.valueOf(getIntent().getIntExtra("id", 0)), orderType);

                        // Tells RxBus subscribers to refresh articles, so other screens can pick
                        // up the new comment.
                        RxBus.getInstance().post(new JDDEvent(JDDEvent.TYPE_REFRESH_ARTICLE));
                    }

                    @Override
                    public void onError(Throwable throwable, int statusCode) {

                    }
                });
    }

    // 点赞
    public void praise(int id) {
        IdReq callback = new IdReq();
        callback.setId(id);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .praise(callback)
                .compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // 帮赞数量
                        all_mes_help_help.setText(String.valueOf(Integer.parseInt(all_mes_help_help.getText().toString()) + 1));
                        // 帮赞字体颜色
                        all_mes_help_help.setTextColor(Color.parseColor("#ffec8c"));

                        // Both like icons switch to the praised drawable, as they do when
                        // havePraise is 1.
                        all_mes_help_help_iv.setImageResource(R.drawable.dianzan2);
                        all_mes_help_details_help_iv.setImageResource(R.drawable.dianzan2);

                        RxBus.getInstance().post(new JDDEvent(JDDEvent.TYPE_REFRESH_ARTICLE));
                    }

                    @Override
                    public void onError(Throwable throwable, int statusCode) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_mes_help_details_type_ll:
                // Toggles the sort order: "1" becomes "2" (hot, orange label), and any other value
                // becomes "1" (time, green label).
                if (orderType.equals("1")) {
                    orderType = "2";
                    all_mes_help_details_type.setText("最热排序");
                    all_mes_help_details_type.setTextColor(Color.parseColor("#ff9966"));
                    all_mes_help_details_type_iv.setImageResource(R.drawable.paixushijian3x);
                } else {
                    orderType = "1";
                    all_mes_help_details_type.setText("最新排序");
                    all_mes_help_details_type.setTextColor(Color.parseColor("#92d152"));
                    all_mes_help_details_type_iv.setImageResource(R.drawable.paixushijian3x2);
                }
                // Setting page back to 1 makes onSuccess replace the list, so items sorted the old
                // way do not stay mixed in.
                page=1;
                loadComments(String.valueOf(getIntent().getIntExtra("id", 0)), orderType);
                break;
            case R.id.all_mes_help_help_ll: // 点赞

                // Praise goes through ApkUtils.executeCallback, like the send button, which
                // decides when execute runs.
                ApkUtils.executeCallback(new ApkUtils.Callback() {
                    @Override
                    public void execute() {
                        praise(getIntent().getIntExtra("id", 0));
                    }
                });

                break;
            case R.id.all_mes_help_details_help_ll: // 评论

                // Same length rules as the send button, but it calls sendComment directly instead
                // of going through ApkUtils.executeCallback.
                if (all_mes_help_details_chat_context.getText().toString().length() > 0) {
                    if (all_mes_help_details_chat_context.getText().toString().length() > 140) {
                        ToastUtils.getInstance().showToastWithApp("评论字数过多");
                    } else {
                        sendComment(getIntent().getIntExtra("id", 0), all_mes_help_details_chat_context.getText().toString());
                    }
                }

                break;
            default:
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each time the decor view's layout changes, the view's bottom is compared with the bottom
        // of the visible display frame.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                //判断窗口可见区域大小
                Rect r = new Rect();

                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // If the visible frame reaches the view's bottom, the hint text shows; otherwise
                // the send button shows. With bottom 1920 and r.bottom 1920, the difference 0 is
                // at most 0, so the hint shows. With r.bottom 1100, as when the keyboard covers
                // part of the window, 820 is over 0, so send shows. A first layout, where
                // oldBottom is 0, also shows send.
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    all_mes_help_details_help_text.setVisibility(View.VISIBLE);
                    all_mes_help_details_send.setVisibility(View.GONE);
                } else {
                    all_mes_help_details_help_text.setVisibility(View.GONE);
                    all_mes_help_details_send.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
