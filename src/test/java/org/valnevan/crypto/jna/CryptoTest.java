/*
 * Runs the Crypto facade against fixed vectors: a ring commitment built from four keys, ring VRF
 * verification returning its output, a BLAKE2b-256 digest, fallback-mode indices and an Ed25519
 * check. Each test pairs one expected success with one input that must raise a specific exception
 * type, so both the returned bytes and the code-to-exception mapping get exercised. The ring tests
 * share COMMITMENT: makesRingRoot checks that it is produced from RING, and
 * verifiesRingVrfSignature uses it to verify RING_SIGNATURE.
 */
package org.valnevan.crypto.jna;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valnevan.crypto.jna.exceptions.ed25519.VerificationFailedEd25519Exception;
import org.valnevan.crypto.jna.exceptions.shuffle.PanicOccurredException;
import org.valnevan.crypto.jna.exceptions.vrf.FileNotFoundVRFException;
import org.valnevan.crypto.jna.exceptions.vrf.VerificationFailedVRFException;

class CryptoTest {
    /**
     * One shared hex codec parses every vector below; parseHex rejects odd-length or non-hex text,
     * which would fail class initialisation.
     */
    private static final HexFormat HEX = HexFormat.of();

    // RFC 8032, section 7.1, test 2.
    private static final byte[] RFC8032_KEY = HEX.parseHex("3d4017c3e843895a92b70aa74d1b7ebc9c982ccf2ec4968cc0cd55f12af4660c");
    /**
     * 128 hex digits, so 64 bytes, split over two literals only for line length.
     */
    private static final byte[] RFC8032_SIGNATURE = HEX.parseHex(
            "92a009a9f0d4cab8720e820b5f642540a2b27b5416503f8fb3762223ebdb69da"
                    + "085ac1e43e15996e458f3613d0f11d8c387b2eaeb4302aeeb00d291612bb0c00");

    // Made once with the ring VRF package: the keys derived from the seeds 32 x 0x01, ..., 32 x 0x04,
    // their commitment, and the signature of member 2 over "ticket input" with its output.
    private static final byte[][] RING = {
        HEX.parseHex("3f9828dfc4e8fdc12ed5f7e6f380b5d30ff328613e6d3e4a27e24ca3e64474b9"),
        HEX.parseHex("7539d69a545904e39cabc487a63ae3b9f863afefede3f49c786a5047c5189cdb"),
        HEX.parseHex("e134487215eab300eb48406756ba428388fe88c64e893b96e069e3e71773a839"),
        HEX.parseHex("41d9bf549c4cf544b2e48ffce969bf13128135047eecb655351d0a2f43e1545d")};
    /**
     * Expected result of makeRingRoot over RING, and the commitment passed to ringVrfVerify.
     */
    private static final byte[] COMMITMENT = HEX.parseHex("ad8a0514b50dd3481e123850da1bc80dee1bf77f2c6bf62ae89edf33b247718964a6c7e4cd71bb8cb9170076c20e4ce9"
            + "88ff1680900d156e8533925accf647de4ffe072137b808b5abeb16c1d323beb3dab6344a1a4b0dc13f24ca088a97bace"
            + "92e630ae2b14e758ab0960e372172203f4c9a41777dadd529971d7ab9d23ab29fe0e9c85ec450505dde7f5ac038274cf");
    /**
     * Verifying this against COMMITMENT and "ticket input" must yield VRF_OUTPUT.
     */
    private static final byte[] RING_SIGNATURE = HEX.parseHex("58f3f516968e8dcad85c0882df28bd7975e4034576a880d743fa8056b4f8981769331ffa3aa070fe11b0ceb13f14c87b"
            + "f990c0ef560f4ed70a7d4800ad351816c814d8b2bf70d94aa004ded5228f3a605dc13da702183f31df426f81a5a9701f"
            + "97e9d96c5fd93901e999dc0ddf31ac01173fb3dfec6306c396d8405b1a89002d05076a44db3982427b779abbff1ed3bd"
            + "5b1dc5521ba93f6958cb62a1ef23ec1284eb71de0230f9673c7f5e0a2484848e0a0d21ed7c3624d5d386674e0e349200"
            + "803284a21e9e75f88ddc4ec2a1c54f1a475d20bf4d4dd2ecf71589f3d1d89aa1a2b3b335d0da8a144d2605765298f525"
            + "9710cc768a175cd200032bbcce274e61d70f2b4d22291a91593c40ecd0375f38729a195a5e661b80e038107b11f65e48"
            + "8af8b973eed5e590c0dcba2449d25ecaccd79b4b3e3d1ceb2e5bdcdfbda75784294f1e100d965653e8d1e610c652c354"
            + "a01462092aa4f0330d30f70223d7f34941b56f828a01d6a255ebeae27973eb793988e09733417150fe501d476978295e"
            + "2d0de2389f15551752510c8c2a25922a4fd7af086faba9f331398bea36263a6fc5fe50274bdf40619fc0734af43f77ab"
            + "9211b931de321d74feec1828bf140165b960e5dcd9177470206c90da5d3b08bb3e35bf7559531a387e33d95690899c65"
            + "bdd55099cfd094be200b0e12e37a64356fab814a1b7ded53786ff29212dcb907cae62e370fce3c6343491db6468ded63"
            + "c4bcbab0e46c186b5672d4ec52b06e71ee974ab53da338b99cc43d974e329a867f6db1ccc7e0f35fa552726bda375038"
            + "8d06f083ea662a95d445ea0d59f8923320934ea5f71eac38b1079257b625fd2888988c44b9f4b9a60cf4334a53c9b9e1"
            + "1a7c64295c108c85319b16ccfdba4604fb881c9c67a484c990ae8a235e1b61307653f9f3b9be732ccb52e2bae12ced1e"
            + "4bce77b894a618174487363b95adca46a5a4e96c26c2cd8f94837484214b6c775aded3a042992a4eaf13b2b45bae5b64"
            + "e976eec0d7bcd8f9d0c28503046b89dea55c334b9d7c11dba928dbcd45da18e58abaa44a9c82e0cdf6106cb80ea55ab8"
            + "e5ea7be1637c73253a5de235203444ea");
    /**
     * 64 hex digits, so a 32-byte output.
     */
    private static final byte[] VRF_OUTPUT = HEX.parseHex("9724f72525bc1f94250e6aae5e2008cbe19de4fc161ddcadc97b5e875c986789");

