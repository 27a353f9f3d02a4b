/*
 * Standard-function error for code -2; inside this package it shadows
 * java.lang.NullPointerException.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class NullPointerException extends StandardFunctionsException {
    public NullPointerException() {
        super("Null pointer encountered in standard function.");
    }
}
