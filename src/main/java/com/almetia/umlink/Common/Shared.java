/*
 * Static helpers that read and write string, int and boolean values in one private
 * SharedPreferences file. Each call fetches the preferences again rather than keeping them. Saves
 * use commit, which writes at once on the calling thread and whose result is ignored. Reading a
 * key as a different type from the one stored throws ClassCastException.
 */
package com.almetia.umlink.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {

    /**
     * All six methods use this file name, so changing it leaves values saved under the old name
     * unread.
     */
    private static String shared = "SHARED";

    public static String getSharedKey(Context context, String field, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( shared ,Context.MODE_PRIVATE);
        return sharedPreferences.getString(field, defValue);
    }

    public static void saveSharedKey(Context context, String field, String content) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( shared,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(field, content);
        edit.commit();
    }

    public static int getSharedKeyInt(Context context, String field, int defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shared,Context.MODE_PRIVATE);
        // defValue is returned when the key has never been saved.
        return sharedPreferences.getInt(field, defValue);
    }

    public static void saveSharedKeyInt(Context context, String field, int content) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( shared,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(field, content);
        edit.commit();
    }
    public static boolean getSharedKeyBoolean(Context context, String field, boolean defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( shared ,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(field, defValue);
    }

    public static void saveSharedKeyBoolean(Context context, String field, boolean content) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( shared,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(field, content);
        edit.commit();
    }

}
