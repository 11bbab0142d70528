/*
 * Feeds a grid of picked image paths, each with a delete button, plus a trailing add cell while
 * fewer than three images are held. The adapter only reports delete taps through
 * ImageClickListener with the cell position; the owner must change the list and pass it back with
 * setImages to redraw the grid.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.pelnefen.game.fcm.R;

import java.util.ArrayList;

public class ImagePickerAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<String> images;
    private ImageClickListener listener = null;

    public ImagePickerAdapter(Context context, ArrayList<String> images) {
        this.images = images;
        this.context = context;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Three images fill the grid with no add cell; otherwise one extra cell follows, e.g. 2
        // images give 3 cells with the add cell at position 2.
        if (images.size() == 3) {
            return 3;
        } else {
            return images.size() + 1;
        }
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no entry in images, so asking for position images.size() throws
        // IndexOutOfBoundsException.
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ImageItemHolder holder = null;
        // A recycled view brings its holder in its tag, so findViewById runs once per inflated
        // cell.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pub_img, null);
            holder = new ImageItemHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.deleteButton = (ImageView) view.findViewById(R.id.delete_btn);
            view.setTag(holder);
        } else {
            holder = (ImageItemHolder) view.getTag();
        }

        // The add cell shows a bundled icon and hides its delete button, since it has no image to
        // remove.
        if (position == images.size()) {
            holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_addpic_unfocused));
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImageSimple(context, images.get(position), holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Set on every cell but reachable only on image cells, because the add cell's button is
        // hidden; the position passed is the index into images.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });

        return view;
    }

    public interface ImageClickListener {
        void onDeleteClick(int position);
    }

    class ImageItemHolder {
        public ImageView image;
        public ImageView deleteButton;
    }

}
