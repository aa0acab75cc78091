/*
 * Signs and checks text with RSA over SHA1WithRSA on its UTF-8 bytes, taking keys and signatures
 * as Base64 strings. sign expects a PKCS#8 private key and verify an X.509 public key. Both catch
 * every exception, so sign returns null and verify returns false on a bad key, bad Base64 or any
 * other failure.
 */
package com.brarivio.pay.sdk.secure;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class RsaUtil {

	public static String sign(String data, String privateKeyString) {
		try {
			PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(Base64Util.decode(privateKeyString));
			KeyFactory factory = KeyFactory.getInstance("RSA");
			PrivateKey privateKey = factory.generatePrivate(ks);

			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateKey);
			signature.update(data.getBytes("utf-8"));
			// Returns the signature Base64-encoded, the form verify decodes.
			return Base64Util.encode(signature.sign());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean verify(String data, String signed, String publicKeyString) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] publicKeyBytes = Base64Util.decode(publicKeyString);
			PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));

			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(publicKey);
			signature.update(data.getBytes("utf-8"));

			// True only when the decoded signature matches the data under this public key.
			return signature.verify(Base64Util.decode(signed));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
