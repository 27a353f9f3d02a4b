/*
 * Shuffle error for code -5, reporting a panic inside the native shuffle call.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class PanicOccurredException extends ShuffleFunctionsException {
    public PanicOccurredException() {
        super("A panic occurred during the operation.");
    }
}
