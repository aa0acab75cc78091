package com.brarivio.pay.encrypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaCipher {

    /**
     * 公钥加密
     *
     * @param content   要加密的字符串
     * @param publicKey 加密用公钥
     * @return 加密结果
     */
    public static String encryptWithPublicKey(String content, String publicKey) {
        String encryptedContent = null;

        try {
            byte[] publicKeyDecoded = Base64Utils.decode(publicKey);

            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyDecoded);
            KeyFactory keyFac = KeyFactory.getInstance("RSA");
            PublicKey aPublicKey = keyFac.generatePublic(x509KeySpec);

            // 加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aPublicKey);
            byte[] cipherText = cipher.doFinal(content.getBytes("UTF-8"));
            encryptedContent = new String(Base64Utils.encode(cipherText));
        } catch (Exception e) {
            encryptedContent = null;
        }
        return encryptedContent;
    }

    /**
     * 私钥解密
     *
     * @param encryptedContent 要解密的内容
     * @param privateKey 解密用私钥
     * @param outEncoding 结果的字符编码
     * @return 解密结果
     */

    public static String decryptWithPrivateKey(String encryptedContent, String privateKey,
            String outEncoding) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] privateKeyDecoded = Base64Utils.decode(privateKey);
        PKCS8EncodedKeySpec pckcs8KeySpec = new PKCS8EncodedKeySpec(privateKeyDecoded);
        KeyFactory keyFac = KeyFactory.getInstance("RSA");
        PrivateKey aPrivateKey = keyFac.generatePrivate(pckcs8KeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, aPrivateKey);

        InputStream ins = new ByteArrayInputStream(Base64Utils.decode(encryptedContent));
        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        // rsa解密的字节大小最多是128，将需要解密的内容，按128位拆开解密
        byte[] buf = new byte[128];
        int bufl;

        while ((bufl = ins.read(buf)) != -1) {
            byte[] block;

            if (buf.length == bufl) {
                block = buf;
            } else {
                block = new byte[bufl];
                for (int i = 0; i < bufl; i++) {
                    block[i] = buf[i];
                }
            }
            writer.write(cipher.doFinal(block));
        }

        return new String(writer.toByteArray(), outEncoding);
    }
}
