package app.proto.document;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PackedStringsTest {

    @Test
    public void decodesAKnownArrayToKnownBytes() {
        // Each char less one modulo 128: 0 -> 0x7F, 'B'..'H' -> 0x41..0x47. The eight 7-bit values
        // v0..v7 joined low bits first give seven bytes:
        // v0 | (v1 & 1) << 7 = 0x7F | 0x80 = 0xFF; v1 >> 1 | (v2 & 3) << 6 = 0x20 | 0x80 = 0xA0;
        // v2 >> 2 | (v3 & 7) << 5 = 0x10 | 0x60 = 0x70; v3 >> 3 | (v4 & 15) << 4 = 0x08 | 0x40 = 0x48;
        // v4 >> 4 | (v5 & 31) << 3 = 0x04 | 0x28 = 0x2C; v5 >> 5 | (v6 & 63) << 2 = 0x02 | 0x18 = 0x1A;
        // v6 >> 6 | v7 << 1 = 0x01 | 0x8E = 0x8F.
        byte[] expected = {(byte) 0xFF, (byte) 0xA0, 0x70, 0x48, 0x2C, 0x1A, (byte) 0x8F};

        assertArrayEquals(expected, PackedStrings.decode(new String[] {"\u0000BCD", "EFGH"}));
    }

    @Test
    public void decodedBytesOfASerializedMessageParse() throws Exception {
        // Result with index 1 is 0x10 0x01. Three chars give 21 bits, so two bytes: v0 = 0x10,
        // v1 = 2 (bit 1 lands on bit 8), v2 = 64 (only its dropped high bits are set). Plus one:
        // 17, 3 and 65.
        byte[] decoded = PackedStrings.decode(new String[] {"\u0011", "\u0003A"});

        assertArrayEquals(new byte[] {0x10, 0x01}, decoded);
        assertEquals(1, ((Result) Result.parser.parseFrom(decoded)).getIndex());
    }
}
