/*
 * Thrown for native code -2, when the Ed25519 signature is rejected as invalid.
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class InvalidSignatureEd25519Exception extends Ed25519FunctionsException {
    public InvalidSignatureEd25519Exception() {
        super("Invalid signature provided for Ed25519 signature verification.");
    }
}
