/*
 * Shows a swipeable pager of images whose file paths arrive in the starting intent, opening at a
 * chosen index. convertBMP decodes every file up front, and the bitmaps go to a PagerAdapter. The
 * scroll listener and the adapter's left and right callbacks share pagePosition and checkDisplay.
 * Each path updates the position, classifies it as first, last or middle, and passes that class to
 * the adapter's displayView.
 */
package com.almetia.umlink;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almetia.umlink.Adapter.PagerAdapter;

import java.util.ArrayList;

public class MultimediaBrowseActivity extends AppCompatActivity {

    @BindView(R.id.photo_viewPager)ViewPager photo_viewPager;

    private PagerAdapter mAdapter;
    private ArrayList<String> mFileName;
    /**
     * Holds "left", "right" or "all" once a page has been classified: first, last, or any other
     * index.
     */
    private String checkDisplay = "";
    /**
     * Index of the page last reported by the pager or moved to by an arrow callback. It starts at
     * the intent's photoPosition.
     */
    private int pagePosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_browse);
        ButterKnife.bind(this);


        Bundle bundle = this.getIntent().getExtras();
        mFileName = bundle.getStringArrayList("mFileName");
        // photoPosition defaults to the first page when the extra is absent.
        pagePosition = bundle.getInt("photoPosition",0);

        mAdapter = new PagerAdapter(this,getSupportFragmentManager(),convertBMP());

        photo_viewPager.setAdapter(mAdapter);

        // false jumps straight to the page without the sliding animation.
        photo_viewPager.setCurrentItem(pagePosition,false);



        photo_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires repeatedly during a drag with the index of the leftmost visible page,
                // so pagePosition tracks the swipe before it settles.
                pagePosition = position;

                // Example with five files: index 0 gives "left", 4 gives "right", and 1 to 3 give
                // "all". With a single file, index 0 is both ends, but the first test wins and
                // gives "left".
                if (pagePosition == 0){
                    checkDisplay = "left";
                }else if (pagePosition == mFileName.size() - 1){
                    checkDisplay = "right";
                }else {
                    checkDisplay = "all";
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


                // The adapter is told on every change of scroll state, using whatever checkDisplay
                // the last scroll callback left.
                runOnUiThread(()->{
                    switch (checkDisplay){
                        case "left":
                            mAdapter.displayView("left");
                            break;
                        case "right":
                            mAdapter.displayView("right");
                            break;
                        case "all":
                            mAdapter.displayView("all");
                            break;
                    }
                });

            }
        });


        mAdapter.setOnPageAdapterClickerListener(new PagerAdapter.OnPageAdapterClickerListener() {
            @Override
            public void onLeftListener(ImageView left) {
                // At the first page the tap does not move, but checkDisplay is still recomputed
                // below so the adapter stays in step.
                if (pagePosition != 0){
                    pagePosition -=1;
                    photo_viewPager.setCurrentItem(pagePosition,false);
                }
                if (pagePosition == 0){
                    checkDisplay = "left";
                }else if (pagePosition == mFileName.size() - 1){
                    checkDisplay = "right";
                }else {
                    checkDisplay = "all";
                }



                runOnUiThread(()->{
                    switch (checkDisplay){
                        case "left":
                            mAdapter.displayView("left");
                            break;
                        case "right":
                            mAdapter.displayView("right");
                            break;
                        case "all":
                            mAdapter.displayView("all");
                            break;
                    }
                });

            }

            @Override
            public void onRightListener(ImageView right) {
                // Example with five files at index 3: the position becomes 4 and the checks below
                // give "right". A further tap leaves it at 4.
                if (pagePosition != mFileName.size() - 1){
                    pagePosition +=1;
                    photo_viewPager.setCurrentItem(pagePosition,false);

                }
                if (pagePosition == 0){
                    checkDisplay = "left";
                }else if (pagePosition == mFileName.size() - 1){
                    checkDisplay = "right";
                }else {
                    checkDisplay = "all";
                }



                runOnUiThread(()->{
                    switch (checkDisplay){
                        case "left":
                            mAdapter.displayView("left");
                            break;
                        case "right":
                            mAdapter.displayView("right");
                            break;
                        case "all":
                            mAdapter.displayView("all");
                            break;
                    }
                });

            }
        });
    }

    /**
     * Decodes every path at full size on the calling thread. It adds the result even when
     * decodeFile returns null, so list index i always matches mFileName index i.
     */
    private ArrayList<Bitmap> convertBMP(){
        ArrayList<Bitmap> mImageArr = new ArrayList<>();
        for (int i =0; i < mFileName.size() ; i++){
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(mFileName.get(i), bmOptions);
            mImageArr.add(bitmap);
        }
        return mImageArr;
    }
}
