/*
 * Shows a list of CommentBean entries in a RecyclerView, each row inflated from list_item_info
 * with one image and three lines of text. setItems replaces the whole content and redraws.
 * onCreateViewHolder makes an ItemHolder that looks up its four views once, and onBindViewHolder
 * hands the position to ItemHolder.bind, which reads the bean from the adapter's list.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavio.luckyday.mz.base.CommentBean;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.pelnefen.game.fcm.R;

import java.util.ArrayList;
import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list.
     */
    private List<CommentBean> items = new ArrayList<>();
    private Context context;

    public InfoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the list, so a call with an empty list empties the view, and a null list
     * throws NullPointerException from addAll after the clear has already run.
     */
    public void setItems(List<CommentBean> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder returns only ItemHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder)holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info,parent,false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView detailView;

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.adapter_details_icon);
            titleView = itemView.findViewById(R.id.adapter_details_name);
            subtitleView = itemView.findViewById(R.id.item_subtitle);
            detailView = itemView.findViewById(R.id.adapter_details_context);
        }

        /**
         * Reads the bean at the given position, so the position must be below the current item
         * count; the image URL is passed to ImageLoader as it stands.
         */
        public void bind(int position){
            CommentBean bean = items.get(position);
            ImageLoader.loadImage(context,bean.getImageUrl(),imageView);
            titleView.setText(bean.getTitle());
            subtitleView.setText(bean.getSubtitle());
            detailView.setText(bean.getDetail());
        }
    }

}
