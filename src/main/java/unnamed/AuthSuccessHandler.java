/*
 * Handles Huawei task successes in two modes, set by which constructor is used. The first
 * constructor sets kind 0: on a sign-in result it saves the engine login flag, then asks the
 * manager to request permissions and load devices with both callbacks. The second sets kind 1: the
 * success value is a list, passed with the stored device to onSensorsLoaded. payload holds the
 * extra callback for kind 0 and the Device for kind 1, so its cast is only valid for the kind that
 * filled it.
 */
package unnamed;

import android.content.Context;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.wearengine.device.Device;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AuthSuccessHandler implements OnSuccessListener {
    public final int kind;
    public final HuaweiHealthSdkManager manager;
    public final Context context;
    public final Function1 callback;
    public final Object payload;

    public AuthSuccessHandler(HuaweiHealthSdkManager huaweiHealthSdkManager, Context context, Function1 callback, Function1 extraCallback) {
        this.kind = 0;
        this.manager = huaweiHealthSdkManager;
        this.context = context;
        this.callback = callback;
        this.payload = extraCallback;
    }

    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Context context = this.context;
        Object payload = this.payload;
        HuaweiHealthSdkManager manager = this.manager;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                Function1 extraCallback = (Function1) payload;
                AuthAccount account = (AuthAccount) obj;
                // The login flag is saved before the permission request starts.
                manager.saveEngineLoginFlag();
                manager.requestPermissionsAndLoadDevices(context, callback, extraCallback);
                return;
            default:
                HuaweiHealthSdkManager.onSensorsLoaded(callback, manager, (Device) payload, context, (List) obj);
                return;
        }
    }

    public AuthSuccessHandler(Function1 callback, HuaweiHealthSdkManager huaweiHealthSdkManager, Device device, Context context) {
        this.kind = 1;
        this.callback = callback;
        this.manager = huaweiHealthSdkManager;
        this.payload = device;
        this.context = context;
    }
}
