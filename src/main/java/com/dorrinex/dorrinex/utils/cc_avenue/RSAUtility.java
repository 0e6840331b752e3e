package com.dorrinex.dorrinex.utils.cc_avenue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Encrypts the card parameters with the gateway's RSA public key. */
public class RSAUtility {

    /**
     * Encrypts plainText with RSA/ECB/PKCS1Padding under the public key given as Base64 of its X.509 form.
     * Returns the cipher text in Base64, or null if the key or the encryption fails.
     */
    public static String encrypt(String plainText, String key) {
        try {
            byte[] keyBytes = Base64.decode(key.trim(), Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
