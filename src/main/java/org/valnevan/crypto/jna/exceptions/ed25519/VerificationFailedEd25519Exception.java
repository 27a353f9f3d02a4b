/*
 * Thrown for native code -3, when the signature does not verify.
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class VerificationFailedEd25519Exception extends Ed25519FunctionsException {
    public VerificationFailedEd25519Exception() {
        super("Ed25519 signature verification failed.");
    }
}
