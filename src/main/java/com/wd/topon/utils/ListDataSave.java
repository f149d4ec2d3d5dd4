package com.wd.topon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wd.topon.models.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the stored user from the "ListDataSave" preferences, key "user", kept as a JSON object
 * {"openId":...,"unionId":...}.
 */
public class ListDataSave {
    private static final String KEY_USER = "user";
    /**
     * This class only reads; nothing here writes the "user" key.
     */
    private SharedPreferences preferences;

    public ListDataSave(Context context) {
        preferences = context.getSharedPreferences("ListDataSave", Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null when nothing is stored or the stored text is not a JSON object.
     * A missing or JSON-null id comes back as null.
     */
    public UserBean getDataList() {
        String json = preferences.getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        try {
            // A JSON array or plain text throws JSONException and comes back as null, the same as
            // no entry.
            JSONObject object = new JSONObject(json);
            UserBean user = new UserBean();
            // isNull is true for a missing key and for JSON null, so getString is reached only
            // when a value exists. A numeric id is returned as its text.
            user.setOpenId(object.isNull("openId") ? null : object.getString("openId"));
            user.setUnionId(object.isNull("unionId") ? null : object.getString("unionId"));
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
