/*
 * RSA signing and verification helpers over Base64 text. sign builds a PKCS#8 private key, signs
 * the UTF-8 bytes of the content with MD5withRSA and returns the signature as Base64. verify and
 * verifySha1 build an X.509 public key and check a Base64 signature with MD5withRSA and
 * SHA1withRSA respectively. Key and algorithm errors are thrown to the caller.
 */
package com.seldavan.mp.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaSignature {

  public static String sign(String content, byte[] privateKey) throws UnsupportedEncodingException,
      InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
    // The byte array is read as UTF-8 Base64 text and decoded once more, so callers pass encoded
    // key text, not raw key bytes.
    byte[] bytes = Base64.decode(new String(privateKey, "UTF-8"), Base64.DEFAULT);
    PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytes);
    KeyFactory factory = KeyFactory.getInstance("RSA");
    PrivateKey priKey = factory.generatePrivate(spec);
    Signature signature = Signature.getInstance("MD5WithRSA");
    signature.initSign(priKey);
    signature.update(content.getBytes("UTF-8"));
    byte[] encryptedBytes = signature.sign();
    // Base64.DEFAULT inserts line breaks into longer output, so the result can contain newlines.
    // OrderRequestHelper URL-encodes it before sending.
    return new String(Base64.encode(encryptedBytes, Base64.DEFAULT));
  }

  public static boolean verify(byte[] originBytes, String sign, String publicKey)
      throws InvalidKeyException, NoSuchAlgorithmException, SignatureException,
      InvalidKeySpecException {
    // publicKey is Base64 text of an X.509 key encoding. The signature is Base64 as well and is
    // decoded just before checking.
    byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
    Signature signature = Signature.getInstance("MD5withRSA");
    signature.initVerify(pubKey);
    // originBytes are checked exactly as given, with no charset conversion, so the caller must
    // pass the same bytes that were signed.
    signature.update(originBytes);
    return signature.verify(Base64.decode(sign, Base64.DEFAULT));
  }

  public static boolean verifySha1(byte[] originBytes, String sign, String pKey)
      throws InvalidKeyException, NoSuchAlgorithmException, SignatureException,
      InvalidKeySpecException {
    byte[] keyBytes = Base64.decode(pKey, Base64.DEFAULT);
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
    // Same steps as verify except for the SHA1WithRSA algorithm.
    Signature signature = Signature.getInstance("SHA1WithRSA");
    signature.initVerify(pubKey);
    signature.update(originBytes);
    return signature.verify(Base64.decode(sign, Base64.DEFAULT));
  }
}
