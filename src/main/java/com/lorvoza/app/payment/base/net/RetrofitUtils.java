/*
 * Builds the OkHttp client that RetrofitHelper uses and holds two builders of SSL socket
 * factories. getOkHttpClient starts from an instrumented builder, sets timeouts and connection
 * retry, and adds a query-parameter interceptor. One factory trusts only certificates read from
 * raw Android resources. The other accepts a server only when its chain passes the platform's
 * checks and its leaf RSA key matches a pinned value.
 */
package com.lorvoza.app.payment.base.net;

import android.content.Context;

import com.lorvoza.app.payment.config.AddQueryParameterInterceptor;
import com.lorvoza.app.payment.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@NBSInstrumented
public class RetrofitUtils {
    private static Map<String, String> headers;
    /**
     * All three timeouts are in seconds, because TimeUnit.SECONDS is passed with them below.
     */
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;
 

    public static OkHttpClient getOkHttpClient() {
        // The builder comes from NBSOkHttp3Instrumentation.builderInit rather than a plain
        // OkHttpClient.Builder, and the settings below apply to it the same way.
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        //设置超时
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Lets OkHttp retry a request when connecting fails or a pooled connection proves stale.
        builder.retryOnConnectionFailure(true);

        //使用拦截器监控http请求
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // Each log line goes to LogUtils.w under a fixed tag; at BODY level that covers headers
        // and bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.w("HTTP请求参数：", message);
            }
        }).setLevel(level);

        //params的拦截器，想添加什么就添加什么，例如：version等
        builder.addInterceptor(new AddQueryParameterInterceptor());

        // A new client is built on every call; RetrofitHelper calls this once, when its singleton
        // is created.
        return builder.build();
    }
    
    /**
     * Loads each raw resource id as an X.509 certificate into an empty keystore under its array
     * index as alias ("0", "1", and so on). It then builds a TLS context whose trust managers
     * accept only those certificates. A null context throws NullPointerException, and any other
     * failure, including an IOException on close, returns null.
     */
    private static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        CertificateFactory certificateFactory;
        InputStream inputStream = null;
        try {
                certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty keystore, which must exist
            // before entries are added.
            keystore.load(null, null);

            for (int i = 0; i < certificates.length; i++){
                int certificate = certificates[i];
                inputStream = context.getResources().openRawResource(certificate);

                keystore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        return null;
                    }
                }
                // Clearing the reference after each close stops the finally block from closing the
                // same stream twice.
                inputStream = null;
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keystore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        } finally {
            // This closes a stream that stayed open because generateCertificate threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e){
                   return null;
                }
            }
        }


    }

    /**
     * Builds a TLS socket factory around one trust manager. It accepts a server only if the chain
     * passes the platform's default checks and the leaf key matches PUB_KEY. Client certificates
     * are not checked.
     */
    public static SSLSocketFactory getSSLSocketFactory() throws Exception {
        TrustManager tm = new X509TrustManager() {
            public static final String PUB_KEY = "3082010a0282010100d52ff5dd432b3a05113ec1a7065fa5a80308810e4e181cf14f7598c8d553cccb7d5111fdcdb55f6ee84fc92cd594adc1245a9c4cd41cbe407a919c5b4d4a37a012f8834df8cfe947c490464602fc05c18960374198336ba1c2e56d2e984bdfb8683610520e417a1a9a5053a10457355cf45878612f04bb134e3d670cf96c6e598fd0c693308fe3d084a0a91692bbd9722f05852f507d910b782db4ab13a92a7df814ee4304dccdad1b766bb671b6f8de578b7f27e76a2000d8d9e6b429d4fef8ffaa4e8037e167a2ce48752f1435f08923ed7e2dafef52ff30fef9ab66fdb556a82b257443ba30a93fda7a0af20418aa0b45403a2f829ea6e4b8ddbb9987f1bf0203010001";

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
                // A null or empty chain raises IllegalArgumentException rather than
                // CertificateException.
                if (x509Certificates == null) {
                    throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
                }

                if (!(x509Certificates.length > 0)) {
                    throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                }

                // Only the first certificate, the server's own, is tested for RSA and later
                // pinned.
                if (!"RSA".equalsIgnoreCase(x509Certificates[0].getPublicKey().getAlgorithm())) {
                    throw new CertificateException("checkServerTrusted: AuthType is not RSA");
                }

                // Perform customary SSL/TLS checks
                try {
                    // A null KeyStore makes the factory use the platform's default trusted roots,
                    // so the chain must also pass normal validation; any failure is rethrown as
                    // CertificateException.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    tmf.init((KeyStore) null);

                    for (TrustManager trustManager : tmf.getTrustManagers()) {
                        ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }

                // Hack ahead: BigInteger and toString(). We know a DER encoded Public Key begins
                // with 0x30 (48 decimal) and toString makes the number positive. It starts there.
                RSAPublicKey publicKey = (RSAPublicKey) x509Certificates[0].getPublicKey();
                String encoded = new BigInteger(1 /* positive */, publicKey.getEncoded()).toString(16);

                // Pin it! PUB_KEY is the bare RSA key; the encoded key carries the RSA algorithm header first.
                final boolean expected = ("30820122300d06092a864886f70d01010105000382010f00" + PUB_KEY).equalsIgnoreCase(encoded);
                // The hex match ignores case, and a mismatch reports both the expected and the
                // received key.
                if (!expected) {
                    throw new CertificateException("checkServerTrusted: Expected public key: "
                            + PUB_KEY + ", got public key:" + encoded);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        SSLContext sslContext = SSLContext.getInstance("TLS");
         // Only the pinning trust manager is installed and no key managers are given, so this
         // context presents no client certificate.
         sslContext.init(null, new TrustManager[] { tm }, new SecureRandom());

        return  sslContext.getSocketFactory();
    }

}
