/*
 * Turns Ed25519 native result codes into exceptions. handleResult lets 0 pass and throws for
 * anything else, using getExceptionForCode to pick the subtype. Code -4 and positive codes have no
 * case, so -4 yields the base exception with a message ending "Result code: -4".
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class Ed25519FunctionsExceptionMapper {
    public static Ed25519FunctionsException getExceptionForCode(int resultCode) {
        switch (resultCode) {
            case -1:
                return new InvalidPublicKeyEd25519Exception();
            case -2:
                return new InvalidSignatureEd25519Exception();
            case -3:
                return new VerificationFailedEd25519Exception();
            case -5:
                return new PanicOccurredEd25519Exception();
            default:
                return new Ed25519FunctionsException("Unknown error occurred in Ed25519 operation. Result code: " + resultCode);
        }
    }

    public static void handleResult(int resultCode) throws Ed25519FunctionsException {
        if (resultCode != 0) {
            throw getExceptionForCode(resultCode);
        }
    }
}
