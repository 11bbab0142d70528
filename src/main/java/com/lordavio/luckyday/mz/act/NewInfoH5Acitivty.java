/*
 * Shows an article as HTML in a WebView, with like and comment controls below it. onCreate
 * inflates the layout and binds the views, then initData reads the launch extras, fills in the
 * counts and the like icon, configures the WebView and registers this activity as the click
 * listener. onClick sends a like, sends a comment after an emptiness check, or opens
 * InformationDetailsAct. When a like or comment request succeeds, the count shown on screen is
 * raised by one in place.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.base.ArticleCommentReq;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.fcm.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.nio.charset.StandardCharsets;

public class NewInfoH5Acitivty extends AppCompatActivity implements View.OnClickListener {


    /**
     * Read from the "tagid" extra, defaulting to 0 when it is absent; it is used as the article id
     * in both requests and is forwarded to the details screen.
     */
    private int tagId;
    private String title;
    private String url;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.act_new_info_h5)
    WebView act_new_info_h5;
    @BindView(R.id.new_froginfo_commentTotal_h5)
    TextView new_froginfo_commentTotal_h5;    // 回复次数
    @BindView(R.id.new_froginfo_praiseTotal_h5)
    TextView new_froginfo_praiseTotal_h5;        //赞次数
    @BindView(R.id.new_froginfo_praiseTotal_ll_h5_img)
    ImageView new_froginfo_praiseTotal_ll_h5_img;    //赞图片
    @BindView(R.id.new_froginfo_praiseTotal_ll_h5)
    LinearLayout new_froginfo_praiseTotal_ll_h5;    // 点赞
    @BindView(R.id.new_froginfo_commentTotal_send_h5)
    TextView new_froginfo_commentTotal_send_h5;
    @BindView(R.id.new_froginfo_commentTotal_context_h5)
    EditText new_froginfo_commentTotal_context_h5;
    @BindView(R.id.new_froginfo_commentTotal_ll_h5)
    LinearLayout new_froginfo_commentTotal_ll_h5;    // 评论
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.act_information_details_ll)
    LinearLayout act_information_details_ll;
    /**
     * These hold the values received at launch; success callbacks change only the on-screen text,
     * so the details screen receives these launch values.
     */
    private String commentTotal;
    private String praiseTotal;
    private String isPraise;

    /**
     * Builds an ArticleCommentReq carrying the article id and text and sends it through
     * publishComment on the default schedulers. On success it clears the input box and adds one to
     * the displayed comment count, so "12" becomes "13".
     */
    private void sendComment(int tagid, String comment) {
        ArticleCommentReq callback = new ArticleCommentReq();
        callback.setId(tagid);
        callback.setContent(comment);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .publishComment(callback)
                .compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        new_froginfo_commentTotal_context_h5.setText("");
                        new_froginfo_commentTotal_h5.
                                setText(String.valueOf(Integer.parseInt(new_froginfo_commentTotal_h5.getText().toString()) + 1));
                        ToastUtils.getInstance().showToastWithApp("发表成功");
                    }

                    @Override
                    public void onError(Throwable e, int errorCode) {
                        // Only a 401 response produces a message (a prompt to log in); every other
                        // error is dropped without feedback.
                        if (errorCode == 401) {
                            ToastUtils.getInstance().showToastWithApp("请先登录");
                        }
                    }
                });
    }

    /**
     * Sends an IdReq for the article through getPraise. On success it increments the displayed
     * like count, switches to the filled like icon, and posts a TYPE_NEW_INFO_NATION JDDEvent on
     * RxBus so that other subscribers can react to the like.
     */
    private void sendPraise(int tagid) {
        IdReq callback = new IdReq();
        callback.setId(tagid);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .getPraise(callback)
                .compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String token) {
                        new_froginfo_praiseTotal_h5.
                                setText(String.valueOf(Integer.parseInt(new_froginfo_praiseTotal_h5.getText().toString()) + 1));
                        new_froginfo_praiseTotal_ll_h5_img.setImageResource(R.drawable.ic_detail_like2_dp);
                        RxBus.getInstance().post(new JDDEvent(JDDEvent.TYPE_NEW_INFO_NATION));
                    }

                    @Override
                    public void onError(Throwable e, int errorCode) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_froginfo_praiseTotal_ll_h5:
                sendPraise(tagId);        //点赞
                break;
            case R.id.new_froginfo_commentTotal_send_h5:
                // The check is on raw length, so a comment made only of spaces is still sent; an
                // empty box shows a toast and sends no request.
                if(new_froginfo_commentTotal_context_h5.getText().toString().length()>0) {
                    sendComment(tagId, new_froginfo_commentTotal_context_h5.getText().toString());        //评论
                }else{
                    ToastUtils.getInstance().showToastWithApp("发表内容不能为空");
                }
                break;
            case R.id.new_froginfo_commentTotal_ll_h5:
                // The counts travel under the keys "CommentTotal" and "PraiseTotal" with capital
                // letters, so the receiving screen must read those exact spellings.
                Intent intent = new Intent(this, InformationDetailsAct.class);
                intent.putExtra("tagid",tagId);
                intent.putExtra("CommentTotal",commentTotal);
                intent.putExtra("PraiseTotal",praiseTotal);
                intent.putExtra("isPraise",isPraise);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the layout must be set before ButterKnife can find its views, and the
     * binding must happen before initData touches the bound fields. SOFT_INPUT_ADJUST_PAN pans the
     * window so that the comment box stays visible above the keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_info_h5);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        tagId = intent.getIntExtra("tagid", 0);
        commentTotal = intent.getStringExtra("commentTotal");
        praiseTotal = intent.getStringExtra("praiseTotal");
        isPraise = intent.getStringExtra("isPraise");
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        new_froginfo_commentTotal_h5.setText(commentTotal);        //回复
        new_froginfo_praiseTotal_h5.setText(praiseTotal);        //赞
        //是否赞过了
        if (isPraise.equals("0")) {
            // An isPraise value of "0" means not yet liked and shows the outline icon; any other
            // value shows the filled icon.
            new_froginfo_praiseTotal_ll_h5_img.setImageResource(R.drawable.ic_detail_like_dp);
        } else {
            new_froginfo_praiseTotal_ll_h5_img.setImageResource(R.drawable.ic_detail_like2_dp);
        }
        // A wide viewport combined with overview mode makes the page open zoomed out to fit the
        // screen width.
        act_new_info_h5.getSettings().setUseWideViewPort(true);
        act_new_info_h5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        act_new_info_h5.getSettings().setLoadWithOverviewMode(true);
        //设置数据缩放
        act_new_info_h5.getSettings().setSupportZoom(true);
        //启用内置缩放
        act_new_info_h5.getSettings().setBuiltInZoomControls(true);
        //隐藏原声缩放控件
        act_new_info_h5.getSettings().setDisplayZoomControls(false);
        // The "url" extra is passed to loadData, so the WebView renders that string itself as
        // UTF-8 HTML markup rather than fetching it as an address; base64 keeps "%" and "#" as text.
        act_new_info_h5.loadData(Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                "text/html; charset=UTF-8", "base64");
        new_froginfo_praiseTotal_ll_h5.setOnClickListener(this);
        new_froginfo_commentTotal_send_h5.setOnClickListener(this);
        new_froginfo_commentTotal_ll_h5.setOnClickListener(this);
        tv_reward.setOnClickListener(this);
        setDetailsBackground();
    }

    /**
     * Applies the info_details_bg color as the background of the details container.
     */
    private void setDetailsBackground() {
        act_information_details_ll.setBackgroundResource(R.color.info_details_bg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
