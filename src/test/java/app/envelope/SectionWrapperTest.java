/*
 * JUnit tests that parse Section from an InputStream with Wire.registry() and check its scalar,
 * repeated, packed, nested and extension fields, including byte-for-byte round trips. Others parse
 * WrapperMessage and check its single payload. Several tests show that two occurrences of a nested
 * message field merge into one, both within one parse and through a builder.
 */
package app.envelope;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static app.envelope.Wire.registry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class SectionWrapperTest {

    private static Section parse(byte[] input) throws Exception {
        // The registry lets the field 100 extension survive the round trip.
        return Section.parseFromStream(new ByteArrayInputStream(input), registry());
    }

    @Test
    public void sectionRoundTripsEveryField() throws Exception {
        final ByteString header = message(out -> out.writeBytes(1, ByteString.EMPTY));
        // Priority 1 and weight 2 make the nested Rule complete.
        final ByteString rule = message(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(2, 2);
        });
        byte[] input = bytes(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(3, 2);
            out.writeInt32(4, 3);
            out.writeBytes(5, rule);
            out.writeBytes(6, ByteString.EMPTY);
            // 58 is field 7 as length-delimited, (7 << 3) | 2; length 1 followed by the value 7
            // forms a packed list.
            out.writeRawVarint32(58);
            out.writeRawVarint32(1);
            out.writeInt32NoTag(7);
            out.writeBytes(11, message(inner -> inner.writeInt32(5, 1)));
            out.writeBytes(11, message(inner -> inner.writeInt32(5, 2)));
            // 98 is field 12 as length-delimited, (12 << 3) | 2, holding the packed value 8.
            out.writeRawVarint32(98);
            out.writeRawVarint32(1);
            out.writeInt32NoTag(8);
            out.writeBytes(13, header);
            // Field 14 is a note; its field 6 is the Measurement offset, read back as 4.
            out.writeBytes(14, message(inner -> inner.writeInt32(6, 4)));
            out.writeBytes(100, message(inner -> inner.writeInt32(1, 9)));
        });

        Section section = parse(input);

        assertEquals(1, section.getVersion());
        assertEquals(2, section.getPriority());
        assertEquals(3, section.getLevel());
        assertEquals(2, ((Measurement) section.getBlocks().get(1)).getLevel());
        assertEquals(4, ((Measurement) section.notes.get(0)).getOffset());
        // Equal bytes need the writer to keep this field order and to write fields 7 and 12
        // packed.
        assertArrayEquals(input, section.toByteArray());
        assertArrayEquals(input, section.toBuilder().build().toByteArray());
    }

    @Test
    public void repeatedIntsAreReadPackedAndUnpackedAndWrittenPacked() throws Exception {
        byte[] unpacked = bytes(out -> {
            out.writeInt32(3, 2);
            out.writeInt32(7, 1);
            // Field 12 sits between the two field 7 values.
            out.writeInt32(12, 5);
            out.writeInt32(7, 300);
        });
        byte[] mixed = bytes(out -> {
            out.writeInt32(3, 2);
            out.writeInt32(7, 1);
            out.writeRawVarint32(58);
            out.writeRawVarint32(2);
            out.writeInt32NoTag(300);
            out.writeInt32(12, 5);
        });
        byte[] packed = bytes(out -> {
            out.writeInt32(3, 2);
            // Field 7 packed: 1 and 300 take 1 + 2 bytes; field 12 packed: 5 takes 1 byte.
            out.writeRawVarint32(58);
            out.writeRawVarint32(3);
            out.writeInt32NoTag(1);
            out.writeInt32NoTag(300);
            out.writeRawVarint32(98);
            out.writeRawVarint32(1);
            out.writeInt32NoTag(5);
        });

        assertArrayEquals(packed, parse(packed).toByteArray());
        // Unpacked input comes out packed, with field 7's values 1 and 300 kept together in wire
        // order even though field 12 came between them.
        assertArrayEquals(packed, parse(unpacked).toByteArray());
        // One unpacked value and one packed run of field 7 also join into a single packed list.
        assertArrayEquals(packed, parse(mixed).toByteArray());
    }

    @Test
    public void sectionRequiresPriority() throws Exception {
        // Only field 1 is set, so priority, field 3, is missing.
        Wire.assertMissingRequired(Section.getDefaultInstance(), bytes(out -> out.writeInt32(1, 1)));
    }

    @Test
    public void aRepeatedHeaderMerges() throws Exception {
        final ByteString first = message(out -> out.writeBytes(1, message(inner -> inner.writeInt32(5, 1))));
        final ByteString second = message(out -> out.writeBytes(1, message(inner -> inner.writeInt32(7, 2))));
        Section section = parse(bytes(out -> {
            out.writeInt32(3, 2);
            out.writeBytes(13, first);
            // Field 13 appears twice: the second header's payload limit 2 merges with the first
            // header's level 1.
            out.writeBytes(13, second);
        }));

        assertEquals(1, section.getHeader().getPayload().getLevel());
        assertEquals(2, section.getHeader().getPayload().getLimit());
    }

    @Test
    public void wrapperRoundTripsItsPayload() throws Exception {
        byte[] input = bytes(out -> out.writeBytes(1, message(inner -> inner.writeInt32(5, 6))));

        WrapperMessage wrapper = (WrapperMessage) WrapperMessage.parser.parseFrom(input);

        assertEquals(6, wrapper.getPayload().getLevel());
        assertArrayEquals(input, wrapper.toByteArray());
        assertArrayEquals(input, wrapper.createBuilder().build().toByteArray());
    }

    @Test
    public void aRepeatedPayloadMerges() throws Exception {
        byte[] level = bytes(out -> out.writeBytes(1, message(inner -> inner.writeInt32(5, 6))));
        byte[] limit = bytes(out -> out.writeBytes(1, message(inner -> inner.writeInt32(7, 8))));

        // Two serialized messages placed end to end parse as one, with both payloads merged.
        WrapperMessage parsed = (WrapperMessage) WrapperMessage.parser.parseFrom(Wire.concat(level, limit));
        // A builder merge of the separately parsed wrappers must give the same payload as the
        // concatenation.
        WrapperMessage merged = WrapperMessage.newBuilderFrom((WrapperMessage) WrapperMessage.parser.parseFrom(level))
                .mergeWrapper((WrapperMessage) WrapperMessage.parser.parseFrom(limit)).buildMessage();

        for (WrapperMessage wrapper : new WrapperMessage[] {parsed, merged}) {
            assertEquals(6, wrapper.getPayload().getLevel());
            assertEquals(8, wrapper.getPayload().getLimit());
        }
    }
}
