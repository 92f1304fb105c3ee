/*
 * Abstract ContextWrapper whose constructor wraps a null base context.
 */
package com.huawei.hihealthkit.context;

import android.content.ContextWrapper;

public abstract class AbstractAppContext extends ContextWrapper {
    protected AbstractAppContext() {
        super(null);
    }
}
