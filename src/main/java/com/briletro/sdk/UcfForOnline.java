package com.briletro.sdk;

import com.briletro.sdk.util.CaUtils;
import com.briletro.sdk.util.RsaCoder;
import com.briletro.sdk.util.UcfDigestUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;

public class UcfForOnline
{
    
    /**
     * 校验
     * @param pfxBase64 密钥
     * @param strKey 用于生成签名数据的字符串
     * @param sign 比对的签名字串
     * @param aryParams 参数Map
     * @param algorithm 加密方法
     * 
     * @return boolean true - 签名一致，false - 不一致
     * @throws GeneralSecurityException {@link GeneralSecurityException}
     * @throws CoderException {@link CoderException}
     */
    public static Boolean verify(String pfxBase64, String strKey, String sign, Map<String, String> aryParams, String algorithm)
        throws GeneralSecurityException, CoderException
    {
        if (sign == null || "".equals(sign) || pfxBase64 == null || "".equals(pfxBase64))
        {
            return false;
        }
        Boolean bFlag = false;
        if ("MD5".equals(algorithm))//MD5校验
        {
            bFlag = signEquals(sign, UcfDigestUtils.encode(pfxBase64, UcfDigestUtils.getSignData(strKey, aryParams), algorithm));
        }
        else if ("RSA".equals(algorithm))//RSA校验
        {
            try
            {
                bFlag = RsaCoder.decryptByPublicKey(sign, pfxBase64).equals(
                    UcfDigestUtils.digestMD5(UcfDigestUtils.getSignData(strKey, aryParams)).toLowerCase());
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        
        return bFlag;
    }
    
    /**
     * 签名生成
     * @param pfxBase64 密钥
     * @param strKey 用于生成签名数据的字符串
     * @param aryParams 参数Map
     * @param algorithm 加密方法
     * 
     * @return 签名，算法不支持时为空串
     * @throws GeneralSecurityException {@link GeneralSecurityException}
     * @throws CoderException {@link CoderException}
     */
    public static String createSign(String pfxBase64, String strKey, Map<String, String> aryParams, String algorithm)
        throws GeneralSecurityException, CoderException
    {
        String sResult = "";
        if ("MD5".equals(algorithm))
        {
            sResult = UcfDigestUtils.encode(pfxBase64, UcfDigestUtils.getSignData(strKey, aryParams), algorithm);
        }
        else if ("RSA".equals(algorithm))
        {
            try
            {
                sResult = RsaCoder.encryptByPrivateKey(UcfDigestUtils.digestMD5(UcfDigestUtils.getSignData(strKey, aryParams))
                    .toLowerCase(), pfxBase64);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        
        return sResult;
    }
    
    /**
     * 加密
     * @param pfxPass 待加密字串
     * @param pfxBase64 密钥
     * @param algorithm 加密方法
     * @return 加密字串
     * @throws GeneralSecurityException {@link GeneralSecurityException}
     * @throws CoderException {@link CoderException}
     */
    public static String encode(String pfxPass, String pfxBase64, String algorithm) throws GeneralSecurityException, CoderException
    {
        return UcfDigestUtils.encode(pfxBase64, pfxPass, algorithm);
    }
    
    /**
     * 解密
     * @param pfxPass 待解密字串
     * @param pfxBase64 密钥
     * @param algorithm 加密方法
     * @return 解密字串
     * @throws Exception {@link Exception}
     */
    public static String decode(String pfxPass, String pfxBase64, String algorithm) throws Exception
    {
        return UcfDigestUtils.decode(pfxBase64, pfxPass, algorithm);
    }
    /**
     * 获取X509证书的公钥
     * @param certificate 证书内容
     * @return 公钥字符串
     * @throws IOException {@link Exception}
     * @throws IllegalArgumentException {@link Exception}
     */
    public static String getX509Key(String certificate) throws IllegalArgumentException, IOException
    {
        return CaUtils.getX509Key(certificate);
    }
    
    private static boolean signEquals(String sign, String expected)
    {
        if (sign == null || expected == null)
        {
            return false;
        }
        return MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    }
}
