/*
 * One click listener for the settings menu, which acts on the id of the clicked view. Two rows
 * open settings activities, two only log, and other ids are ignored.
 */
package com.almetia.umlink.Common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.almetia.umlink.CommonSettingActivity;
import com.almetia.umlink.MeasuringSettingActivity;
import com.almetia.umlink.R;

public class CurrentClick implements View.OnClickListener {
    private Context context;
    private Intent intent;

    /**
     * One Intent is reused for every click. The no-animation flag is set once here, and setClass
     * replaces the target activity on each click.
     */
    public CurrentClick(Context context) {
        this.context = context;
        intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Setting_common:
                intent.setClass(context, CommonSettingActivity.class);
                context.startActivity(intent);
                break;
            case R.id.Setting_language:
                Log.e("0702", "language");
                break;
            case R.id.Setting_measuring:
                intent.setClass(context, MeasuringSettingActivity.class);
                context.startActivity(intent);
                break;
            case R.id.Setting_setting:
                Log.e("0702", "setting");
                break;
            // Ids that no case lists are ignored.
            default:
                break;
        }
    }
}
