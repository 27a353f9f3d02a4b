/*
 * Shuffle exception for native code -4, a hash finalization failure.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class HashFinalizationException extends ShuffleFunctionsException {
    public HashFinalizationException() {
        super("Error finalizing hash.");
    }
}
