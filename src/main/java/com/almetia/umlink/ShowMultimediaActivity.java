/*
 * Lists photos and videos found in two fixed folders and shows them in one of two tabs. onCreate
 * scans the picture folder, then the video folder, with getDataList. That method decodes a
 * thumbnail for each .png or .mp4 file and appends it with its path to multimediaData.
 * chooseDataList then filters that shared list by extension to give PhotoFragment or VideoFragment
 * their items. chooseTab records which tab is showing, so a tap on the current tab does nothing.
 */
package com.almetia.umlink;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almetia.umlink.Common.Constants;
import com.almetia.umlink.DataType.Multimedia;
import com.almetia.umlink.Fragment.PhotoFragment;
import com.almetia.umlink.Fragment.VideoFragment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ShowMultimediaActivity extends AppCompatActivity {

    @BindView(R.id.showMultimedia_image) TextView image;
    @BindView(R.id.showMultimedia_video)TextView video;
    @BindView(R.id.showMultimedia_back)TextView back;


    /**
     * false while the photo tab is shown and true while the video tab is. Each tab's click handler
     * checks it and flips it.
     */
    private boolean chooseTab = false;
    /**
     * Photos are decoded at 1/n of their size, n being how often this fits in the longer side.
     */
    private static final int THUMBNAIL_SIZE = 512;
    /**
     * Filled only by getDataList, one folder after the other, so entries from the picture folder
     * come before those from the video folder.
     */
    private ArrayList<Multimedia> multimediaData = new ArrayList<>();
    private ArrayList<String> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_multimedia);
        ButterKnife.bind(this);
        mListener();

        path.add(Constants.FILE_PICTRUES_FLODER);
        path.add(Constants.FILE_VIDEO_FLODER);
        Log.e("0628","path = "+path);

        for (int i = 0 ; i < path.size() ;i++){
            Log.e("0628","path = "+path.get(i));
            getDataList(path.get(i));
        }

        // The photo tab is shown first, replacing any fragment restored with a saved state, so it
        // matches chooseTab. Later tab switches replace it in the same container, and both tabs
        // use the tag "photo".
        getSupportFragmentManager().beginTransaction().replace(R.id.showMultimedia_frameLayout,PhotoFragment.newInstance(chooseDataList("png")),"photo").commit();
    }

    private void mListener(){
        image.setOnClickListener(v->{
            // Tapping the tab already shown does nothing, so the fragment is not rebuilt.
            if (chooseTab == true){
                getSupportFragmentManager().beginTransaction().replace(R.id.showMultimedia_frameLayout,PhotoFragment.newInstance(chooseDataList("png")),"photo").commit();
                // The chosen tab takes R.color.mainBg and the other takes R.color.buttonBg,
                // marking which one is active.
                image.setBackgroundColor(ContextCompat.getColor(this,R.color.mainBg));
                video.setBackgroundColor(ContextCompat.getColor(this,R.color.buttonBg));
                chooseTab = false;
            }
        });

        video.setOnClickListener(v->{
            if (chooseTab == false){
                getSupportFragmentManager().beginTransaction().replace(R.id.showMultimedia_frameLayout,VideoFragment.newInstance(chooseDataList("mp4")),"photo").commit();
                image.setBackgroundColor(ContextCompat.getColor(this,R.color.buttonBg));
                video.setBackgroundColor(ContextCompat.getColor(this,R.color.mainBg));
                chooseTab = true;
            }
        });


        back.setOnClickListener(v->finish());
    }


    /**
     * Builds a new list on each call, keeping entries whose path contains a dot followed by mType;
     * for example, "png" keeps ".../a.png". An empty source gives an empty list.
     */
    private ArrayList<Multimedia>  chooseDataList(String mType){
        ArrayList<Multimedia> multimediaChooseData = new ArrayList<>();
        for (int i = 0 ; i < multimediaData.size() ;i++){
            if (multimediaData.get(i).getPath().contains("." + mType)){
                multimediaChooseData.add(multimediaData.get(i));
            }
        }
        return multimediaChooseData;
    }


    // Collects thumbnails of matching files as a side effect of listing the folder
    private void getDataList(String path){

        File fileData = new File(path);
        FilenameFilter filter = new FilenameFilter() {

            private String[] filter = {".png", ".mp4"};

            @Override
            public boolean accept(File dir, String name) {

                Bitmap bitmap = null;

                for (int i = 0; i < filter.length; i++) {

                    // The extension is matched anywhere in the name. The first match returns true
                    // whether or not a thumbnail was made.
                    if (name.indexOf(filter[i]) != -1) {

                        if (name.contains(".png")){
                            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                            // Images are decoded while listing, on the thread that runs onCreate,
                            // scaled down by THUMBNAIL_SIZE after their size is read.
                            bmOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path+"/"+name, bmOptions);
                            // Example: a 2048 by 1536 image gives 2048 / 512 = 4, so it is read at
                            // a quarter size. Anything up to 1023 pixels on its longer side gives
                            // 0 or 1, which is clamped to 1, so it is read at full size.
                            bmOptions.inSampleSize = Math.max(1, Math.max(bmOptions.outWidth, bmOptions.outHeight) / THUMBNAIL_SIZE);
                            bmOptions.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeFile(path+"/"+name,
                                    bmOptions);
                            Log.e("0628","png = "+path+"/"+name);
                        }else if (name.contains(".mp4")){
                            // Grabs a frame from the video through the platform thumbnail helper.
                            // It can return null, and the file is then left out below.
                            bitmap = ThumbnailUtils.createVideoThumbnail(path+"/"+name, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                            Log.e("0628","mp4 = "+path+"/"+name);
                        }

                        // Files that could not be decoded are skipped rather than added with a
                        // null bitmap.
                        if (bitmap != null){
                            Multimedia multimedia = new Multimedia();
                            multimedia.setBitmap(bitmap);
                            multimedia.setPath(path+"/"+name);
                            multimediaData.add(multimedia);
                            Log.e("0628","path = "+path+"/"+name);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        // If path is not a readable folder, the filter is never called and nothing is added.
        fileData.listFiles(filter);
    }
}
