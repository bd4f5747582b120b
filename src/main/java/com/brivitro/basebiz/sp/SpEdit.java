/*
 * Wraps the "share_info" SharedPreferences file with untyped reads and writes. The runtime type of
 * the default (for reads) or of the value (for writes) picks the typed SharedPreferences method.
 * Objects are stored as Base64 text of their Java serialization. One editor is created up front
 * and reused by putValue and putLong, and each commits at once. putObject takes its own editor.
 */
package com.brivitro.basebiz.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SpEdit {
    SharedPreferences prefs;
    /**
     * Created once and reused for every putValue and putLong call.
     */
    private SharedPreferences.Editor editor;

    public SpEdit(Context context) {
        prefs = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Example: getValue("PrintCount", 0) sees an Integer default and calls getInt. A null default,
     * or any type not listed, returns null without reading.
     */
    public Object getValue(String key, Object dfvalue) {
        if (dfvalue instanceof String) {
            return prefs.getString(key, (String) dfvalue);
        } else if (dfvalue instanceof Integer) {
            return prefs.getInt(key, (Integer) dfvalue);
        } else if (dfvalue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) dfvalue);
        } else if (dfvalue instanceof Float) {
            return prefs.getFloat(key, (Float) dfvalue);
        } else if (dfvalue instanceof Long) {
            return prefs.getLong(key, (Long) dfvalue);
        }
        return null;
    }

    public Long getLong(String key, Long dfvalue) {
        return prefs.getLong(key, dfvalue);
    }


    public <T> T getObject(String key, Class<T> clz) {
        // A missing key skips decoding and returns null.
        if (prefs.contains(key)) {
            byte[] bytes = Base64.decode(prefs.getString(key, null), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // The cast is unchecked and clz is not consulted, so the stored object's type is
                // not verified here.
                T obj = (T) ois.readObject();
                return obj;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void putValue(String key, Object dfvalue) {

        // Example: putValue(k, 5L) takes the Long branch. Other types are stored as their toString
        // text, so they can only be read back as Strings. A null value throws NullPointerException
        // at toString, before anything is committed.
        if (dfvalue instanceof String) {
            editor.putString(key, (String) dfvalue);
        } else if (dfvalue instanceof Integer) {
            editor.putInt(key, (Integer) dfvalue);
        } else if (dfvalue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) dfvalue);
        } else if (dfvalue instanceof Float) {
            editor.putFloat(key, (Float) dfvalue);
        } else if (dfvalue instanceof Long) {
            editor.putLong(key, (Long) dfvalue);
        } else editor.putString(key, dfvalue.toString());
        // commit writes synchronously before returning. Its boolean result is not checked.
        editor.commit();
    }

    public void putLong(String key, Long dfvalue) {
        // A null dfvalue throws NullPointerException when the editor unboxes it.
        editor.putLong(key, (Long) dfvalue);
        editor.commit();
    }


    public void putObject(String key, Object dfvalue) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // dfvalue must be Serializable. Otherwise writeObject throws NotSerializableException,
            // an IOException that is caught here, and nothing is stored.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(dfvalue);
            // Base64.DEFAULT inserts line breaks, and the Base64.DEFAULT decode in getObject
            // accepts them.
            String serializedObject = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, serializedObject);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
