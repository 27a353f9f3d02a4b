/*
 * Standard-function exception for native code -3, a hasher initialization failure.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class HasherInitializationException extends StandardFunctionsException {
    public HasherInitializationException() {
        super("Error initializing hasher.");
    }
}
