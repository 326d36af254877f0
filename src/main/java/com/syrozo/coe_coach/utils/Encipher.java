package com.syrozo.coe_coach.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password encoding shared with the server (HryRepository.getEncordPwd):
 * encode(encode(setEncryption(pwd)) + ":" + getMd5Key()). The server undoes each step.
 */
public class Encipher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String KEY_SEED = "coe_coach";

    /**
     * Each UTF-8 byte of the password XOR-ed with the key, as lower-case hex.
     */
    public static String setEncryption(String pwd) {
        byte[] key = getMd5Key().getBytes(UTF_8);
        byte[] data = pwd.getBytes(UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            sb.append(String.format("%02x", (data[i] ^ key[i % key.length]) & 0xff));
        }
        return sb.toString();
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes.
     */
    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * MD5 of the key seed, as lower-case hex.
     */
    public static String getMd5Key() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(KEY_SEED.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
