/*
 * Exposes the native crypto_cabi routines as static methods. Each one sizes an output buffer,
 * calls CryptoFFI.INSTANCE with the inputs and their array lengths, and passes the int result code
 * to the matching exception mapper, which throws on any nonzero code. The filled buffer is
 * returned only if no exception is thrown. makeRingRoot alone allocates native memory, and it
 * frees that memory in a finally block.
 */
package org.valnevan.crypto.jna;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import org.valnevan.crypto.jna.exceptions.ed25519.Ed25519FunctionsException;
import org.valnevan.crypto.jna.exceptions.ed25519.Ed25519FunctionsExceptionMapper;
import org.valnevan.crypto.jna.exceptions.shuffle.ShuffleFunctionsException;
import org.valnevan.crypto.jna.exceptions.shuffle.ShuffleFunctionsExceptionMapper;
import org.valnevan.crypto.jna.exceptions.standard_functions.StandardFunctionsException;
import org.valnevan.crypto.jna.exceptions.standard_functions.StandardFunctionsExceptionMapper;
import org.valnevan.crypto.jna.exceptions.vrf.VRFException;
import org.valnevan.crypto.jna.exceptions.vrf.VRFExceptionMapper;

public class Crypto {
    
    /**
     * Output buffer sizes. The native calls receive no output length, so each size must equal the
     * number of bytes the native side writes.
     */
    static int VRF_OUTPUT_LEN = 32;
    static int RING_ROOT_COMM_LEN = 144;
    static int BLAKE2B256_OUTPUT_BYTES_SIZE = 32;

    /**
     * Copies each key into its own native block so the native side receives one pointer per key. A
     * null key throws NullPointerException inside the loop, and the finally block still frees the
     * blocks already allocated.
     */
    public static byte[] makeRingRoot(String pcsParamFilePath,  byte[][] publicKeys) throws VRFException {
        // Prepare the array of Memory objects holding each public key
        int numKeys = publicKeys.length;
        Memory[] memories = new Memory[numKeys];
        Pointer[] keyPointers = new Pointer[numKeys];
        try {
            // Initialize memory for each public key and populate it
            for (int i = 0; i < numKeys; i++) {
                byte[] keyBytes = publicKeys[i];
                // No per-key length reaches native code, so every key must have the size the
                // native side reads.
                memories[i] = new Memory(keyBytes.length); // Allocate memory for the key
                memories[i].write(0, keyBytes, 0, keyBytes.length); // Write the key bytes into allocated memory
                keyPointers[i] = memories[i]; // Store pointer to the allocated memory
            }

            // Prepare the output buffer to hold the Ring VRF root
            byte[] out = new byte[RING_ROOT_COMM_LEN];

            // Call the method that interacts with the native library
            int resultCode = CryptoFFI.INSTANCE.make_ring_root(pcsParamFilePath, keyPointers, numKeys, out);

            // Handle the result of the native function
            VRFExceptionMapper.handleVRFResult(resultCode);
            return out;
        } finally {
            // Clean up the allocated memory
            for (Memory memory : memories) {
                // Slots stay null when the loop stopped early, e.g. a null key at index 2 leaves
                // slots 2 onward empty.
                if (memory != null) {
                    // Zero the key bytes before freeing the block.
                    memory.clear();
                    memory.close(); // Ensure to release the memory
                }
            }
        }
    }
    
    /**
     * Lengths are sent only for vrfInputData and auxData, so a null value in either throws
     * NullPointerException before the native call. The 32-byte out is returned only if
     * handleVRFResult returns normally.
     */
    public static byte[] ringVrfVerify(
        int ringSize,
        String pcsParamsFilePath,
        byte[] commitment,
        byte[] vrfInputData,
        byte[] auxData,
        byte[] signature
        ) throws VRFException {

        byte[] out = new byte[VRF_OUTPUT_LEN];

        // Call the native FFI function
        int resultCode = CryptoFFI.INSTANCE.ring_vrf_verify(
                ringSize,
                pcsParamsFilePath,
                commitment,
                vrfInputData,
                vrfInputData.length,
                auxData,
                auxData.length,
                signature,
                out
        );

        // Handle the result of the ring_vrf_verify function
        VRFExceptionMapper.handleVRFResult(resultCode);

        // If the result is successful, return the output
        return out;
    }

    /**
     * An empty entropy is hashed with length 0. Codes -1 to -5 become StandardFunctionsException
     * subtypes, e.g. -4 gives HashFinalizationException.
     */
    public static byte[] computeBlake2b256(byte[] entropy) throws StandardFunctionsException {

        byte[] out = new byte[BLAKE2B256_OUTPUT_BYTES_SIZE];

        // Call the native FFI function
        int resultCode = CryptoFFI.INSTANCE.compute_blake2b256(
                entropy,
                entropy.length,
                out
        );

        // Handle the result of the compute_blake2b256 function
        StandardFunctionsExceptionMapper.handleResult(resultCode);

        // If the result is successful, return the output
        return out;
    }

    /**
     * numElements and moduloSize go to the native n and t, and the buffer length always equals
     * numElements. A negative numElements throws NegativeArraySizeException before any native
     * call.
     */
    public static int[] generateSafroleFallbackModeIndices(byte[] seed, int numElements, int moduloSize) throws ShuffleFunctionsException {
        // Allocate the output array
        int[] output = new int[numElements];

        // Call the native FFI function
        int resultCode = CryptoFFI.INSTANCE.generate_safrole_fallback_mode_indices(
                seed,
                seed.length,
                numElements,
                moduloSize,
                output,
                output.length
        );

        // Check for error codes from the native library
        ShuffleFunctionsExceptionMapper.handleResult(resultCode);

        // Return the generated indices
        return output;
    }

    /**
     * Returns normally only on code 0, e.g. -3 raises VerificationFailedEd25519Exception. Only
     * message carries a length.
     */
    public static void ed25519VerifySignature(byte[] publicKey, byte[] signature, byte[] message) throws Ed25519FunctionsException {
        // Call the native function in the library
        int resultCode = CryptoFFI.INSTANCE.ed25519_verify_signature(publicKey, signature, message, message.length);

        // Check the result code and throw exceptions if verification failed
        Ed25519FunctionsExceptionMapper.handleResult(resultCode);

    }
}
