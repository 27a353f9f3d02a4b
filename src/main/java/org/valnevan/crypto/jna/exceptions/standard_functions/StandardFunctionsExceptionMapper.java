/*
 * Maps the hashing call's int result to an exception. handleResult lets 0 pass and throws
 * otherwise. Codes -1 through -5 each get a subtype, and any other value, including positive ones,
 * gets the base type carrying the code. For example, -7 gives a message ending "Result code: -7".
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class StandardFunctionsExceptionMapper {
    public static StandardFunctionsException getExceptionForCode(int resultCode) {
        switch (resultCode) {
            case -1:
                return new OutputBufferTooSmallException();
            case -2:
                return new NullPointerException();
            case -3:
                return new HasherInitializationException();
            case -4:
                return new HashFinalizationException();
            case -5:
                return new PanicOccurredException();
            default:
                return new StandardFunctionsException("Unknown error occurred in standard function. Result code: " + resultCode);
        }
    }

    public static void handleResult(int resultCode) throws StandardFunctionsException {
        if (resultCode != 0) {
            throw getExceptionForCode(resultCode);
        }
    }
}
