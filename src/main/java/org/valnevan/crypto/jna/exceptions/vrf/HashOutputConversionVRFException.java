/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -9.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class HashOutputConversionVRFException extends VRFException {
    public HashOutputConversionVRFException() {
        super("Hash output conversion error in VRF operation.");
    }
}
