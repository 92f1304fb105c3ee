/*
 * Relays a request to another app's activity and hands that activity's result code back to its own
 * caller. onCreate parses the JSON string extra request_target, checks that it names a package, an
 * activity and a request_data object, and starts that activity for result with request code 101.
 * onActivityResult then copies the returned result code and finishes. Every failure finishes
 * through finishWithError instead, with result code 2 for missing or invalid input and 4 for a
 * JSON parse error or a target activity that cannot be found.
 */
package com.huawei.hihealthkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class  BridgeClientActivity extends Activity {
    
    /**
     * The error code becomes this activity's result code, so the caller reads it in its own
     * onActivityResult; no result Intent is attached, and the message only goes to the log.
     */
    public final void finishWithError(int errorCode, String msg) {
        Log.w("BridgeClientActivity", "finishErrorResturn resultCode:" + errorCode + " errorMessage:" + msg);
        setResult(errorCode);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("BridgeClientActivity", "onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode);
        // Only the request code used in onCreate is handled; for any other code this activity
        // stays open.
        if (requestCode == 101) {
            Log.i("BridgeClientActivity", "onActvityResult finish");
            // The target's result code is passed through unchanged, but any data Intent it
            // returned is not forwarded.
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("BridgeClientActivity", "BridgeClientActivity onCreate");
        String  targetActivity;
        String  requestDataJson;
        String targetPkg;
        Intent intent = getIntent();
        if(intent == null) {
            this.finishWithError(2, "BridgeClientActivity intent null");
        } else {
            String targetJson = intent.getStringExtra("request_target");
            if (TextUtils.isEmpty(targetJson)) {
                this.finishWithError(2, "targetJson is null");
            } else {
                JSONObject targetJsonObject = null;
                try {
                    targetJsonObject = new JSONObject(targetJson);
                    // All three keys must be present; if one is missing, the activity ends with
                    // code 2 before any value is read.
                    if (targetJsonObject.has("target_package_name") && targetJsonObject.has("target_activity_name") && targetJsonObject.has("request_data")) {
                        targetActivity = targetJsonObject.getString("target_activity_name");
                        targetPkg = targetJsonObject.getString("target_package_name");
                        // request_data must be a JSON object: getJSONObject throws JSONException
                        // for a string or number, which reaches the catch and ends with code 4.
                        // The object is serialized back to a string for the extra.
                        requestDataJson = targetJsonObject.getJSONObject("request_data").toString();
                    } else {
                        this.finishWithError(2, "targetJson is invalid");
                        return;
                    }
                } catch (JSONException e) {
                    requestDataJson = null;
                    targetActivity = null;
                    targetPkg = null;
                    this.finishWithError(4, "startBridgeServiceActivity JSONException");
                    return;
                }

                // Reached only when the target JSON was parsed
                if (!TextUtils.isEmpty(targetPkg) && targetPkg.equals(getPackageName())) {
                    // A target in this app's own package is refused with code 2 and never
                    // launched.
                    this.finishWithError(2, "targetPackageName is invalid");
                } else if (!TextUtils.isEmpty(targetActivity) && !TextUtils.isEmpty(targetPkg) && !TextUtils.isEmpty(requestDataJson)) {
                    Intent intentTarget = new Intent();
                    intentTarget.setPackage(targetPkg);
                    // Giving both the package and the class name makes the Intent explicit, so it
                    // can resolve only to that one component.
                    intentTarget.setClassName(targetPkg, targetActivity);
                    // For example, request_target
                    // {"target_package_name":"com.example.app","target_activity_name":"com.example.app.Main","request_data":{"k":1}}
                    // launches com.example.app.Main with request_json_data set to {"k":1}.
                    intentTarget.putExtra("request_json_data", requestDataJson);
                    try {
                        // If no installed activity matches, the platform throws
                        // ActivityNotFoundException, which ends with code 4.
                        this.startActivityForResult(intentTarget, 101);
                    } catch (ActivityNotFoundException e) {
                        this.finishWithError(4, "startBridgeServiceActivity ActivityNotFoundException");
                    }
                } else {
                    this.finishWithError(2, "targetActivityName or targetPackageName or requestDataJson isEmpty");
                }
            }
        }
    }
}
