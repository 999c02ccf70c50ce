/*
 * Shows one page of a photo pager with left and right arrows, a page counter and a back label, and
 * leaves all behavior to an OnPageAdapterClickerListener supplied by the host. onCreateView
 * inflates the layout and stores the views in public fields. It then wires the three clicks to the
 * listener and hands the photo and counter views to it so they can be filled. The listener must be
 * set with setOnPageAdapterClickerListener before the view is created, because onCreateView calls
 * it without a null check.
 */
package com.almetia.umlink.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.almetia.umlink.R;

public class PagerFragment extends Fragment {

    /**
     * Public so the host can reach the views; they are assigned only in onCreateView and stay null
     * before it.
     */
    public ImageView left, right;
    public TextView pageCount, back;
    public PhotoView photo;
    private OnPageAdapterClickerListener clickerListener;

    /**
     * The callbacks receive the fragment's own views rather than events, so the host decides what
     * each control does and what the photo shows.
     */
    public interface OnPageAdapterClickerListener {
        void onLeftListener(ImageView left);
        void onRightListener(ImageView right);
        void onDisplayPageCount(TextView pageCount);
        void onDisplayPhoto(PhotoView photo);
        void onBackListener(TextView back);
    }

    public static PagerFragment newInstance() {
        PagerFragment fragment = new PagerFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_pagerfragment, container, false);
        left = view.findViewById(R.id.PagerFM_left);
        right = view.findViewById(R.id.PagerFM_right);
        pageCount = view.findViewById(R.id.PagerFM_pageCount);
        back = view.findViewById(R.id.PagerFM_back);
        photo = view.findViewById(R.id.PagerFM_photo);
        // The lambda parameter has the same name as the field, so this.left is used to pass the
        // stored view to the listener.
        left.setOnClickListener((View left) -> {
                clickerListener.onLeftListener(this.left);
        });
        right.setOnClickListener((View right) -> {
                clickerListener.onRightListener(this.right);
        });
        back.setOnClickListener((View back) -> {
                clickerListener.onBackListener(this.back);
        });
        // Runs on every view creation, so the listener refills the photo and counter each time the
        // fragment's view is rebuilt.
        clickerListener.onDisplayPhoto(photo);
        clickerListener.onDisplayPageCount(pageCount);
        return view;
    }

    /**
     * Click handlers read this field at click time, so a later listener takes over existing
     * buttons, while the display callbacks run only in onCreateView.
     */
    public void setOnPageAdapterClickerListener(OnPageAdapterClickerListener clickerListener) {
        this.clickerListener = clickerListener;
    }
}
