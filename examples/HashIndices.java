/*
 * Example caller: prints the BLAKE2b-256 of the text given as its argument, then 12 fallback-mode
 * indices (modulo 6) drawn from that hash. The README says how to run it.
 */
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;

import org.valnevan.crypto.jna.Crypto;

public class HashIndices {
    public static void main(String[] args) throws Exception {
        byte[] hash = Crypto.computeBlake2b256(args[0].getBytes(StandardCharsets.UTF_8));
        System.out.println("BLAKE2b-256: " + HexFormat.of().formatHex(hash));
        System.out.println("indices: " + Arrays.toString(Crypto.generateSafroleFallbackModeIndices(hash, 12, 6)));
    }
}
