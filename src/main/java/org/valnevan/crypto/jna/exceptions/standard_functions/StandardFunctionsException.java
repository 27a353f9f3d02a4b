/*
 * Base type for every standard-function error; the mapper also uses it for unlisted codes.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class StandardFunctionsException extends Exception {
    public StandardFunctionsException(String message) {
        super(message);
    }
}
