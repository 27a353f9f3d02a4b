/*
 * Standard-function exception for native code -4, a hash finalization failure.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class HashFinalizationException extends StandardFunctionsException {
    public HashFinalizationException() {
        super("Error finalizing hash.");
    }
}
