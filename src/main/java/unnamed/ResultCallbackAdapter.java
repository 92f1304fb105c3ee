/*
 * Routes two callback types into one Function1: a fragment result carrying a share-scene name, and
 * a task success carrying a list. Each path converts its payload and invokes the callback at most
 * once. A fragment result with no usable scene does not reach the callback at all.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import cn.solmeza.tanxian.app.manager.sdk.WeChatShareScene;

import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.List;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements FragmentResultListener, OnSuccessListener {

    public final Function1 callback;

    public ResultCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        Object sceneResult;
        // Throws NullPointerException if the bundle is null.
        bundle.getClass();
        String string = bundle.getString("scene");
        if (string == null) {
            // A result without a "scene" entry is ignored.
            return;
        }
        try {
            // valueOf throws for a name that matches no constant. The failure is caught and turned
            // into null below, so an unknown scene is ignored instead of propagating.
            sceneResult = WeChatShareScene.valueOf(string);
        } catch (Throwable th) {
            sceneResult = new Result.Failure(th);
        }
        if (sceneResult instanceof Result.Failure) {
            sceneResult = null;
        }
        WeChatShareScene weChatShareScene = (WeChatShareScene) sceneResult;
        if (weChatShareScene != null) {
            this.callback.invoke(weChatShareScene);
        }
    }

    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (list == null) {
            // A null task result is passed on as an empty list, so the callback never receives
            // null from this path.
            list = EmptyList.INSTANCE;
        }
        this.callback.invoke(list);
    }
}
