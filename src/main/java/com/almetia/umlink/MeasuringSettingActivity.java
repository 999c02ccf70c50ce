/*
 * Shows a list of measuring shapes and the quantities each can measure, with headers drawn by
 * StickyRecyclerHeadersDecoration. onCreate inflates the layout, binds the views, and wires the
 * four setting tabs and the back button. It then builds two fixed lists in code and hands them,
 * wrapped in one Measuring, to a MeasuringAdapter. The same adapter supplies both the rows and the
 * headers. Nothing is read from storage; the lists are rebuilt each time the activity is created.
 */
package com.almetia.umlink;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almetia.umlink.Adapter.MeasuringAdapter;
import com.almetia.umlink.Common.CurrentClick;
import com.almetia.umlink.DataType.Measuring;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class MeasuringSettingActivity extends AppCompatActivity {

    /**
     * The four setting tabs each get their own CurrentClick built on this activity. ButterKnife
     * fills them in onCreate.
     */
    @BindView(R.id.Setting_common)TextView   common;
    @BindView(R.id.Setting_measuring)TextView  measuring;
    @BindView(R.id.Setting_setting)TextView    setting;
    @BindView(R.id.Setting_language)TextView    language;

    @BindView(R.id.MeasuringSetting_recyclerV)RecyclerView recyclerView;
    @BindView(R.id.MeasuringSetting_back)TextView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measuring_setting);
        // This must come after setContentView, since binding looks the views up in the inflated
        // layout. Until it runs, every @BindView field is null and the listener calls below would
        // throw NullPointerException.
        ButterKnife.bind(this);
        common.setOnClickListener(new CurrentClick(this));
        measuring.setOnClickListener(new CurrentClick(this));
        setting.setOnClickListener(new CurrentClick(this));
        language.setOnClickListener(new CurrentClick(this));

        // Back just finishes this activity; nothing is passed back.
        back.setOnClickListener(v-> finish());

        // picturs pairs each of the nine shape keys with an image. items pairs a key with a
        // quantity label, so one key can have several rows. For example, RECTANGLE has four,
        // ANGLE1 has one, and there are 21 rows in all.
        ArrayList<Measuring.MeasuringPictur> picturs = new ArrayList<>();
        ArrayList<Measuring.MeasuringItem>  items = new ArrayList<>();
        // newMeasuringPictur is an instance method, so each call makes a throwaway Measuring just
        // to build one entry.
        picturs.add(new Measuring().newMeasuringPictur("LINE", R.mipmap.line1));
        picturs.add(new Measuring().newMeasuringPictur("LINES", R.mipmap.line2));
        picturs.add(new Measuring().newMeasuringPictur("RECTANGLE", R.mipmap.rect));
        picturs.add(new Measuring().newMeasuringPictur("SQUARE", R.mipmap.square));
        picturs.add(new Measuring().newMeasuringPictur("ANGLE1", R.mipmap.angle1));
        picturs.add(new Measuring().newMeasuringPictur("ANGLE2", R.mipmap.angle2));
        picturs.add(new Measuring().newMeasuringPictur("ANGLE3", R.mipmap.angle3));
        picturs.add(new Measuring().newMeasuringPictur("CIRCLE1", R.mipmap.circle1));
        picturs.add(new Measuring().newMeasuringPictur("CIRCLE2", R.mipmap.circle2));

        // The key strings repeat those in picturs letter for letter. Rows for one key are added
        // next to each other.
        items.add(new Measuring().newMeasuringItem("LINE", R.string.length));
        items.add(new Measuring().newMeasuringItem("LINES", R.string.length));
        items.add(new Measuring().newMeasuringItem("RECTANGLE", R.string.width));
        items.add(new Measuring().newMeasuringItem("RECTANGLE", R.string.height));
        items.add(new Measuring().newMeasuringItem("RECTANGLE", R.string.perimeter));
        items.add(new Measuring().newMeasuringItem("RECTANGLE", R.string.area));
        items.add(new Measuring().newMeasuringItem("SQUARE", R.string.sideLength));
        items.add(new Measuring().newMeasuringItem("SQUARE", R.string.perimeter));
        items.add(new Measuring().newMeasuringItem("SQUARE", R.string.area));
        items.add(new Measuring().newMeasuringItem("ANGLE1", R.string.angle));
        items.add(new Measuring().newMeasuringItem("ANGLE2", R.string.angle));
        items.add(new Measuring().newMeasuringItem("ANGLE3", R.string.acuteAngle));
        items.add(new Measuring().newMeasuringItem("ANGLE3", R.string.obtuseAngle));
        items.add(new Measuring().newMeasuringItem("CIRCLE1", R.string.radius));
        items.add(new Measuring().newMeasuringItem("CIRCLE1", R.string.diameter));
        items.add(new Measuring().newMeasuringItem("CIRCLE1", R.string.circle));
        items.add(new Measuring().newMeasuringItem("CIRCLE1", R.string.area));
        items.add(new Measuring().newMeasuringItem("CIRCLE2", R.string.radius));
        items.add(new Measuring().newMeasuringItem("CIRCLE2", R.string.diameter));
        items.add(new Measuring().newMeasuringItem("CIRCLE2", R.string.circle));
        items.add(new Measuring().newMeasuringItem("CIRCLE2", R.string.area));

        // Both lists reach the adapter only through this one Measuring object. The throwaway ones
        // made above are not kept.
        MeasuringAdapter adapter = new MeasuringAdapter(this,new Measuring(picturs,items));
        recyclerView.setAdapter(adapter);
        // The decoration's constructor takes a sticky-headers adapter, so MeasuringAdapter serves
        // rows and headers alike. Headers are drawn over the list rather than inserted as rows.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        // A LinearLayoutManager in its default vertical orientation stacks the 21 rows in the
        // order they were added.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
