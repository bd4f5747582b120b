/*
 * Points the context's internal preferences directory at a folder under external storage, then
 * opens the "share_data" preference file. It does this by reflection through ContextWrapper.mBase.
 * The constructor does this once, so building an SdEdit changes that field on the passed context's
 * base object. If reflection fails, the file opens from the default location.
 */
package com.brivitro.basebiz.sp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;

public class SdEdit {
    SharedPreferences prefs;

    public SdEdit(Context context) {
        prefs = openPreferences(context, "share_data");
        SharedPreferences.Editor edit = prefs.edit();
    }

    public String dataDir = "";

    {
        // The instance initializer runs before the constructor body, so dataDir already holds the
        // external path when openPreferences reads it.
        dataDir = Environment.getExternalStorageDirectory().getPath() + "/zqprinter";
    }

    //重定向路径
    public SharedPreferences openPreferences(Context context, String name) {

        try {
            //找到ContextWrapper的mBase属性
            Field f = ContextWrapper.class.getDeclaredField("mBase");
            f.setAccessible(true);

            //找到mBase对象里面的mPreferencesDir字段
            Object obj = f.get(context);
            // getDeclaredField looks only in obj's own class, so a base context of another class
            // throws NoSuchFieldException and takes the fallback below.
            f = obj.getClass().getDeclaredField("mPreferencesDir");
            f.setAccessible(true);
            f.set(obj, new File(dataDir));
            //获取数据
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught reflection errors. It opens the file without a
        // redirect.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);

    }
}
