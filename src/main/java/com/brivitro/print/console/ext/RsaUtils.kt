/*
 * Wraps the JCA RSA primitives: it generates key pairs, exports their keys as encoded bytes,
 * rebuilds keys from those bytes, and encrypts or decrypts one block with PKCS#1 v1.5 padding.
 * Bytes from getPrivateKey(KeyPair) are PKCS#8 and bytes from getPublicKey(KeyPair) are X.509,
 * which is exactly what the ByteArray overloads parse, so keys round-trip through byte arrays. The
 * encrypt and decrypt methods rebuild the key from bytes on every call.
 */
package com.brivitro.print.console.ext

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {
    /**
     * One doFinal handles one block: with a 2048-bit key the modulus is 256 bytes and padding
     * takes 11, so data over 245 bytes makes encryption fail.
     */
    private const val RSA_PKCS1_PADDING = "RSA/None/PKCS1Padding"

    private const val RSA = "RSA"

    /**
     * 私钥解密
     *
     * @param encrypted 需要解密的数据
     * @param privateKey 秘钥
     *
     * @return 解密后的数据
     */
    @Throws(Exception::class)
    fun decryptByPrivateKey(encrypted: ByteArray, privateKey: ByteArray): ByteArray {
        // The bytes must be PKCS#8; other input throws InvalidKeySpecException before any cipher
        // work.
        val pK = getPrivateKey(privateKey)

        val cipher = Cipher.getInstance(RSA_PKCS1_PADDING)

        cipher.init(Cipher.DECRYPT_MODE, pK)

        return cipher.doFinal(encrypted)
    }

    /**
     * 用公钥对数据进行加密
     * @param data 原文
     * @param publicKey 秘钥
     *
     * @return 加密后的数据
     */
    @Throws(Exception::class)
    fun encryptByPublicKey(data: ByteArray, publicKey: ByteArray): ByteArray {
        val pK = getPublicKey(publicKey)

        val cipher = Cipher.getInstance(RSA_PKCS1_PADDING)

        cipher.init(Cipher.ENCRYPT_MODE, pK)

        return cipher.doFinal(data)
    }

    /**
     * 生成密钥对
     * @param keyLength 密钥长度
     *
     * @return 密钥对
     */
    @Throws(NoSuchAlgorithmException::class)
    fun generateRSAKeyPair(keyLength: Int = 2048): KeyPair {
        val keyPairGen = KeyPairGenerator
            .getInstance(RSA)

        // Sets the modulus size in bits, which also fixes the ciphertext length: 2048 gives
        // 256-byte blocks.
        keyPairGen.initialize(keyLength)

        return keyPairGen.genKeyPair()
    }

    /**
     * 获取私钥字节数组
     *
     * @return 返回私钥
     */
    fun getPrivateKey(keyPair: KeyPair): ByteArray {

        // The cast throws ClassCastException when the pair holds a non-RSA key.
        val rsaP = keyPair.private as RSAPrivateKey

        return rsaP.encoded
    }

    /**
     * 获取公钥字节数组
     *
     * @return 返回公钥
     */
    fun getPublicKey(keyPair: KeyPair): ByteArray {
        val rsaP = keyPair.public as RSAPublicKey

        return rsaP.encoded
    }

    /**
     * 用字节数组还原私钥
     *
     * @param privateKey 私钥字节数组
     * @return 返回私钥
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPrivateKey(privateKey: ByteArray): PrivateKey {
        val pkcs8 = PKCS8EncodedKeySpec(privateKey)

        val keyFactory = KeyFactory
            .getInstance(RSA)

        return keyFactory.generatePrivate(pkcs8)
    }

    /**
     * 用字节数组还原公钥
     *
     * @param publicKey 公钥字节数组
     * @return 返回公钥
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPublicKey(publicKey: ByteArray): PublicKey {

        val x509 = X509EncodedKeySpec(publicKey)

        val keyFactory = KeyFactory
            .getInstance(RSA)

        return keyFactory.generatePublic(x509)
    }
}
