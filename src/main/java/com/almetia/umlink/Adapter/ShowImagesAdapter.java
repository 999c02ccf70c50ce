/*
 * Backs a grid with one ImageView per Multimedia item, set to that item's bitmap. setList keeps
 * the caller's list object itself rather than a copy, and asks the grid to redraw. getView reuses
 * a recycled cell when one is passed in, otherwise it inflates item_show_images, whose root must
 * be an ImageView for the cast to hold.
 */
package com.almetia.umlink.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.almetia.umlink.DataType.Multimedia;
import com.almetia.umlink.R;

import java.util.ArrayList;

/**
 * Grid cells of the gallery, one per photo or video, each showing the item's thumbnail.
 */
public class ShowImagesAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Multimedia> list = new ArrayList<>();

    public ShowImagesAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<Multimedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so the id a click listener receives equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_show_images, parent, false));
        imageView.setImageBitmap(list.get(position).getBitmap());
        return imageView;
    }
}
