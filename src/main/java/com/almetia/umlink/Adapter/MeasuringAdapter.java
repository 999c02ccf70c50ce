/*
 * Shows the measuring items in a RecyclerView, grouped under sticky headers with one header for
 * each picture type. Each row shows the string resource that its item names. getHeaderId turns the
 * item's picture type into a fixed id from 0 to 8, so neighbouring rows of the same type share one
 * header. onBindHeaderViewHolder then finds that header's image in the picture list by matching
 * the same type. All callbacks read the one Measuring object. setDataList replaces it whole and
 * rebinds everything.
 */
package com.almetia.umlink.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almetia.umlink.Common.ShareTag;
import com.almetia.umlink.DataType.Measuring;
import com.almetia.umlink.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class MeasuringAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context context;
    /**
     * Its item list sets the row count and the positions every callback receives; its picture list
     * is searched each time a header is bound.
     */
    private Measuring dataList;

    public MeasuringAdapter(Context context, Measuring dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_measuring_adapter,
                parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used, and views are found by
        // id on each bind.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.Item_Measuring_title);
        // getItem() is used as a string resource id, so context must be set before any row is
        // bound.
        title.setText(context.getString(dataList.getItems().get(position).getItem()));
    }


    @Override
    public long getHeaderId(int position) {
        // A picture type that no case matches keeps 0, the same id as LINE, and so shares LINE's
        // header. For example, RECTANGLE gives 3 and CIRCLE2 gives 8. A null type throws in the
        // String switch.
        int num = 0;
        switch (dataList.getItems().get(position).getPicturType()) {
            case ShareTag.LINE:
                num = 0;
                break;
            case ShareTag.LINES:
                num = 1;
                break;
            case ShareTag.SQUARE:
                num = 2;
                break;
            case ShareTag.RECTANGLE:
                num = 3;
                break;
            case ShareTag.ANGLE1:
                num = 4;
                break;
            case ShareTag.ANGLE2:
                num = 5;
                break;
            case ShareTag.ANGLE3:
                num = 6;
                break;
            case ShareTag.CIRCLE1:
                num = 7;
                break;
            case ShareTag.CIRCLE2:
                num = 8;
                break;
        }
        Log.e("0705", "getHeaderId / num = " + num);
        return num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_measuring_header_adapter,
                parent, false);
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {

        };
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the picture whose picture type is the row's picture type.
        ImageView imageView = holder.itemView.findViewById(R.id.Item_Measuring_header);
        // The loop has no break, so if several pictures match, the last one is set. If none match,
        // no image is set here.
        for (Measuring.MeasuringPictur pictur : dataList.getPicturs()) {
            if (pictur.getPicturType().equals(dataList.getItems().get(position).getPicturType())) {
                imageView.setImageResource(pictur.getPictur());
            }
        }

    }

    @Override
    public int getItemCount() {
        Log.e("0705", "getItemCount / dataList = " + dataList.getItems().size());
        return dataList.getItems().size();
    }

    /**
     * notifyDataSetChanged makes both rows and headers rebind from the new object.
     */
    public void setDataList(Measuring dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();

    }

    /**
     * Only affects string lookups in later binds; rows already shown keep their text.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
