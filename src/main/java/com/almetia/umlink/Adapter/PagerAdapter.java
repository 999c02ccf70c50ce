/*
 * Pages through a list of bitmaps, with a new PagerFragment for each position. getItem fills each
 * fragment through a callback that sets its photo and page counter and wires its buttons. Left and
 * right taps are passed on to the listener set from outside, and back finishes the host activity.
 * setPrimaryItem keeps the fragment now on screen so that displayView can hide or show its arrows.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged rebuilds every page.
 */
package com.almetia.umlink.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.almetia.umlink.Fragment.PagerFragment;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Bitmap> mBMP;
    private Activity activity;
    private PagerFragment pagerFragment;
    /**
     * Called without a null check on left or right taps, so it must be set before the user can tap
     * an arrow.
     */
    private OnPageAdapterClickerListener clickerListener;
    public interface OnPageAdapterClickerListener{
        void onLeftListener(ImageView left);
        void onRightListener(ImageView right);
    }

    /**
     * The raw list is stored by reference, so later changes to it show after notifyDataSetChanged.
     * Each element must be a Bitmap, or the cast fails when a page is displayed.
     */
    public PagerAdapter(Activity activity, FragmentManager fm, ArrayList mBMP) {
        super(fm);
        this.activity = activity;
        this.mBMP = mBMP;
    }
    public void setOnPageAdapterClickerListener(OnPageAdapterClickerListener clickerListener){
        this.clickerListener = clickerListener;
    }

    @Override
    public Fragment getItem(int position) {
        PagerFragment pagerFragment = PagerFragment.newInstance();
        pagerFragment.setOnPageAdapterClickerListener(new PagerFragment.OnPageAdapterClickerListener() {
            @Override
            public void onLeftListener(ImageView left) {
                clickerListener.onLeftListener(left);
            }

            @Override
            public void onRightListener(ImageView right) {
                clickerListener.onRightListener(right);
            }

            @Override
            public void onDisplayPhoto(PhotoView photo) {
                // position is the one captured when getItem built this fragment.
                photo.setImageDrawable(new BitmapDrawable(activity.getResources(), mBMP.get(position)));
            }

            @Override
            public void onDisplayPageCount(TextView pageCount) {
                // The counter shows the position over size minus one. With 3 bitmaps the pages
                // read 0/2, 1/2 and 2/2.
                pageCount.setText(position + "/" + (mBMP.size() - 1));
            }

            @Override
            public void onBackListener(TextView back) {
                activity.finish();
            }
        });

        return pagerFragment;
    }

    /**
     * Keeps the fragment of the page on screen, the one displayView acts on.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This is the fragment that getItem built for the current page. displayView relies on it
        // being set before it is called.
        pagerFragment = (PagerFragment) object;
    }

    @Override
    public int getCount() {
        return mBMP.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


    /**
     * "left" or "right" hides that arrow on the current page, "all" shows both, and any other
     * string does nothing.
     */
    public void displayView(String RL) {
        switch (RL) {
            case "left":
                pagerFragment.left.setVisibility(View.GONE);
                break;
            case "right":
                pagerFragment.right.setVisibility(View.GONE);
                break;
            case "all":
                pagerFragment.left.setVisibility(View.VISIBLE);
                pagerFragment.right.setVisibility(View.VISIBLE);
                break;
        }
    }

}
