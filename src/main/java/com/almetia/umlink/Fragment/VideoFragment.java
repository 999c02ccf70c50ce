/*
 * Shows the video tab as a grid of thumbnails, and a tap opens VideoBrowseActivity with that
 * item's file path. newInstance stores its list in a static field that onCreateView reads. A view
 * built later therefore shows whatever list was passed to the most recent newInstance call.
 */
package com.almetia.umlink.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.almetia.umlink.Adapter.ShowImagesAdapter;
import com.almetia.umlink.DataType.Multimedia;
import com.almetia.umlink.R;
import com.almetia.umlink.VideoBrowseActivity;

import java.util.ArrayList;

/**
 * The gallery's video tab: a grid of video thumbnails; a tap plays that video. Built with
 * {@link VideoFragment#newInstance}, which shares the list the way PhotoFragment does.
 */
public class VideoFragment extends Fragment {
    /**
     * Static, so every instance shares it and it stays set after a fragment is gone; it starts as
     * an empty list.
     */
    private static ArrayList<Multimedia> multimediaData = new ArrayList<>();

    public static VideoFragment newInstance(ArrayList<Multimedia> _multimediaData) {
        multimediaData = _multimediaData;
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multimedia, container, false);
        GridView gridView = view.findViewById(R.id.MultimediaFragmnet_gridView);

        ShowImagesAdapter showImagesAdapter = new ShowImagesAdapter(getActivity());
        showImagesAdapter.setList(multimediaData);

        gridView.setAdapter(showImagesAdapter);
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            Intent videoIntent = new Intent(getActivity(), VideoBrowseActivity.class);
            // The path travels under the key mFileName, and position indexes the same list the
            // adapter shows.
            videoIntent.putExtra("mFileName", multimediaData.get(position).getPath());
            startActivity(videoIntent);
        });
        return view;
    }
}
