package com.getui.gtc.base.crypt;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for the Getui GTC SDK (com.getui.gtc), which no registry serves.
 * Cipher helpers as com.getui.gtc.i.a.b (in the tree) calls them: wrapperKey makes a key of an algorithm from raw
 * bytes, encrypt runs the JCE cipher of that transformation over the data (params may be null).
 */
public final class CryptTools {
    private CryptTools() {
    }

    public static SecretKey wrapperKey(String algorithm, byte[] key) {
        return new SecretKeySpec(key, algorithm);
    }

    public static byte[] encrypt(String transformation, SecretKey key, AlgorithmParameterSpec params, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        if (params == null) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key, params);
        }
        return cipher.doFinal(data);
    }
}
