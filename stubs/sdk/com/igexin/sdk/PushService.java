// Stand-in for the Getui push SDK's PushService (com.igexin.sdk.PushService): a plain Service,
// no push connection is made.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
