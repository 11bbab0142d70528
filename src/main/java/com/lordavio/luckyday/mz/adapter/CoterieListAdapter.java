/*
 * Backs a RecyclerView with rows built from a list of CoterielistBean.ListBean, where each item's
 * getType selects the row layout: 1 is an expandable title and detail, 2 is a share card and 3 is
 * a post with avatar, image grid, praise and comments. When footerVisible is set, one more
 * position at index items.size() shows an empty footer layout. onCreateViewHolder builds the
 * holder for a view type, and onBindViewHolder fills it and wires click listeners that read items
 * again by the bound position. Praise clicks run through ApkUtils.executeCallback and then either
 * update the bean locally or call praise, which posts to JDDApiService and redraws on success. In
 * type-3 rows, several behaviours branch on AppConfig.appType: "0" opens AllMeDetails and shows
 * the nested comment list, while other values toggle the remark length and hide comments.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavio.luckyday.mz.act.AllMeDetails;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.bean.CoterielistBean;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.lordavio.luckyday.mz.utils.ScreenUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.fcm.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are keyed by the view type numbers 1 to 4, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on what each number means.
 */
public class CoterieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, load images, log analytics events and start AllMeDetails.
     */
    private Context context;

    private LayoutInflater inflater;
    private int imageWidth;
    /**
     * Replaced on every bind of a type-3 row while appType is "0", so it refers only to the
     * adapter created by the most recent such bind.
     */
    private CommentThreadAdapter commentAdapter;

    /**
     * Starts empty, but setItems stores the caller's list itself, which may be null; addItems
     * checks for that case.
     */
    private List<CoterielistBean.ListBean> items = new ArrayList<>();

    /**
     * When true, getItemCount reports one position more than the item count.
     */
    private boolean footerVisible = false;
    private OnExpandListener listener;
    /**
     * One flag for the whole adapter, read and flipped by the remark click handler of any type-3
     * row when appType is not "0"; true means the next click expands the remark.
     */
    Boolean expanded =true;
    /**
     * Holds the holder created by the last onCreateViewHolder call; an unknown view type gets an
     * empty row.
     */
    RecyclerView.ViewHolder lastHolder;

    public void setOnExpandListener(OnExpandListener listener){
       this.listener=listener;
    }
    public CoterieListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends the given items after the current ones and redraws every row; a null argument throws
     * NullPointerException from addAll.
     */
    public void addItems(List<CoterielistBean.ListBean> items) {
        if(this.items==null){
            this.items=new ArrayList();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Sends a praise for id and, on success, marks row p as praised and adds one to its count. The
     * item at p is taken when the praise is sent, so a list replaced before the response is left
     * as it is.
     */
    public void praise(int id, final int p) {
        final CoterielistBean.ListBean bean = items.get(p);
        IdReq callback = new IdReq();
        callback.setId(id);

        // The request is built from an IdReq that carries only the id, and it runs on the
        // schedulers supplied by RxUtils.defaultSchedulers.
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .praise(callback).compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String response) {
                        bean.setHavePraise(1);
                        bean.setPraise(bean.getPraise() + 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // Only code 401 shows a toast; every other failure is silently ignored,
                        // and the bean keeps its old praise state.
                        if (code == 401) {
                            ToastUtils.getInstance().showToastWithApp("用户没有登录");
                        }
                    }
                });
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes the caller makes
     * to that list appear at the next redraw.
     */
    public void setItems(List<CoterielistBean.ListBean > items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 5 items and the footer on, the count is 6, and position 5 is the footer.
        if (!footerVisible) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position is the only one mapped to 4 by this method; every other position
        // takes its type straight from the bean, so the bean values decide the layout.
        if (position == items.size()) {
            return 4;
        } else {
            return items.get(position).getType();
        }
    }

    public void setFooterVisible(boolean visible) {
        this.footerVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
         // Type 1 maps to list_item_expand, 2 to list_item_share, 3 to list_item_coterie and 4 to
         // the footer layout list_item_empty.
         if (viewType == 1) {
            final View view = inflater.inflate(R.layout.list_item_expand, parent, false);
            lastHolder = new ExpandHolder(view);
        } else if (viewType == 2) {
            final View view = inflater.inflate(R.layout.list_item_share, parent, false);
            lastHolder = new ShareHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.list_item_coterie, parent, false);
            lastHolder = new CoterieHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.list_item_empty, parent, false);
            lastHolder = new EmptyHolder(view);
        } else {
            // Any other type gets a bare View, and onBindViewHolder's switch has no case for it,
            // so such a row stays blank.
            lastHolder = new EmptyHolder(new View(context));
        }

        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has no bean and nothing to bind, so it returns before items.get would run
        // past the end of the list.
        if (position == items.size()) {
            return;
        }
        final CoterielistBean.ListBean bean = items.get(position);

        if (bean == null) {
            return;
        }
        // The type is computed again from the position, so each cast below matches the holder
        // class that onCreateViewHolder created for that type.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                final ExpandHolder expandHolder = (ExpandHolder) holder;
                expandHolder.title.setText(bean.getTitle());
                expandHolder.detailText.setText(bean.getRemark());
                // The listener is replaced on every bind; the expanded state lives only in the
                // views' visibility, not in the bean.
                expandHolder.expandLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding shows the detail, turns the arrow, logs an analytics event,
                        // redraws all rows and then notifies the OnExpandListener; collapsing only
                        // hides the detail and turns the arrow back.
                        if (expandHolder.detailView.getVisibility() == View.GONE) {
                            MobclickAgent.onEvent(context, "share_0003");
                            expandHolder.detailView.setVisibility(View.VISIBLE);
                            expandHolder.detailText.setVisibility(View.VISIBLE);
                            expandHolder.arrowIcon.setImageResource(R.drawable.arrow_up);

                            notifyDataSetChanged();
                            if(listener!=null){
                                listener.onExpand();
                            }
                        } else {
                            expandHolder.detailView.setVisibility(View.GONE);
                            expandHolder.detailText.setVisibility(View.GONE);
                            expandHolder.arrowIcon.setImageResource(R.drawable.arrow_down);
                        }
                    }
                });
                break;
            case 2:
                final ShareHolder shareHolder = (ShareHolder) holder;

                shareHolder.title.setText(bean.getTitle());
                shareHolder.remark.setText(bean.getRemark());
                shareHolder.praiseCount.setText(String.valueOf(bean.getPraise()));
                shareHolder.commentCount.setText(bean.getCommentNum());

                shareHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "share_0004");
                        // The shared link is AppConfig.h5ArticleUrl with the item id appended; for
                        // example, id 42 adds "42" to the end of that base string.
                        ApkUtils.share(context, AppConfig.h5ArticleUrl + bean.getId(), bean.getId());


                    }
                });
                // A havePraise value of 0 gets the not-praised color and icon; any other value
                // counts as praised.
                if (bean.getHavePraise() == 0) {
                    shareHolder.praiseCount.setTextColor(Color.parseColor("#7f6633"));
                    shareHolder.praiseIcon.setImageResource(R.drawable.praise_gray);
                } else {
                    shareHolder.praiseCount.setTextColor(Color.parseColor("#ffec8c"));
                    shareHolder.praiseIcon.setImageResource(R.drawable.praise_yellow);
                }
                // The handler captures the position bound now, so the item it praises is whichever
                // one sits at that index when the callback runs.
                shareHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ApkUtils.executeCallback(new ApkUtils.Callback() {
                            @Override
                            public void execute() {
                                // Runs only if ApkUtils.executeCallback calls back; the item is read
                                // again by position at click time.
                                praise( items.get(position).getId(), position);
                            }
                        });
                    }
                });
                break;
            case 3:
                final CoterieHolder coterieHolder = (CoterieHolder) holder;

                coterieHolder.nickname.setText(bean.getNickName());
                coterieHolder.remark.setText(bean.getRemark());
                coterieHolder.praiseCount.setText(String.valueOf(bean.getPraise()));
                coterieHolder.createTime.setText(bean.getCreateTime());
                // The tag text is always hidden for type-3 rows.
                coterieHolder.tagText.setVisibility(View.GONE);
                coterieHolder.commentCount.setText(bean.getCommentNum());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coterieHolder.commentContainer.getLayoutParams();


                // The avatar is loaded only when the head image URL is not the empty string.
                if (!"".equals(bean.getHeadImg())) {
                    ImageLoader.loadImage(context, bean.getHeadImg(), coterieHolder.avatar);
                }

                List<CoterielistBean.ListBean.PlatCoterieImgListBean> picUrls = bean.getPlatCoterieImgList();

                final ArrayList<String> imageUrls = new ArrayList<>();
                // The post's image list must not be null; each entry contributes its original-size
                // URL, in order.
                for (int i = 0; i < picUrls.size(); i++) {
                    imageUrls.add(picUrls.get(i).getOriginal());
                }

                // The grid width scales with the image count. For example, with a screen 1080 px
                // wide, 1 image gives a 360 px grid with one column, 2 images give 540 px with two
                // columns, and 0 or 3 or more images give 1080 px with three columns.
                if (imageUrls.size() == 1) {
                    imageWidth = ScreenUtils.screenWidth / 3;
                    coterieHolder.imageGrid.setNumColumns(1);
                } else if (imageUrls.size() == 2) {
                    imageWidth = ScreenUtils.screenWidth / 2;
                    coterieHolder.imageGrid.setNumColumns(2);
                } else {
                    imageWidth = ScreenUtils.screenWidth;
                    coterieHolder.imageGrid.setNumColumns(3);
                }
                // Casting to LinearLayout.LayoutParams requires the grid's parent in
                // list_item_coterie to be a LinearLayout.
                LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) coterieHolder.imageGrid.getLayoutParams();
                imageParam.width = imageWidth;
                coterieHolder.imageGrid.setLayoutParams(imageParam);


                // A new ImageGridAdapter is set on every bind, so the grid always shows this
                // bean's URLs and never those of a recycled row.
                coterieHolder.imageGrid.setAdapter(new ImageGridAdapter(context, imageUrls));

                if (bean.getHavePraise() == 0) {
                    coterieHolder.praiseCount.setTextColor(Color.parseColor("#7f6633"));
                    coterieHolder.praiseIcon.setImageResource(R.drawable.praise_gray);
                } else {
                    coterieHolder.praiseCount.setTextColor(Color.parseColor("#ffec8c"));
                    coterieHolder.praiseIcon.setImageResource(R.drawable.praise_yellow);
                }

                coterieHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkUtils.executeCallback(new ApkUtils.Callback() {
                            @Override
                            public void execute() {
                                // With appType "1" the praise is recorded only locally, once per
                                // item; other types send it to the server through praise.
                                if(AppConfig.appType.equals("1")){
                                    // A second local praise on the same item is refused with a
                                    // toast, and the count does not change.
                                    if (items.get(position).getHavePraise() != 1) {
                                    items.get(position).setHavePraise(1);
                                    items.get(position).setPraise(items.get(position).getPraise() + 1);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstance().showToastWithApp("只能点赞一次");
                                }
                            }else{
                                    praise(items.get(position).getId(), position);
                                }
                            }
                        });

                    }
                });

                // Opening details on a row tap, the comment toggle or the remark all happen only
                // when appType is "0"; with other types the first two do nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppConfig.appType.equals("0")){
                            context.startActivity(
                                    new Intent(context, AllMeDetails.class)
                                            .putExtra("id", bean.getId()));
                        }
                    }
                });
                coterieHolder.commentToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppConfig.appType.equals("0")){
                            context.startActivity(
                                    new Intent(context, AllMeDetails.class)
                                            .putExtra("id", bean.getId()));
                        }
                    }
                });


                // With appType other than "0", the remark switches between up to 50 lines without
                // ellipsis and 3 lines ending in an ellipsis; only the expanding branch redraws
                // the list.
                coterieHolder.remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AppConfig.appType.equals("0")){
                            context.startActivity(
                                    new Intent(context, AllMeDetails.class)
                                            .putExtra("id", bean.getId()));
                        }else{
                            if(expanded) {
                                expanded=false;
                                ((CoterieHolder)holder).remark.setEllipsize(null);
                                ((CoterieHolder)holder).remark.setMaxLines(50);
                                notifyDataSetChanged();

                            }else {
                                expanded=true;
                                ((CoterieHolder)holder).remark.setEllipsize(TextUtils.TruncateAt.END);
                                ((CoterieHolder)holder).remark.setMaxLines(3);

                            }
                        }
                    }
                });


                // Each bind builds a new vertical CommentThreadAdapter for this bean's id and
                // fills it with the comments embedded in the bean.
                if(AppConfig.appType.equals("0")){
                    //评论
                    coterieHolder.commentList.setVisibility(View.VISIBLE);


                    LinearLayoutManager ln = new LinearLayoutManager(context);


                    commentAdapter = new CommentThreadAdapter(context,bean.getId());

                    coterieHolder.commentList.setLayoutManager(ln);
                    // The orientation is set after the layout manager is attached; VERTICAL is
                    // also LinearLayoutManager's default.
                    ln.setOrientation(LinearLayoutManager.VERTICAL);
                    coterieHolder.commentList.setAdapter(commentAdapter);
                    commentAdapter.replaceComments(bean.getCommentList());
                }else{
                    coterieHolder.commentList.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Called only after a type-1 row expands, never when it collapses; the callback is optional
     * and may be null.
     */
    public interface OnExpandListener{
        void onExpand();
    }
    /**
     * Used both for the footer position and for view types the adapter does not recognise; it
     * binds nothing.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the post row's views once, so each bind reuses them and does no further
     * findViewById.
     */
    class CoterieHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView nickname;
        private final TextView remark;
        private final TextView createTime;
        private final TextView praiseCount;
        private final GridView imageGrid;
        private final LinearLayout praiseLayout;
        private final TextView tagText;
        private final RelativeLayout commentContainer;
        private final ImageView praiseIcon;

        private final RecyclerView commentList;
        private final LinearLayout commentToggle;
        private final TextView commentCount;

        public CoterieHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.item_avatar);
            nickname = (TextView) itemView.findViewById(R.id.item_nickname);
            remark = (TextView) itemView.findViewById(R.id.iv_all_mes_two_context);
            createTime = (TextView) itemView.findViewById(R.id.item_time);
            praiseCount = (TextView) itemView.findViewById(R.id.iv_all_mes_two_help);
            imageGrid = (GridView) itemView.findViewById(R.id.item_grid);
            praiseLayout = (LinearLayout) itemView.findViewById(R.id.parise_layout);
            tagText = (TextView) itemView.findViewById(R.id.item_tag);
            commentContainer = (RelativeLayout) itemView.findViewById(R.id.item_comment_container);
            praiseIcon=(ImageView)itemView.findViewById(R.id.iv_all_mes_two_help_img) ;
            RelativeLayout footer = (RelativeLayout) itemView.findViewById(R.id.item_footer);

            commentList = (RecyclerView) itemView.findViewById(R.id.item_comment_list);

            commentToggle = (LinearLayout) itemView.findViewById(R.id.comment_toggle);


            commentCount = (TextView) itemView.findViewById(R.id.iv_all_mes_two_message);
        }
    }

    /**
     * Share-card views; shareButton shares the article link, and praiseLayout together with
     * praiseIcon and praiseCount shows the praise state.
     */
    class ShareHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView remark;
        private final TextView praiseCount;
        private final RelativeLayout shareButton;
        private final LinearLayout praiseLayout;
        private final ImageView praiseIcon;
        private final TextView commentCount;

        public ShareHolder(View itemView) {
            super(itemView);
            ImageView mImage = (ImageView) itemView.findViewById(R.id.all_mes_Img);
            title = (TextView) itemView.findViewById(R.id.all_mes_title);
            remark = (TextView) itemView.findViewById(R.id.all_mes_context);
            TextView readCount = (TextView) itemView.findViewById(R.id.item_readcount);
            praiseCount = (TextView) itemView.findViewById(R.id.all_mes_help_data);
            LinearLayout praiseToggle = (LinearLayout) itemView.findViewById(R.id.all_mes_ll);
            shareButton = (RelativeLayout) itemView.findViewById(R.id.comment_layout);
            praiseLayout=(LinearLayout)itemView.findViewById(R.id.frag_allmess_ll) ;
            praiseIcon=(ImageView)itemView.findViewById(R.id.all_mes_my_view_help_ok) ;
            commentCount=(TextView) itemView.findViewById(R.id.all_mes_help_message) ;
        }
    }

    /**
     * Views for a type-1 row; expandLayout is the tap target, and arrowIcon and detailView show
     * whether the row is expanded.
     */
    class ExpandHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView detailText;
        private final ImageView arrowIcon;
        private final RelativeLayout expandLayout;
        private final View detailView;

        public ExpandHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.allmessage_head);
            TextView shareCount = (TextView) itemView.findViewById(R.id.allmessage_context);
             expandLayout = (RelativeLayout) itemView.findViewById(R.id.item_expand);
            arrowIcon = (ImageView) itemView.findViewById(R.id.item_arrow);
            detailView = (View) itemView.findViewById(R.id.allmessage_view);
            detailText = (TextView) itemView.findViewById(R.id.allmessage_context);
        }
    }
}
