/*
 * Supplies a GridView with one cell per string in the given list, inflating list_item_image with
 * its video view hidden and reusing cells through an ImageHolder stored as the view tag. Each
 * string is shown either as a loaded URL or as a drawable resource id.
 */
package com.lordavio.luckyday.mz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.pelnefen.game.fcm.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private final Context context;

    /**
     * Kept by reference, so getCount follows the size of whatever list the caller passed in.
     */
    private List<String> imageUrls;

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A cell's id is its position, because URL strings have no stable identifier.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // New cells are inflated with no parent and get the video view hidden once; recycled cells
        // get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_image, null);
            holder = new ImageHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.image);
            View video = convertView.findViewById(R.id.video);
            video.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // A string containing "http" or "www" is loaded through ImageLoader; any other string is
        // parsed as a decimal resource id, so it must be an integer or parseInt throws
        // NumberFormatException.
        if(imageUrls.get(position).contains("http")||imageUrls.get(position).contains("www")) {
            ImageLoader.loadImage(context, imageUrls.get(position), holder.image);
        }else{
            holder.image.setImageResource(Integer.parseInt(imageUrls.get(position)));
        }

        return convertView;
    }

    class ImageHolder {
        public ImageView image;
    }
}
