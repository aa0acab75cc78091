package com.brarivio.pay.encrypt;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class RsaSignature {

    /**
     * 签名
     *
     * @param text
     *            需要签名的字符串
     * @param privateKey
     *            签名用私钥
     * @return 签名结果
     */
    public static String sign(String text, String privateKey) {
        String signature = null;

        try {
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKey));
            KeyFactory keyFac = KeyFactory.getInstance("RSA");

            PrivateKey aPrivateKey = keyFac.generatePrivate(pkcs8KeySpec);
            Signature signetTest = Signature.getInstance("SHA1WithRSA");
            signetTest.initSign(aPrivateKey);
            // 签名
            signetTest.update(text.getBytes("utf-8"));
            byte[] signed = signetTest.sign();
            signature = Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signature;
    }

    /**
     * 验证签名
     *
     * @param text
     *            需要验证的原内容
     * @param signature
     *            签名结果
     * @param publicKey
     *            签名用公钥
     * @return 验证是否通过
     */
    public static boolean verify(String text, String signature, String publicKey) {
        boolean verifyResult = false;

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Utils.decode(publicKey);
            PublicKey aPublicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signetTest = Signature.getInstance("SHA1WithRSA");
            signetTest.initVerify(aPublicKey);
            signetTest.update(text.getBytes("utf-8"));
            verifyResult = signetTest.verify(Base64Utils.decode(signature));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verifyResult;
    }
}
