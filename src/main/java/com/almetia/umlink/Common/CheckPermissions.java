/*
 * Checks and asks for one runtime permission at a time, and treats devices below API 23 as holding
 * every permission.
 */
package com.almetia.umlink.Common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class CheckPermissions {

    public boolean hasPermission(Context context, String PERMISSIONS) {
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M ) {
            // True only when the permission is granted.
            return (ActivityCompat.checkSelfPermission(context,PERMISSIONS)!= PackageManager.PERMISSION_GRANTED)? false:true;
        }
        return true;
    }

    /**
     * True means a request was sent, and its result comes back to the activity's
     * onRequestPermissionsResult with permissionsRequestCode. False, below API 23, means there is
     * nothing to ask.
     */
    public boolean needCheckPermission(Activity activity, String PERMISSIONS,int permissionsRequestCode){
        if( Build.VERSION.SDK_INT >=Build.VERSION_CODES.M ){
            String[] Permissions = {PERMISSIONS};
            ActivityCompat.requestPermissions(activity,Permissions,permissionsRequestCode);
            return true;
        }
        return false;
    }

}
