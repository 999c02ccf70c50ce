/*
 * Shows media items in a grid and, on a tap, opens MultimediaBrowseActivity with every item's path
 * and the tapped position. newInstance stores the list in a static field, so all PhotoFragment
 * instances share the list passed most recently. A later newInstance call therefore changes what
 * existing fragments send when tapped. The host Activity is captured in onAttach, which the
 * fragment lifecycle runs before onCreateView, and is used for both the adapter and the Intent.
 */
package com.almetia.umlink.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.almetia.umlink.Adapter.ShowImagesAdapter;
import com.almetia.umlink.DataType.Multimedia;
import com.almetia.umlink.MultimediaBrowseActivity;
import com.almetia.umlink.R;

import java.util.ArrayList;

/**
 * 请使用{@link PhotoFragment#newInstance} 创建对象
 */
public class PhotoFragment extends Fragment {
    /**
     * Static and not kept in fragment arguments, so a fragment rebuilt by the system gets whatever
     * list was set last.
     */
    private static ArrayList<Multimedia> multimediaData = new ArrayList<>();
    /**
     * Stays null if the fragment is attached to a context that is not an Activity, because
     * onAttach assigns it only in that case.
     */
    private Activity activity;

    public static PhotoFragment newInstance(ArrayList<Multimedia> _multimediaData) {
        PhotoFragment fragment = new PhotoFragment();
        multimediaData = _multimediaData;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multimedia, container, false);
        GridView gridView = view.findViewById(R.id.MultimediaFragmnet_gridView);

        ShowImagesAdapter showImagesAdapter = new ShowImagesAdapter(activity);
        showImagesAdapter.setList(multimediaData);

        gridView.setAdapter(showImagesAdapter);
        gridView.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            Intent photoIntent = new Intent(activity, MultimediaBrowseActivity.class);
            // Paths are collected from the static list at click time, and position indexes into
            // that list; for example, tapping the third cell sends photoPosition 2 with all paths
            // in list order.
            ArrayList<String> stringlist = new ArrayList<>();
            for (int i = 0; i < multimediaData.size(); i++) {
                stringlist.add(multimediaData.get(i).getPath());
            }
            Bundle bundle = new Bundle();
            // The receiver must read the same key strings, "mFileName" for the path list and
            // "photoPosition" for the index.
            bundle.putStringArrayList("mFileName", stringlist);
            bundle.putInt("photoPosition", position);
            photoIntent.putExtras(bundle);
            startActivity(photoIntent);
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
