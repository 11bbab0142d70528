/*
 * Lists articles in a RecyclerView, binding each ModuleData row through InfoViewHolder.bind.
 * ModuleData fields carry article data: description is the title, subtitleText the author,
 * titleText the view count, footerText the like count, itemCount the comment count, moduleType the
 * article id, iconUrl the page URL and linkUrl the praised flag. A tap on the detail area opens
 * NewInfoH5Acitivty straight from these fields. A tap on the share area first fetches the article
 * and opens the same screen with the returned URL and title. A tap on the praise area sends a
 * request and raises the shown count once it succeeds.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordavio.luckyday.mz.act.NewInfoH5Acitivty;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.base.ModuleData;
import com.lordavio.luckyday.mz.bean.DetailBean;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.pelnefen.game.fcm.R;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter {
    private List<ModuleData> items = new ArrayList<>();
    public Context context;

    public InfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current rows; replaceItems is the call that drops them first.
     */
    public void addItems(List<ModuleData> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so the list holds exactly the new rows, then redraws all of them.
     */
    public void replaceItems(List<ModuleData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * onCreateViewHolder makes only InfoViewHolder instances, so this cast holds at every
     * position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InfoViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false));
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatar;
        private final TextView title;
        private final TextView tag1;
        private final TextView tag2;
        private final TextView author;
        private final TextView viewCount;
        private TextView commentCount;
        private final TextView likeCount;
        private final LinearLayout praiseLayout;
        private final LinearLayout detailLayout;
        private final ImageView praiseIcon;
        private final LinearLayout shareLayout;
        private final View divider;

        public InfoViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.info_image);
            title = (TextView) itemView.findViewById(R.id.title);
            tag1 = ((TextView) itemView.findViewById(R.id.tag1));
            tag2 = ((TextView) itemView.findViewById(R.id.tag2));
            author = ((TextView) itemView.findViewById(R.id.author));
            viewCount = ((TextView) itemView.findViewById(R.id.viewCount));
            likeCount = ((TextView) itemView.findViewById(R.id.likeCount));
            praiseLayout = ((LinearLayout) itemView.findViewById(R.id.info_praise_layout));
            detailLayout = ((LinearLayout) itemView.findViewById(R.id.info_detail_layout));
            praiseIcon = ((ImageView) itemView.findViewById(R.id.info_praise_icon));
            shareLayout = ((LinearLayout) itemView.findViewById(R.id.share_layout));
            divider = itemView.findViewById(R.id.divider);
            commentCount = ((TextView) itemView.findViewById(R.id.commentCount));
        }

        /**
         * Fetches the article by id and, once the server answers, opens NewInfoH5Acitivty with the
         * returned detail URL and title plus the counts passed in; a failed request opens nothing.
         * The extra keys match those the detail-area click uses, so the screen reads both the same
         * way.
         */
        private void openDetail(final int id, final String commentTotal,
                                final String praiseTotal, final String isPraise) {
            IdReq intCallback = new IdReq();
            intCallback.setId(id);
            ServiceFactory.getInstance().createService(JDDApiService.class)
                    .getDetail(intCallback)
                    .compose(RxUtils.<DetailBean>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<DetailBean>() {
                        @Override
                        public void onSuccess(DetailBean data) {
                            Intent intent = new Intent(context, NewInfoH5Acitivty.class);
                            intent.putExtra("url", data.getDetail());
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("tagid", id);
                            intent.putExtra("commentTotal", commentTotal);
                            intent.putExtra("praiseTotal", praiseTotal);
                            intent.putExtra("isPraise", isPraise);

                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable error, int code) {
                        }
                    });
        }

        /**
         * Sends the praise for the article id and, on success, changes only this holder's views;
         * data is not updated, so a later bind of the row shows footerText and linkUrl again.
         */
        private void praise(final int id) {
            IdReq intCallback = new IdReq();
            intCallback.setId(id);
            ServiceFactory.getInstance().createService(JDDApiService.class)
                    .getPraise(intCallback)
                    .compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Example: likeCount showing 12 becomes 13; text that is not a decimal
                            // integer makes parseInt throw NumberFormatException.
                            int count = Integer.parseInt(likeCount.getText().toString());
                            count += 1;
                            likeCount.setText(String.valueOf(count));
                            praiseIcon.setImageResource(R.mipmap.aall_like);
                        }

                        @Override
                        public void onError(Throwable error, int code) {

                        }
                    });
        }

        public void bind(int position) {
            final ModuleData data = items.get(position);
            divider.setAlpha(0.5f);
            // Only the picture needs an item; a row without one shows the default picture.
            if (data.getItems().size() != 0) {
                // The first item's name is used as the image URL; loading into the view itself
                // drops the load of the article the holder showed before.
                BitmapTypeRequest<String> builder = Glide.with(avatar.getContext())
                        .load(data.getItems().get(0).getName()).asBitmap();
                // SOURCE keeps the downloaded original on disk, and the same gray image stands in
                // while loading and on failure.
                builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                builder.placeholder(R.mipmap.img_default_gray);
                builder.error(R.mipmap.img_default_gray);
                builder.into(avatar);
            } else {
                // Clearing cancels any load still aimed at this view before the default picture is
                // set, so an older request cannot overwrite it.
                Glide.clear(avatar);
                avatar.setImageResource(R.mipmap.img_default_gray);
            }

            // Only the first two tags are shown; both are hidden first, so a recycled row keeps no
            // older tag.
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            for (int i = 0; i < data.getTags().size(); i++) {
                if (i == 0) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(data.getTags().get(i));
                    // Two specific tag texts get their own background and any other text uses the
                    // orange shape; tag2 below follows the same rule.
                    if (data.getTags().get(i).equals("独家")) {
                        tag1.setBackgroundResource(R.drawable.shape_info_important);
                    } else if (data.getTags().get(i).equals("攻略")) {
                        tag1.setBackgroundResource(R.drawable.shape_info_green);
                    } else {
                        tag1.setBackgroundResource(R.drawable.shape_info_orange);
                    }
                } else if (i == 1) {
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(data.getTags().get(i));
                    if (data.getTags().get(i).equals("独家")) {
                        tag2.setBackgroundResource(R.drawable.shape_info_important);
                    } else if (data.getTags().get(i).equals("攻略")) {
                        tag2.setBackgroundResource(R.drawable.shape_info_green);
                    } else {
                        tag2.setBackgroundResource(R.drawable.shape_info_orange);
                    }
                }
            }

            // Appending "" builds a String, so the text overload of setText is used.
            commentCount.setText(data.getItemCount() + "");
            title.setText(data.getDescription());
            viewCount.setText(data.getTitleText());
            likeCount.setText(data.getFooterText());
            author.setText(data.getSubtitleText());

            //linkUrl 为 "0" 表示未点过赞
            if (data.linkUrl.equals("0")) {
                praiseIcon.setImageResource(R.mipmap.all_ike);
            } else {
                praiseIcon.setImageResource(R.mipmap.aall_like);
            }

            // Praise, the detail click and openDetail all use moduleType as the article id.
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    praise(data.getModuleType());
                }
            });

            // Opens the page directly from iconUrl with no server request, passing this row's
            // counts and praise flag as shown.
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewInfoH5Acitivty.class);
                    intent.putExtra("url", data.getIconUrl());
                    intent.putExtra("title", data.getDescription());
                    intent.putExtra("tagid", data.getModuleType());
                    intent.putExtra("commentTotal", data.getItemCount() + "");
                    intent.putExtra("praiseTotal", data.getFooterText());
                    intent.putExtra("isPraise", data.linkUrl);

                    context.startActivity(intent);
                }
            });

            // The share area goes through openDetail, so the page opens only after the server
            // returns the article.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(data.getModuleType(), data.getItemCount() + "",
                            data.getFooterText(), data.linkUrl);
                }
            });
        }

    }
}
