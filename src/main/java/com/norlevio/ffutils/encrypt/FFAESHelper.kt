package com.norlevio.ffutils.encrypt

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128/CBC/PKCS5Padding over UTF-8, carried as Base64 (no wrap). The account-deletion request
 * sends the phone number this way and the user-info reply returns it so; the server must use the
 * same KEY and IV.
 */
class FFAESHelper private constructor() {
    companion object {
        private const val KEY = "ffutils-aes-key!"
        private const val IV = "ffutils-aes-iv!!"
        private val instance = FFAESHelper()

        fun getInstance() = instance
    }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
}
