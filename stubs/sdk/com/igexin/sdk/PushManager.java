// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no registry serves.
// Only the members the app calls. No push service is started: the client id (a local random id
// standing in for the one Getui's server assigns) exists only once initialize() has run.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_standin";
    private static final String KEY_CID = "cid";

    private volatile boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void checkManifest(Context context) throws GetuiPushException {
        if (context == null) {
            throw new GetuiPushException("context is null");
        }
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CID, null) == null) {
            prefs.edit().putString(KEY_CID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
    }

    public String getClientid(Context context) {
        if (!initialized) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CID, null);
    }
}
