/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -6.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class FileNotFoundVRFException extends VRFException {
    public FileNotFoundVRFException() {
        super("File not found during VRF operation.");
    }
}
