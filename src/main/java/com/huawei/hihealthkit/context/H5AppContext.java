/*
 * Empty AbstractAppContext subclass that declares no members of its own.
 */
package com.huawei.hihealthkit.context;

public class H5AppContext extends AbstractAppContext{
}
