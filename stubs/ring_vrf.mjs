// Part of the crypto_cabi stand-in: make_ring_root and ring_vrf_verify in crypto_cabi.c run this
// script with node, and it hands on to the bandersnatch ring VRF of the npm package
// @typeberry/native, which uses its own built-in PCS parameters. Arguments, in hex:
//   root KEYS                         (the ring's 32-byte keys, concatenated)
//   verify RING_SIZE COMMITMENT SIGNATURE VRF_INPUT
// It writes the package's answer to stdout as is: a status byte (0 = ok), then the result bytes.
import { init, bandersnatch } from "@typeberry/native";

const [command, ...args] = process.argv.slice(2);
const hex = (text) => Buffer.from(text, "hex");
await init.bandersnatch();
const answer = command === "root"
    ? bandersnatch.ringCommitment(hex(args[0]))
    : bandersnatch.batchVerifyTickets(Number(args[0]), hex(args[1]), Buffer.concat([hex(args[2]), hex(args[3])]), args[3].length / 2);
process.stdout.write(answer);
