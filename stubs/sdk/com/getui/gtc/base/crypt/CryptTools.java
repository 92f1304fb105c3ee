// Stand-in for the Getui GTC SDK's CryptTools (com.getui.gtc.base.crypt.CryptTools): the two
// members the app calls, done with javax.crypto.
package com.getui.gtc.base.crypt;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class CryptTools {
    private CryptTools() {
    }

    public static SecretKey wrapperKey(String algorithm, byte[] key) {
        return new SecretKeySpec(key, algorithm);
    }

    public static byte[] encrypt(String algorithm, SecretKey key, AlgorithmParameterSpec params, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        if (params == null) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key, params);
        }
        return cipher.doFinal(data);
    }
}
