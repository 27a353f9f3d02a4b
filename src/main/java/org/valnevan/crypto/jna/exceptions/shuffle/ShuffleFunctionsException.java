/*
 * Base type for every shuffle error; the mapper also uses it for unlisted codes.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class ShuffleFunctionsException extends Exception {
    public ShuffleFunctionsException(String message) {
        super(message);
    }
}
