/*
 * Binds the native ring VRF calls. Both write into a caller-sized out array and return an int code
 * that VRFExceptionMapper checks. Method names must match the exported native symbols.
 */
package org.valnevan.crypto.jna;

import com.sun.jna.Pointer;

public interface VRF {
    int make_ring_root(String pcsParamFilePath, Pointer[] publicKeys, int numKeys, byte[] out);
    int ring_vrf_verify(
            int ringSize,
            String pcsParamsFilePath,
            byte[] commitment,
            byte[] vrfInputData,
            int vrfInputDataLen,
            byte[] auxData,
            int auxDataLen,
            byte[] signature,
            byte[] out
    );
}
