/*
 * Runs RC4 over a byte array with a byte or string key, through CryptTools and the cipher name
 * "RC4". Before the call it checks the input: the key must be 1 to 256 bytes long, must not hold
 * more than three bytes of value 14, and data must not be empty. Each failed check is logged and
 * returns null. A null result also comes back when CryptTools throws.
 */
package com.getui.gtc.i.a;

import com.getui.gtc.base.crypt.CryptTools;

import javax.crypto.SecretKey;

import unnamed.Logger;

/**
 * rc4加密类
 */
public final class b {
    private static byte[] a(byte[] data, byte[] key) {
        byte[] result;
        int length = key.length;
        if (length <= 0 || length > 256) {
            Logger.log("key is fail!");
            result = null;
        } else {
            // keys with more than three 0x0E bytes are rejected
            int count = 0;
            boolean keyRejected = false;
            for (int i = 0; i < length; i++) {
                if ((key[i] & 255) == 14) {
                    int next = count + 1;
                    // The limit is passed only on the fourth match, so a key with three bytes of
                    // 14 still passes.
                    if (next > 3) {
                        keyRejected = true;
                        break;
                    }
                    count = next;
                }
            }
            if (keyRejected) {
                Logger.log("key is fail!");
                result = null;
            } else if (data.length <= 0) {
                Logger.log("data is fail!");
                result = null;
            } else {
                SecretKey secretKey = CryptTools.wrapperKey("RC4", key);
                try {
                    result = CryptTools.encrypt("RC4", secretKey, null, data);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
            }
        }
        return result;
    }

    public static byte[] a(byte[] data, String str) {
        // getBytes() uses the platform default charset, so the same string can give different key
        // bytes on different platforms. A null str throws NullPointerException.
        return a(data, str.getBytes());
    }
}
