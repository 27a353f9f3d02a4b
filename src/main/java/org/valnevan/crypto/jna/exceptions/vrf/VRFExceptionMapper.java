/*
 * Turns integer result codes into VRF exceptions: handleVRFResult returns on zero and otherwise
 * throws whatever getExceptionForCode builds for that code.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class VRFExceptionMapper {

    /**
     * Each call builds a new exception; codes -1 through -10 and -100 map to fixed subclasses, so
     * case order does not matter.
     */
    public static VRFException getExceptionForCode(int resultCode) {
        switch (resultCode) {
            case -1:
                return new NullPointerVRFException();
            case -2:
                return new InvalidCStringVRFException();
            case -3:
                return new OutputBufferTooSmallVRFException();
            case -4:
                return new DeserializationVRFException();
            case -5:
                return new SerializationVRFException();
            case -6:
                return new FileNotFoundVRFException();
            case -7:
                return new ReadVRFException();
            case -8:
                return new ContextInitializationVRFException();
            case -9:
                return new HashOutputConversionVRFException();
            case -100:
                return new VerificationFailedVRFException();
            case -10:
                return new PanicOccurredVRFException();
            default:
                // Any other code, positive ones included, gets a base VRFException whose message
                // carries the code, so 7 ends in "Result code: 7".
                return new VRFException("Unknown error occurred in VRF operation. Result code: " + resultCode);
        }
    }

    public static void handleVRFResult(int resultCode) throws VRFException {
        // Zero alone means success; any nonzero value, positive too, ends in a thrown exception.
        if (resultCode == 0) {
            return;
        }

        throw getExceptionForCode(resultCode);
    }

}
