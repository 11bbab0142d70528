/*
 * Shows a user's posts in a RecyclerView, each with avatar, nickname, remark, time, praise count,
 * an image grid and a review-status tag, optionally followed by one footer row. Callers feed rows
 * through addItems and clear, and toggle the footer with setShowFooter; each change redraws the
 * whole list. getItemCount, getItemViewType and onBindViewHolder agree that the footer is the
 * position equal to items.size(), so it exists only while showFooter is true. Tapping the praise
 * area calls praise, and tapping the detail area or remark of an approved post opens AllMeDetails
 * with the post id.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lordavio.luckyday.mz.bean.CoteriemineInfo;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.pelnefen.game.fcm.R;

import java.util.ArrayList;
import java.util.List;

public class CoterieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType; onCreateViewHolder inflates a post row for TYPE_ITEM and a
     * footer for any other type.
     */
    public static int TYPE_ITEM = 1;
    public static int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private Context context;
    private List<CoteriemineInfo.ListBean> items = new ArrayList<>();
    boolean expanded = true;

    private RecyclerView.ViewHolder currentHolder;
    /**
     * When true, getItemCount reports one extra position past the last post, and getItemViewType
     * maps that position to TYPE_FOOTER.
     */
    private boolean showFooter = false;

    public CoterieAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the posts already held, so clear must come first to replace them; passing null
     * makes ArrayList.addAll throw a NullPointerException.
     */
    public void addItems(List<CoteriemineInfo.ListBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Example: 10 posts with the footer on give 11 positions, and position 10 is the footer.
        if (showFooter) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only when showFooter adds it, so without the footer every
        // position is TYPE_ITEM.
        if (position == items.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Marks the post at position as praised and adds one to its count, only after the server
     * accepts the request. The post is taken when the request is sent, so a list cleared or
     * reloaded before the reply is left as it is.
     */
    public void praise(int id, int position) {
        final CoteriemineInfo.ListBean bean = items.get(position);
        IdReq intCallback = new IdReq();
        intCallback.setId(id);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .praise(intCallback)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {

                    @Override
                    public void onSuccess(String data) {
                        bean.setHavePraise(1);
                        bean.setPraise(bean.getPraise()+1);
                        // Redraws every row so the praised icon, colour and new count appear
                        // wherever this post is bound.
                        notifyDataSetChanged();
                    }

                    // A failed request leaves the bean and the view unchanged.
                    @Override
                    public void onError(Throwable e, int code) {

                    }
                });

    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) {
            // 最后1个view显示footer 不需要更新
            return;
        }
        // Every position other than the footer holds a post row, created as a CoterieViewHolder by
        // onCreateViewHolder.
        final CoterieViewHolder viewHolder = (CoterieViewHolder) holder;
        final CoteriemineInfo.ListBean bean = items.get(position);
        ImageLoader.loadImageWithStyle(context, bean.getHeadImg(), viewHolder.avatar, 0);
        viewHolder.remark.setText(bean.getRemark());
        viewHolder.praiseCount.setText(String.valueOf(bean.getPraise()));
        viewHolder.createTime.setText(bean.getCreateTime());
        viewHolder.nickname.setText(bean.getNickName());
        viewHolder.statusText.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                viewHolder.contentLayout.getLayoutParams();

        // The grid gets a new ImageGridAdapter on each bind, filled with each image's original URL
        // in list order; an empty list gives an empty grid.
        List<CoteriemineInfo.ListBean.PlatCoterieImgListBean> images = bean.getPlatCoterieImgList();
        ArrayList<String> urls = new ArrayList<>();
        for(int i=0;i<images.size();i++){
            urls.add(images.get(i).getOriginal());
        }
        viewHolder.imageGrid.setAdapter(new ImageGridAdapter(context, urls));

        viewHolder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                    viewHolder.remark.setEllipsize(null);
                    viewHolder.remark.setMaxLines(50);
                    notifyDataSetChanged();
                } else {
                    expanded = true;
                    viewHolder.remark.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.remark.setMaxLines(3);
                }

            }
        });
        // Only unpraised rows get a praise listener; praised rows drop the one a recycled holder
        // had.
        if (bean.getHavePraise() == 1) {//点过赞
            viewHolder.praiseCount.setTextColor(Color.parseColor("#ffec8c"));
            viewHolder.praiseIcon.setImageResource(R.mipmap.aall_like);
            viewHolder.praiseLayout.setOnClickListener(null);
        } else {//没点过赞
            viewHolder.praiseCount.setTextColor(Color.parseColor("#7f6633"));
            viewHolder.praiseIcon.setImageResource(R.mipmap.all_ike);
            viewHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time indexes items both here and inside
                    // praise, so the id sent and the bean updated come from the same row.
                    praise(items.get(position).getId(), position);
                }
            });
        }

        // Runs after the praise listener is set because setOnClickListener makes a view clickable
        // again; this order lets pending (1) and rejected (3) posts keep praise clicks off, while
        // approved (2) posts turn them back on.
        if (bean.getStatus() == 1) {//待审核
            viewHolder.statusText.setText("待审核");
            viewHolder.statusText.setTextColor(Color.parseColor("#7f6633"));
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_tag_logout);
            viewHolder.praiseLayout.setClickable(false);
        } else if (bean.getStatus() == 3) {//审核不通过
            viewHolder.statusText.setText("审核不通过");
            viewHolder.statusText.setTextColor(Color.parseColor("#262622"));
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_tag_pass);
            viewHolder.praiseLayout.setClickable(false);
        } else if (bean.getStatus() == 2) {//通过
            viewHolder.statusText.setVisibility(View.GONE);
            viewHolder.praiseLayout.setClickable(true);
        }

        // Opens the post's detail screen only for approved posts (status 2) and only when
        // isSpecialAppType returns false; otherwise the tap does nothing.
        viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApkUtils.isSpecialAppType()) {
                    if (bean.getStatus() == 2) {
                        context.startActivity(new Intent(context, AllMeDetails.class).putExtra("id", bean.getId()));
                    }
                }

            }
        });
        // The remark tap follows the same rule as the detail area and opens the same screen with
        // the same id.
        viewHolder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApkUtils.isSpecialAppType()) {
                    if (bean.getStatus() == 2) {
                        context.startActivity(new Intent(context, AllMeDetails.class).putExtra("id", bean.getId()));
                    }
                }
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            //加载正常布局
            View v = inflater.inflate(R.layout.item_xale_me013, parent, false);
            currentHolder = new CoterieViewHolder(v);
        } else {
            //加载脚布局
            View v = inflater.inflate(R.layout.layout_footview, parent, false);
            currentHolder = new FooterViewHolder(v);
        }
        return currentHolder;
    }

    /**
     * Looks up a post row's child views once per inflated layout, so each bind only sets values
     * and listeners.
     */
    class CoterieViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView nickname;
        private final TextView remark;
        private final TextView createTime;
        private final TextView praiseCount;
        private final RelativeLayout contentLayout;
        private final GridView imageGrid;
        private final LinearLayout praiseLayout;
        private final ImageView praiseIcon;
        private final TextView statusText;
        private final LinearLayout commentLayout;

        public CoterieViewHolder(View item) {
            super(item);
            avatar = (ImageView) item.findViewById(R.id.avatar);
            nickname = (TextView) item.findViewById(R.id.nickname);
            remark = (TextView) item.findViewById(R.id.remark);
            createTime = (TextView) item.findViewById(R.id.createTime);
            praiseCount = (TextView) item.findViewById(R.id.praiseCount);
            imageGrid = (GridView) item.findViewById(R.id.image_grid);
            praiseLayout = (LinearLayout) item.findViewById(R.id.praise_layout);
            praiseIcon = (ImageView) item.findViewById(R.id.praise_icon);
            statusText = (TextView) item.findViewById(R.id.statusText);
            commentLayout = (LinearLayout) item.findViewById(R.id.detail_layout);
            contentLayout = (RelativeLayout) item.findViewById(R.id.content_layout);
        }
    }

    /**
     * The footer carries no data; onBindViewHolder returns before touching it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
