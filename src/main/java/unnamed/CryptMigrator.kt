/*
 * Moves one stored string to the encryption form the config asks for. The current form is read
 * from the string's markers, and the target form comes from a single flag: AES-GCM when GCM is
 * enabled, plain text otherwise. cryptHandler does all decrypting and encrypting, and logger
 * records rejected transitions. The new text comes back in a MigrationResult with a flag saying
 * whether the move worked.
 */
package unnamed

import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.cryption.EncryptionState

internal data class CryptMigrator(
    private val logPrefix: String,
    private val configEncryptionLevel: Int,
    private val logger: AppSupportUtils,
    private val cryptHandler: AddressFormatter,
    private val cryptRepository: AdapterHolder,
    private val dataMigrationRepository: ByteMapBuilder
) {

    /**
     * AES is never a target, so "[...]" text is always decrypted, then re-encrypted with AES-GCM
     * when the flag is set.
     */
    internal fun migrateText(plainText: String, isGcmEnabled: Boolean): MigrationResult {

        // "[...]" marks AES, "<ct<...>ct>" marks AES-GCM
        val currentState = when {
            // Both markers must be present: "[abc]" is AES and "<ct<abc>ct>" is AES-GCM, while
            // "[abc" or "abc]" counts as plain text.
            plainText.startsWith("[") && plainText.endsWith("]") -> EncryptionState.ENCRYPTED_AES
            plainText.startsWith("<ct<") && plainText.endsWith(">ct>") -> EncryptionState.ENCRYPTED_AES_GCM
            else -> EncryptionState.PLAIN_TEXT
        }
        val targetState = when {
            isGcmEnabled -> EncryptionState.ENCRYPTED_AES_GCM
            else -> EncryptionState.PLAIN_TEXT
        }

        val isMigrationSuccess: Boolean
        // The targetState arm is tried first, so text already in the target form is returned
        // unchanged and counts as success.
        val resultText = when (currentState) {
            // already in desired state
            targetState -> {
                isMigrationSuccess = true
                plainText
            }

            EncryptionState.PLAIN_TEXT -> when {

                isGcmEnabled -> {
                    val encrypted = cryptHandler.encrypt(plainText, EncryptionAlgorithm.AES_GCM)
                    // A null from encrypt counts as failure, and the plain text is kept.
                    isMigrationSuccess = encrypted != null
                    encrypted ?: plainText
                }

                else -> {
                    logger.logDebugChunked("Invalid transition from PLAIN_TEXT to $targetState")
                    isMigrationSuccess = false
                    plainText
                }
            }

            EncryptionState.ENCRYPTED_AES -> {
                val decrypted = cryptHandler.decrypt(plainText, EncryptionAlgorithm.AES)
                when {

                    isGcmEnabled -> {
                        val encrypted = decrypted?.let { cryptHandler.encrypt(it, EncryptionAlgorithm.AES_GCM) }
                        // A failed AES decryption counts as success and yields null text. Only a
                        // failed GCM encryption of decrypted text counts as failure, and then the
                        // decrypted plain text is returned.
                        val migrationSuccess = encrypted != null || decrypted == null
                        isMigrationSuccess = migrationSuccess
                        encrypted ?: decrypted
                    }

                    else -> {
                        val migrationSuccess = decrypted != null
                        isMigrationSuccess = migrationSuccess
                        decrypted ?: plainText
                    }
                }
            }

            EncryptionState.ENCRYPTED_AES_GCM -> {
                val decrypted = cryptHandler.decrypt(plainText, EncryptionAlgorithm.AES_GCM)
                when {
                    isGcmEnabled -> {
                        logger.logDebugChunked("Invalid transition from ENCRYPTED_AES_GCM to $targetState")
                        isMigrationSuccess = false
                        plainText
                    }

                    else -> {
                        // If decryption fails, the original ciphertext is kept and the flag is
                        // false.
                        val migrationSuccess = decrypted != null
                        isMigrationSuccess = migrationSuccess
                        decrypted ?: plainText
                    }
                }
            }
        }
        return MigrationResult(resultText, isMigrationSuccess)
    }
}
