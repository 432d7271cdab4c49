/*
 * Room type converters using the same format as the action converter: a list of ChatTable.FormInfo
 * entries is kept in one text column as a JSON array of objects with key and value fields, for
 * example [{"key":"x","value":"y"}].
 */
package com.cn.cs.common.db.converter;

import androidx.room.TypeConverter;

import com.cn.cs.common.db.table.ChatTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ChatFormConverter {

    @TypeConverter
    public static List<ChatTable.FormInfo> toObject(String formStr) {
        List<ChatTable.FormInfo> formList = new ArrayList<>();
        // A missing or empty column reads as an empty list, so callers never receive null.
        if (formStr != null && !formStr.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(formStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must be an object holding both fields. A missing field raises
                    // JSONException, which is printed, and the forms parsed so far are returned.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    ChatTable.FormInfo formInfo = new ChatTable.FormInfo();
                    formInfo.setKey(jsonObject.getString("key"));
                    formInfo.setValue(jsonObject.getString("value"));
                    formList.add(formInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return formList;
    }

    @TypeConverter
    public static String toJson(List<ChatTable.FormInfo> formList) {
        JSONStringer jsonStringer = new JSONStringer();
        // For a null or empty list no JSON is written and JSONStringer returns null, which
        // toObject maps back to an empty list.
        if (formList != null && formList.size() != 0) {
            try {
                jsonStringer.array();
                for (int i = 0; i < formList.size(); i++) {
                    jsonStringer.object();

                    jsonStringer.key("key");
                    jsonStringer.value(formList.get(i).getKey());
                    jsonStringer.key("value");
                    jsonStringer.value(formList.get(i).getValue());

                    jsonStringer.endObject();
                }
                jsonStringer.endArray();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonStringer.toString();
        }
        return jsonStringer.toString();
    }

}
