/*
 * Callback interface whose default handleResult calls onResult. If that throws, it logs the
 * failure, calls HiHealthError.b(33) and calls onResult once more, logging and swallowing any
 * second exception.
 */
package com.huawei.hihealthkit.data.store;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;

public interface HiRealTimeCallback {
    void onResult();
    default void handleResult(String ret){
       try{
           onResult();
        }catch (Exception e){
           Log.e("HiRealTimeCallback","onResultHandler Exception");
           HiHealthError.b(33);
           try{
               onResult();
           }catch (Exception ex){
               Log.e("HiRealTimeCallback","onResultHandler Exception");
           }
        }
    }
}
