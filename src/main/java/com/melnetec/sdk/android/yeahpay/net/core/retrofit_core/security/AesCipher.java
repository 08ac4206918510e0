/*
 * Wraps AES-CBC encryption and decryption under a key that comes from a timestamp string. init
 * must run first. It turns the timestamp into an 8-character password with derivePassword and
 * stretches that with PBKDF2-HMAC-SHA1 (5000 iterations, 128-bit output) over the salt. It then
 * stores the AES key and IV that encryptToBase64 and decryptBase64 use. The cipher helpers log and
 * return null on failure instead of throwing, and getPassword exposes the derived password for the
 * caller to send separately.
 */
package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.security;

import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.Base64Util;
import com.melnetec.sdk.android.yeahpay.util.Logger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String logTag = "a";

    /**
     * key derivation algorithm.
     */
    private static final String keyAlgorithm = "PBKDF2WithHmacSHA1";
    /**
     * Empty until init runs, then holds the result of derivePassword.
     */
    private String password = "";
    private static final int iterations = 5000;
    private static final int keySize = 128;//密钥的长度，单位是二进制位，也就是bit，这里是128位。
    /**
     * PBKDF2 salt; encryption and decryption must use the same salt to derive the same key.
     */
    private byte[] salt = new byte[16]; // placeholder: set the salt shared with the server

    /**
     * aes cipher config.
     */
    private static final String cipherTransformation = "AES/CBC/PKCS7Padding";
    private SecretKeyFactory keyFactory = null;
    private SecretKey secretKey = null;
    private SecretKeySpec secretKeySpec = null;
    private IvParameterSpec iv;
    /**
     * 16 bytes, one AES block, as CBC needs; init wraps them into iv.
     */
    private byte[] ivBytes = {0x0a, 0x01, 0x0b, 0x05, 0x04, 0x0F, 0x07, 0x09, 0x17, 0x03, 0x01, 0x06, 0x08, 0x0C, 0x0D, 0x5b};

    public AesCipher() {
    }

    /**
     * Returns null on any caught failure; encryptToBase64 passes that null on to Base64Util
     * unchanged.
     */
    private byte[] encryptBytes(String transformation, SecretKey key, IvParameterSpec ivp, byte[] cleartext) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivp);
            return cipher.doFinal(cleartext);
        } catch (NoSuchAlgorithmException e) {
            Logger.logVerboseError(logTag, "no cipher getinstance support for " + transformation);
        } catch (NoSuchPaddingException e) {
            Logger.logVerboseError(logTag, "no cipher getinstance support for padding " + transformation);
        } catch (InvalidKeyException e) {
            Logger.logVerboseError(logTag, "invalid key exception");
        } catch (InvalidAlgorithmParameterException e) {
            Logger.logVerboseError(logTag, "invalid algorithm parameter exception");
        } catch (IllegalBlockSizeException e) {
            Logger.logVerboseError(logTag, "illegal block size exception");
        } catch (BadPaddingException e) {
            Logger.logVerboseError(logTag, "bad padding exception");
        }
        return null;
    }

    /**
     * Works like encryptBytes but in decrypt mode; a wrong key or corrupted ciphertext usually
     * surfaces as BadPaddingException and yields null.
     */
    private byte[] decryptBytes(String transformation, SecretKey key, IvParameterSpec ivp, byte[] cleartext) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, ivp);
            return cipher.doFinal(cleartext);
        } catch (NoSuchAlgorithmException e) {
            Logger.logVerboseError(logTag, "no cipher getinstance support for " + transformation);
        } catch (NoSuchPaddingException e) {
            Logger.logVerboseError(logTag, "no cipher getinstance support for padding " + transformation);
        } catch (InvalidKeyException e) {
            Logger.logVerboseError(logTag, "invalid key exception");
        } catch (InvalidAlgorithmParameterException e) {
            Logger.logVerboseError(logTag, "invalid algorithm parameter exception");
        } catch (IllegalBlockSizeException e) {
            Logger.logVerboseError(logTag, "illegal block size exception");
        } catch (BadPaddingException e) {
            Logger.logVerboseError(logTag, "bad padding exception");
            e.printStackTrace();
        }
        return null;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Needs init first, since secretKeySpec and iv are null until then.
     */
    public String encryptToBase64(byte[] cleartextbytes) {
        byte[] encryptedbytes = encryptBytes(cipherTransformation, secretKeySpec, iv, cleartextbytes);

        return Base64Util.encode(encryptedbytes);
    }

    public void init(String tm) {
        password = derivePassword(tm);
        // 用PBKDF2WITHHMACSHA1算法根据口令生成密钥的源
        char[] passwordbytes = password.toCharArray();
        // keySize is in bits, so PBKDF2 returns 16 bytes, an AES-128 key.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(passwordbytes, salt, iterations, keySize);

        try {
            keyFactory = SecretKeyFactory.getInstance(keyAlgorithm);
            secretKey = keyFactory.generateSecret(pbeKeySpec);
        } catch (NoSuchAlgorithmException e) {
            Logger.logVerboseError(logTag, "no key factory support for PBEWITHSHAANDTWOFISH-CBC");
        } catch (InvalidKeySpecException e) {
            Logger.logVerboseError(logTag, "invalid key spec for PBEWITHSHAANDTWOFISH-CBC");
        }

        // The derived bytes become the AES key, and iv is rebuilt from the same fixed bytes on
        // each init.
        byte[] key = secretKey.getEncoded();

        secretKeySpec = new SecretKeySpec(key, "AES");
        iv = new IvParameterSpec(ivBytes);
    }

    /**
     * 解密方法
     */
    public String decryptBase64(String b64bytes) {
        // encryptedInfo is reassigned only after decryption succeeds, so on any failure the input
        // string comes back unchanged. A null from decryptBytes makes new String throw, and that
        // exception lands in the catch.
        String encryptedInfo = b64bytes;
        byte[] returnBytes = null;
        try {
            returnBytes = Base64Util.decode(encryptedInfo);
            encryptedInfo = new String(decryptBytes(cipherTransformation,
                    secretKeySpec, iv, returnBytes));

        } catch (Exception e) {
            Logger.logVerboseError(logTag, "解密出错：" + e);
        }
        return encryptedInfo;
    }

    /*
     * 以下是客户端和服务器端可以根据时间戳获得密钥的函数，这是保密的。
     */
    public String derivePassword(String tm) {
        /**
         *  推导密码
         */
        String result = null;
        //step 0: prepare parms...

        //取出时间戳后8位
        tm = tm.substring(tm.length() - 8, tm.length());
        //获得最后一位、倒数第2、3、4位
        //最后一位
        int lastDigit = Integer.parseInt(tm.substring(tm.length() - 1, tm.length()));
        //倒数第2位
        int secondLastDigit = Integer.parseInt(tm.substring(tm.length() - 2, tm.length() - 1));
        //倒数第3位
        int thirdLastDigit = Integer.parseInt(tm.substring(tm.length() - 3, tm.length() - 2));
        //倒数第4位
        int fourthLastDigit = Integer.parseInt(tm.substring(tm.length() - 4, tm.length() - 3));

        /**
         * 准备变换后的时间戳字符
         */
        //step 1: get the encrypt mode
        int mode = lastDigit % 5;

        //step 2: prepare the substitutions, uniform distribution
        int[] sub0 = {7, 2, 4, 9, 0, 6, 5, 8, 1, 3};
        int[] sub1 = {0, 4, 2, 3, 7, 8, 1, 9, 6, 5};
        int[] sub2 = {3, 1, 8, 2, 5, 6, 9, 4, 7, 0};
        int[] sub3 = {2, 0, 9, 5, 7, 1, 4, 3, 6, 8};

        // Row lastDigit picks up to four positions in the 8-byte result for the substitutions to
        // overwrite; the four positions in each row differ, so no substitution overwrites another.
        int[][] posSubs = {
                {0, 2, 3, 6},
                {7, 1, 4, 2},
                {2, 0, 6, 3},
                {1, 3, 5, 0},
                {5, 4, 0, 7},
                {3, 6, 1, 4},
                {4, 7, 2, 5},
                {3, 5, 4, 1},
                {7, 2, 3, 4},
                {4, 6, 0, 3},
        };

        //step 3: mix
        byte[] resultBuffer = new byte[tm.length()];
        // tm is now the timestamp's last eight characters, so bytes and bytes2 each have eight
        // entries; an input shorter than eight throws at the substring above.
        byte[] bytes = tm.getBytes();
        byte[] bytes2 = new byte[bytes.length];
        // Reorders the eight bytes: result positions 0 to 7 take input positions 5, 4, 7, 6, 1, 0,
        // 3, 2.
        bytes2[0] = bytes[5];
        bytes2[1] = bytes[4];
        bytes2[2] = bytes[7];
        bytes2[3] = bytes[6];
        bytes2[5] = bytes[0];
        bytes2[4] = bytes[1];
        bytes2[7] = bytes[2];
        bytes2[6] = bytes[3];

        // Even positions become 2b+1, positions 0 and 4 get one more, and odd positions become
        // b*3/2-5. For example, '3' (51) at position 0 gives 104, and '4' (52) at position 1 gives
        // 73.
        for (int i = 0; i < bytes2.length; i++) {
            if (i % 2 == 0) {
                bytes2[i] = (byte) ((bytes2[i] << 1) + 1);
            }
            if (i % 4 == 0) {
                bytes2[i] += 1;
            }

            if (i % 2 != 0) {
                bytes2[i] = (byte) ((bytes2[i] * 3 / 2) - 5);
            }
            // For digit input every value is already below 128, so the mask leaves it unchanged
            // and the bytes stay ASCII.
            bytes2[i] &= 0x007F;

        }

        //do substitutions
        switch (mode) {
            // The cases fall through: mode 4 applies all four substitutions, mode 1 only the last,
            // and mode 0 (last digit 0 or 5) none. Each substitution writes the ASCII digit that a
            // sub table gives for one of the last four digits. For example, a timestamp ending
            // 5127 has last digit 7 and mode 2, so positions 5 and 3 get sub1[2] and sub0[7], the
            // characters '2' and '8'.
            case 4:
                bytes2[posSubs[lastDigit][3]] = String.valueOf(sub3[fourthLastDigit]).getBytes()[0];
                // no break
            case 3:
                bytes2[posSubs[lastDigit][2]] = String.valueOf(sub2[thirdLastDigit]).getBytes()[0];
                // no break
            case 2:
                bytes2[posSubs[lastDigit][1]] = String.valueOf(sub1[secondLastDigit]).getBytes()[0];
                // no break
            case 1:
                bytes2[posSubs[lastDigit][0]] = String.valueOf(sub0[lastDigit]).getBytes()[0];
                // no break
            default:
                // there are nothing to do
        }
        //step5: return it!
        try {
            // UTF-8 is always available in Java, so the catch does not run in practice, and the
            // eight ASCII bytes give an 8-character password.
            result = new String(bytes2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
