/*
 * Process-wide store that turns objects into bytes with Java serialization and Base64-encodes them
 * without line breaks. It keeps the results as strings in one private SharedPreferences file.
 * getInstance creates the single instance lazily. saveOAuth and readOAuth are inverses, and their
 * failures are printed and swallowed.
 */
package com.brivitro.bluetoothlibrary.untils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化的对象按键存进 SharedPreferences（Base64）
 */
public class ShareManager {
    private static final String PREFS = "bluetooth_library";
    /**
     * The instance keeps only SharedPreferences taken from the application context, not an
     * Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static ShareManager instance;
    private final SharedPreferences preferences;

    private ShareManager(Context context) {
        // Taking the application context means the Context passed to the first getInstance call is
        // not retained; contexts passed on later calls are ignored.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling this at the same moment cannot create two
     * instances.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    /**
     * 保存对象；null 删除该键
     */
    public void saveOAuth(String key, Object object) {
        if (object == null) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a readOAuth right after this returns null.
            preferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // An object that is not Serializable throws here and is caught below, so nothing is
            // stored and the previous value under the key stays.
            out.writeObject(object);
            out.close();
            preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取对象；未保存或读不出时返回 null
     */
    public Object readOAuth(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Decodes with the same NO_WRAP flag that saveOAuth used to encode.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
