/*
 * Thrown for native code -1, when the Ed25519 public key is rejected.
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class InvalidPublicKeyEd25519Exception extends Ed25519FunctionsException {
    public InvalidPublicKeyEd25519Exception() {
        super("Invalid public key provided for Ed25519 signature verification.");
    }
}
