/*
 * toString always builds a JSON object holding the single key mIsConfirmed set to false. If put
 * throws, the exception is logged and the object is returned anyway.
 */
package com.huawei.hihealthkit.data.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HiBloodSugarMetaData {
    
    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mIsConfirmed", false);
        } catch (JSONException e) {
            Log.e("HiBloodSugarMetaData", "HiBloodSugarMetaData toString JSONException");
        }
        return jsonObject.toString();
    }
}
