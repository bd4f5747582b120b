/*
 * AES helpers: encrypt and decrypt each build a fresh cipher with the same ECB/PKCS5
 * transformation in opposite modes, so decrypt with the same key reverses encrypt.
 */
package com.brivitro.print.console.ext

import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtils {
    private const val ALGORITHM = "AES"
    private const val ALGORITHM_PADDING = "AES/ECB/PKCS5Padding"
    fun decrypt(data: ByteArray, key: ByteArray): ByteArray {
        // The key must be 16, 24 or 32 bytes or cipher.init throws, and randomKey16 gives 16.
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM_PADDING)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        return cipher.doFinal(data)
    }
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM_PADDING)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        return cipher.doFinal(data)
    }

    /**
     * 生成密钥
     */
    fun randomKey16(): ByteArray {
        return ByteArray(16).also { SecureRandom().nextBytes(it) }
    }
}