    /**
     * JUnit injects a fresh directory per test, so files written here never leak between tests.
     */
    @TempDir
    Path dir;

    /**
     * The tests need only an existing file at this path; Files.write creates or truncates it, so
     * repeated calls in one test just rewrite the same three bytes.
     */
    private String paramsFile() throws Exception {
        return Files.write(dir.resolve("pcs.bin"), new byte[] {1, 2, 3}).toString();
    }

    @Test
    void makesRingRoot() throws Exception {
        assertArrayEquals(COMMITMENT, Crypto.makeRingRoot(paramsFile(), RING));
        // A path that was never written must surface as FileNotFoundVRFException, the type the
        // mapper test ties to code -6.
        assertThrows(FileNotFoundVRFException.class, () -> Crypto.makeRingRoot(dir.resolve("missing").toString(), RING));
    }

    @Test
    void verifiesRingVrfSignature() throws Exception {
        byte[] input = "ticket input".getBytes(StandardCharsets.US_ASCII);
        // The first argument 4 matches the four keys in RING, and the fifth argument is an empty
        // byte array.
        assertArrayEquals(VRF_OUTPUT, Crypto.ringVrfVerify(4, paramsFile(), COMMITMENT, input, new byte[0], RING_SIGNATURE));
        // Only the case of the last letter differs, so the same signature must no longer verify.
        byte[] otherInput = "ticket inpuT".getBytes(StandardCharsets.US_ASCII);
        assertThrows(VerificationFailedVRFException.class,
                () -> Crypto.ringVrfVerify(4, paramsFile(), COMMITMENT, otherInput, new byte[0], RING_SIGNATURE));
    }

    @Test
    void computesBlake2b256() throws Exception {
        // Digest of the three ASCII bytes of "abc".
        assertArrayEquals(HEX.parseHex("bddd813c634239723171ef3fee98579b94964e3bb1cb3e427262c8c068d52319"),
                Crypto.computeBlake2b256("abc".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    void generatesFallbackIndices() throws Exception {
        // Seed bytes run 0, 1, ..., 31.
        byte[] seed = new byte[32];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = (byte) i;
        }
        // Twelve indices, each in 0..5 for modulus 6; a modulus of 0 must raise the shuffle
        // PanicOccurredException, which the mapper test ties to code -5.
        assertArrayEquals(new int[] {1, 4, 1, 4, 4, 2, 3, 4, 0, 3, 0, 2}, Crypto.generateSafroleFallbackModeIndices(seed, 12, 6));
        assertThrows(PanicOccurredException.class, () -> Crypto.generateSafroleFallbackModeIndices(seed, 12, 0));
    }

    @Test
    void verifiesEd25519Signature() {
        // The message is the single byte 0x72; changing it to 0x73 must fail with
        // VerificationFailedEd25519Exception.
        assertDoesNotThrow(() -> Crypto.ed25519VerifySignature(RFC8032_KEY, RFC8032_SIGNATURE, new byte[] {0x72}));
        assertThrows(VerificationFailedEd25519Exception.class,
                () -> Crypto.ed25519VerifySignature(RFC8032_KEY, RFC8032_SIGNATURE, new byte[] {0x73}));
    }
}
