/*
 * encrypt and decrypt check the same per-instance flag and get the same key through key(). key()
 * makes and stores the key on the first call that needs it and reads it back afterwards. Because
 * the stored form is the IV followed by the ciphertext, decrypt splits the decoded bytes at
 * IV_LENGTH.
 */
package encryption

import analytics.data.SdkInstance
import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encodes the payload columns the SDK stores. With storage encryption on for the instance
 * (InitConfig.isStorageEncryptionEnabled), a value is stored as Base64 of a random 12-byte IV
 * followed by its AES-256-GCM ciphertext, under a key made once per instance and kept in the
 * instance's own preferences; with it off, the value is stored as it is. Decrypting undoes exactly
 * what encrypting did for the same instance.
 */
object EncryptionHelper {
    /**
     * GCM encrypts and authenticates in one pass and needs no padding; the ciphertext is the text
     * length plus the tag.
     */
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * Twelve bytes is the IV size GCM uses directly; each encryption uses a fresh random IV, since
     * an IV must not repeat under one key.
     */
    private const val IV_LENGTH = 12
    /**
     * A 16-byte tag; e.g. a 5-byte text stores 12 + 5 + 16 = 33 bytes, which is 44 Base64
     * characters.
     */
    private const val TAG_BITS = 128
    /**
     * 32 bytes, i.e. an AES-256 key.
     */
    private const val KEY_BYTES = 32
    private const val KEY_NAME = "storage_key"

    private val random = SecureRandom()

    @JvmStatic
    fun encrypt(context: Context, sdkInstance: SdkInstance, data: String): String {
        if (!sdkInstance.initConfig.isStorageEncryptionEnabled) {
            return data
        }
        // A new IV every call, so the same text encrypts differently each time.
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(context, sdkInstance), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /**
     * A null or empty stored value reads back as an empty string. A value that does not decrypt
     * under the instance's key throws, so a row written with another key is not read as data.
     */
    @JvmStatic
    fun decrypt(context: Context, sdkInstance: SdkInstance, data: String?): String {
        // Checked before the flag, so an empty or null value gives "" in both modes.
        if (data.isNullOrEmpty()) {
            return ""
        }
        if (!sdkInstance.initConfig.isStorageEncryptionEnabled) {
            return data
        }
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        // Throws IllegalArgumentException; a value of 12 bytes or fewer has no room for ciphertext
        // and tag.
        require(bytes.size > IV_LENGTH) { "Stored value is too short to be encrypted" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE, key(context, sdkInstance),
            GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH)
        )
        // doFinal checks the tag over the remaining bytes and throws if the key or the bytes do
        // not match.
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    /**
     * Synchronized on the object, so two first calls in one process cannot each make and store a
     * different key.
     */
    @Synchronized
    private fun key(context: Context, sdkInstance: SdkInstance): SecretKeySpec {
        // One preferences file per instance id, so instances never share a key.
        val preferences = context.applicationContext.getSharedPreferences(
            "moe_security_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE
        )
        val stored = preferences.getString(KEY_NAME, null)
        val keyBytes = if (stored != null) {
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            ByteArray(KEY_BYTES).also {
                random.nextBytes(it)
                // commit writes synchronously, so the key is stored before any value encrypted
                // with it is returned.
                preferences.edit().putString(KEY_NAME, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        return SecretKeySpec(keyBytes, "AES")
    }
}
