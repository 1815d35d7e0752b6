/*
 * Checks a purchase's signed data against its Base64 signature using an RSA public key held as a
 * Base64 X.509 constant. verifyPurchase rejects empty inputs, builds the key, then verifies the
 * signature. A failure at any step is logged and yields false rather than throwing.
 */
package pro.talriro.cleaner.pro.domain.security

import android.text.TextUtils
import android.util.Base64

import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

import timber.log.Timber

object BillingSecurity {
    private const val BASE_64_ENCODED_PUBLIC_KEY = "null"
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    fun verifyPurchase(signedData: String, signature: String): Boolean {
        // An empty signed data, key or signature string returns false before any decoding or
        // crypto work.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            Timber.e("Purchase verification failed: missing data")
            return false
        }
        val key: PublicKey? = generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY)
        // A null key means Base64 decoding or key parsing failed, which generatePublicKey has
        // already logged.
        if (key == null) {
            return false
        }
        return verify(key, signedData, signature)
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey? {
        return try {
            val decodedKey: ByteArray =
                Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory: KeyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            // X509EncodedKeySpec expects DER-encoded SubjectPublicKeyInfo bytes, and malformed
            // Base64 or DER throws into the catch below.
            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: Exception) {
            Timber.e("Purchase verification failed: error generating PublicKey: %s", e.message)
            null
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        try {
            val signatureBytes: ByteArray = Base64.decode(signature, Base64.DEFAULT)
            val sig: Signature = Signature.getInstance(SIGNATURE_ALGORITHM)
            sig.initVerify(publicKey)
            // The string is encoded as UTF-8, and the signature is checked against exactly these
            // bytes.
            sig.update(signedData.toByteArray())
            // A mismatched signature returns false here, while malformed signature bytes throw and
            // are handled by the catch.
            if (!sig.verify(signatureBytes)) {
                Timber.e("Purchase verification failed: algorithm verification failed")
                return false
            }
            return true
        } catch (e: Exception) {
            Timber.e("Purchase verification failed: verification error: %s", e.message)
            return false
        }
    }
}
