/*
 * RSA-encrypts bytes with an X.509-encoded public key supplied as Base64 text. encrypt decodes
 * that text and delegates to encryptWithKey. encryptWithKey picks a Cipher from the optional
 * transform and provider, encrypts in 117-byte chunks and joins the resulting blocks.
 * encryptToBase64 wraps this for a string with the embedded key and returns unpadded Base64.
 * Checked crypto failures are rethrown as plain Exceptions with a short message.
 */
package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtil {
    private static final String logTag = "b";
    /**
     * 117 = 128 - 11, the most plaintext one PKCS#1 v1.5 block can carry under a 1024-bit key.
     */
    private static final int RSA_KEYLENGTH_1024_FOR_LOOP = 117;

    public static String encryptToBase64(String psw) {
        // Returns the empty string if decoding or encryption throws.
        String returnString = "";
        try {
            String b64publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUhkCq7HVNkZJHBruNjI2ApbOCQORJjPVAYRt3TrsW3SWGKM3/r4F82oN9lANwK35ZDzb1OqWeMHxFrhaFYSDBOOMl1McLwXNNeg4C3l82GK54FcbEPVykRM4/fv5viGmQsEFwOZlFuO6SO0j9E2PS6n80 jmKjTlkSWSyA/fpy9wIDAQAB";
            byte[] returnBytes = encrypt(psw.getBytes(), b64publicKeyString);
            returnString = new String(Base64.encode(returnBytes, Base64.NO_PADDING));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    public static byte[] encrypt(byte[] src, String pubKeyText) throws Exception {
        // The Base64 text holds the DER bytes of an X.509 SubjectPublicKeyInfo; null transform and
        // provider select the default RSA/ECB/PKCS1Padding.
        byte[] derPublicKeyBytes = Base64.decode(pubKeyText.getBytes(), Base64.NO_PADDING);
        return encryptWithKey(src, derPublicKeyBytes, null, null);
    }

    /**
     * 用公钥加密 <br>
     * 每次加密的字节数，不能超过密钥的长度值减去11.
     *
     * @param srcBytes  给那段内容加密？（相当于明文）
     * @param pubKey    公钥
     * @param transform 加密解密的算法
     * @param provider 加密解密算法的提供方
     */
    public static byte[] encryptWithKey(byte[] srcBytes, byte[] pubKey, String transform, String provider)
            throws Exception {
        // A null source or key fails fast with a plain Exception before any key parsing.
        if (srcBytes == null) {
            throw new Exception("源明文为空, 请设置");
        }
        if (pubKey == null) {
            throw new Exception("加密公钥为空, 请设置");
        }
        RSAPublicKey publicKey;
        Cipher cipher = null;
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(pubKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);

            // There are four cases: transform and provider both given, only transform, only
            // provider (transform defaults to RSA/ECB/PKCS1Padding), or neither (default transform
            // and default provider).
            if (transform != null && transform.length() != 0 && provider != null && provider.length() != 0) {
                //根据算法和提供方实例化 cipher
                cipher = Cipher.getInstance(transform, provider);
            } else if (transform != null && transform.length() != 0 && (provider == null || provider.length() == 0)) {
                // 根据算法及模式实例化 cipher
                cipher = Cipher.getInstance(transform);
            } else if ((transform == null || transform.length() == 0) && provider != null && provider.length() != 0) {
                //根据 provider实例化 cipher 算法及模式使用默认[RSA/ECB/PKCS1Padding]
                transform = "RSA/ECB/PKCS1Padding";
                cipher = Cipher.getInstance(transform, provider);
            } else {
                //所有的都使用默认
                transform = "RSA/ECB/PKCS1Padding";
                cipher = Cipher.getInstance(transform);
            }
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            //获取 srcBytes 大小
            int srcSize = srcBytes.length;
            //实现分段加密计算
            ByteArrayOutputStream dataOutputStream = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // Each chunk is encrypted by its own doFinal and yields one key-sized block. For
            // example, 300 bytes become chunks of 117, 117 and 66 at offsets 0, 117 and 234,
            // giving 384 bytes under a 1024-bit key. Empty input skips the loop and returns an
            // empty array.
            while (srcSize - offSet > 0) {
                if (srcSize - offSet > RSA_KEYLENGTH_1024_FOR_LOOP) {
                    cache = cipher.doFinal(srcBytes, offSet, RSA_KEYLENGTH_1024_FOR_LOOP);
                } else {
                    cache = cipher.doFinal(srcBytes, offSet, srcSize - offSet);
                }
                dataOutputStream.write(cache, 0, cache.length);
                i++;
                // offSet is recomputed from the chunk count rather than added to, so it always
                // lands on a multiple of 117.
                offSet = i * RSA_KEYLENGTH_1024_FOR_LOOP;
            }
            byte[] encryptedData = dataOutputStream.toByteArray();
            dataOutputStream.close();
            return encryptedData;
        } catch (NoSuchPaddingException paddingException) {
            throw new Exception("无此填充模式");
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException invalidKeySpecException) {
            // 公钥非法
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            // Any NullPointerException inside the try is reported as empty key data.
            throw new Exception("公钥数据为空");
        } catch (IllegalBlockSizeException e) {
            throw new Exception("明文长度非法");
        } catch (BadPaddingException e) {
            throw new Exception("明文数据已损坏");
        }
    }
}
