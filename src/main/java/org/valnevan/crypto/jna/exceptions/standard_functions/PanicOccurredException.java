/*
 * Standard-function error for code -5, reporting a panic inside the native hashing call.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class PanicOccurredException extends StandardFunctionsException {
    public PanicOccurredException() {
        super("A panic occurred during the operation.");
    }
}
