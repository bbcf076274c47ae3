/*
 * Turns a password into RSA ciphertext for login. A public key is built from a fixed exponent and
 * modulus, and the password's bytes are encrypted with PKCS#1 v1.5 padding in a single doFinal.
 * Any failure, such as missing algorithm support or input longer than the key allows, is printed
 * and yields an empty array instead of an exception.
 */
package com.evrinex.autocadws.platform.services.login;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class AndroidSessionLoginService {

    /**
     * Encrypts the password with the built-in RSA public key.
     */
    public static byte[] encodePassword(String password) {
        BigInteger exponent = new BigInteger("65537");
        BigInteger modulus = new BigInteger("9912780639622131523653174114034328629928892078376217394757335443037928992162950678170151236053591975673750009127209394347182766159939653396284554694838079");
        // Callers get a zero-length array, not null, when encryption fails.
        byte[] encodedPasswordBytes = new byte[0];
        try {
            RSAPublicKey publicKey = bigIntegerToPublicKey(exponent, modulus);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset. PKCS#1 padding limits the input to the
            // modulus length minus 11 bytes, and longer input throws and leaves the empty array.
            encodedPasswordBytes = cipher.doFinal(password.getBytes());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return encodedPasswordBytes;
    }


    private static RSAPublicKey bigIntegerToPublicKey(BigInteger exponent,
                                                      BigInteger modulus) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        //  Get an RSA public key from the BigIntegers
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        RSAPublicKey pubKey = (RSAPublicKey) fact.generatePublic(keySpec);

        return pubKey;
    }


}
