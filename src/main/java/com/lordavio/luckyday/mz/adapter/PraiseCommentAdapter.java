/*
 * Lists items with a praise button in a RecyclerView, using one layout and one holder type for
 * every row. appendItems adds a page and replaceItems swaps in a fresh list. bind fills each row
 * from its ItemData and chooses the icon and count color from the type, where 1 means praised. A
 * tap on the praise area goes through ApkUtils.executeCallback to praise, which sends the item id
 * to getCommentPraise. On success, praise updates both the row and the item, rebinds all rows and
 * shows the returned string in a toast.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.base.ItemListResult;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PraiseCommentAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Owned by the adapter; the two public methods copy entries into it instead of keeping the
     * caller's list.
     */
    private List<ItemListResult.ItemData> items = new ArrayList<>();

    public PraiseCommentAdapter(Context context) {
        this.context = context;
    }
    /**
     * Adds to the end, so 20 rows plus a page of 20 gives 40; notifyDataSetChanged rebinds every
     * row, not just the new ones.
     */
    public void appendItems(List<ItemListResult.ItemData> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Clears first, so an empty list leaves the adapter with no rows.
     */
    public void replaceItems(List<ItemListResult.ItemData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PraiseCommentHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout and holder, which is why onBindViewHolder can cast
        // without checking the view type.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_praise, parent, false);
        return new PraiseCommentHolder(view);
    }

    class PraiseCommentHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView title;
        private final TextView subtitle;
        private final TextView praiseCount;
        private final TextView time;
        private final LinearLayout praiseLayout;
        private final ImageView praiseIcon;


        public PraiseCommentHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imgView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            praiseCount = itemView.findViewById(R.id.praise_count);
            time = itemView.findViewById(R.id.time);
            praiseLayout = itemView.findViewById(R.id.praise_layout);
            praiseIcon = itemView.findViewById(R.id.praise_icon);
        }
        public void bind(int position) {
            final ItemListResult.ItemData item = items.get(position);
            // The avatar URL comes from getSubtitle, and the three text views are filled from
            // getImageUrl, getUrl and getTitle; changing the ItemData mapping means changing these
            // lines together.
            ImageLoader.loadImageWithStyle(context, item.getSubtitle(), avatar, 0);
            title.setText(item.getImageUrl());
            subtitle.setText(item.getUrl());
            praiseCount.setText(String.valueOf(item.getCount()));
            time.setText(item.getTitle());
            // type 1 gives the blue icon with the first color, and any other value gives the grey
            // icon with the second; onSuccess in praise sets the same pair as type 1.
            int type = item.getType();
            if (type == 1) {
                praiseIcon.setImageResource(R.mipmap.blue_prase);
                praiseCount.setTextColor(Color.parseColor("#ffec8c"));
            } else {
                praiseIcon.setImageResource(R.mipmap.grey_praise);
                praiseCount.setTextColor(Color.parseColor("#7f6633"));
            }
            // The listener is replaced on each bind, so the captured item always belongs to the
            // row's current position. Nothing checks type first, so a row already praised still
            // sends a request when tapped.
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request only runs if ApkUtils.executeCallback calls execute, so whatever
                    // check it makes decides whether the click does anything.
                    ApkUtils.executeCallback(new ApkUtils.Callback() {
                        @Override
                        public void execute() {
                            praise(item);
                        }
                    });
                }
            });
        }
        /**
         * item is final so the subscriber can update it once the request completes.
         */
        public void praise(final ItemListResult.ItemData item) {
            // The id is passed to the request through an IdReq holding the value.
            IdReq callback = new IdReq();
            callback.setId(item.getId());
            // The outcome arrives in onSuccess or onError of the HttpResultSubscriber below.
            ServiceFactory.getInstance().createService(JDDApiService.class)
                    .getCommentPraise(callback)
                    .compose(RxUtils.defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            praiseIcon.setImageResource(R.mipmap.blue_prase);
                            // The new count on screen comes from the text shown, so it assumes
                            // the label holds a plain integer; the item is marked praised too, and
                            // the rebind shows each row from its own item.
                            int currentCount = Integer.parseInt(praiseCount.getText().toString()) + 1;
                            // A label of 4 becomes 5 here, and the item's count goes from 4 to 5
                            // just below, so the rebind shows the same number.
                            praiseCount.setText(String.valueOf(currentCount));
                            praiseCount.setTextColor(Color.parseColor("#ffec8c"));
                            item.setType(1);
                            item.setCount(item.getCount() + 1);
                            notifyDataSetChanged();
                            // The toast text is the string returned by the request.
                            ToastUtils.getInstance().showToastWithApp(s);
                        }
                        @Override
                        public void onError(Throwable e, int code) {

                        }
                    });
        }
    }
}
