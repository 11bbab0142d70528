/*
 * Shows a post's comments in a RecyclerView, taking each row's view type from the comment's type
 * field: 0 for a comment row and 1 for a trailing "more" row. replaceComments copies the given
 * list and adds the synthetic type-1 entry itself when there is more than one comment.
 * onCreateViewHolder and onBindViewHolder switch on the same two types. Tapping any row opens
 * AllMeDetails with the postId passed to the constructor under the "id" extra.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.act.AllMeDetails;
import com.lordavio.luckyday.mz.bean.CoterielistBean;

import java.util.ArrayList;
import java.util.List;

public class CommentThreadAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The synthetic entry appended by replaceComments; only its type is set, so it carries no
     * nickname or content.
     */
    private CoterielistBean.ListBean.commentListBean currentComment;
    private List<CoterielistBean.ListBean.commentListBean> comments = new ArrayList<>();
    private int postId;
    public CommentThreadAdapter(Context context, int postId) {
        this.context = context;
        this.postId = postId;
    }
    /**
     * For 3 comments the adapter holds 4 entries, the last of type 1; 0 or 1 comments get no extra
     * row. The entries are copied into the adapter's own list, so later changes to the caller's
     * list are not shown until this is called again.
     */
    public void replaceComments(List<CoterielistBean.ListBean.commentListBean> commentList) {
        this.comments.clear();
        this.comments.addAll(commentList);
        if (commentList.size() > 1) {
            currentComment = new CoterielistBean.ListBean.commentListBean();
            currentComment.setType(1);
            this.comments.add(currentComment);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return only 0 or 1, the cases handled in onCreateViewHolder and onBindViewHolder.
        return comments.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                CommentHolder commentHolder = (CommentHolder) holder;
                commentHolder.bind(position);
                break;
            case 1:
                MoreCommentsHolder moreCommentsHolder = (MoreCommentsHolder) holder;
                moreCommentsHolder.bind(position);
                break;
        }
    }
    /**
     * Holds the holder most recently built by onCreateViewHolder, and is what that method returns.
     */
    RecyclerView.ViewHolder lastHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hot_comment, parent, false);
                lastHolder = new CommentHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_more_comments, parent, false);
                lastHolder = new MoreCommentsHolder(view);
                break;
        }
        return lastHolder;
    }

    class MoreCommentsHolder extends RecyclerView.ViewHolder {

        public MoreCommentsHolder(View itemView) {
            super(itemView);
        }
        /**
         * position is not used; every "more" row opens the same detail screen for postId.
         */
        public void bind(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AllMeDetails.class).putExtra("id",postId));
                }
            });
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        private final TextView nickname;
        private final TextView content;
        private final View divider;
        public CommentHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.comment_nickname);
            content = itemView.findViewById(R.id.comment_content);
            divider = itemView.findViewById(R.id.divider);
        }
        public void bind(int position) {
            CoterielistBean.ListBean.commentListBean comment = comments.get(position);
            // A full-width colon is appended so the nickname reads as a label before the content.
            nickname.setText(comment.getNickName() + "：");
            content.setText(comment.getContent());
            // The divider is hidden only for the first row; it is set on every bind because
            // holders are reused across positions.
            if (position == 0) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AllMeDetails.class).putExtra("id",postId));
                }
            });
        }
    }

}
