/*
 * Room type converters that store a list of ChatTable.ActionInfo key/value pairs in one text
 * column as a JSON array, such as [{"key":"a","value":"b"}], and read it back. toJson and toObject
 * are inverses over that shape.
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

public class ChatActionConverter {

    @TypeConverter
    public static List<ChatTable.ActionInfo> toObject(String actionStr) {
        List<ChatTable.ActionInfo> actionList = new ArrayList<>();
        // Null or empty text yields an empty list, never null.
        if (actionStr != null && !actionStr.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(actionStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Only JSONException is caught. An item that lacks key or value raises it, and
                    // the items read before it are still returned.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    ChatTable.ActionInfo actionInfo = new ChatTable.ActionInfo();
                    actionInfo.setKey(jsonObject.getString("key"));
                    actionInfo.setValue(jsonObject.getString("value"));
                    actionList.add(actionInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return actionList;
    }

    @TypeConverter
    public static String toJson(List<ChatTable.ActionInfo> formList) {
        JSONStringer jsonStringer = new JSONStringer();
        // A null or empty list writes nothing, and JSONStringer then returns null, so the column
        // holds null, which toObject reads back as an empty list.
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
