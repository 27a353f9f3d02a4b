/*
 * Thrown for native code -5, reporting a panic inside the native Ed25519 verifier.
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class PanicOccurredEd25519Exception extends Ed25519FunctionsException {
    public PanicOccurredEd25519Exception() {
        super("A panic occurred during Ed25519 signature verification.");
    }
}
