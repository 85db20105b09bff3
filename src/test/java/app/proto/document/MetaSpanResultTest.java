/*
 * Checks that Meta and Span round-trip, that Span keeps its items in wire order, and that both
 * require count in field 1 and settings in field 2. It also checks that Result reads a known Kind
 * and drops an unrecognized kind value. Inputs are written with Wire.bytes, and Span inputs are
 * reused from DocumentTest.span.
 */
package app.proto.document;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.envelope.Wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import org.junit.Test;

public class MetaSpanResultTest {

    @Test
    public void metaAndSpanRoundTripAndSpanKeepsItemOrder() throws Exception {
        // Meta with count 5 and settings whose field 3 holds level 2. Enabled is written
        // explicitly as false, so the byte checks show that an explicit false is emitted again.
        byte[] meta = bytes(out -> {
            out.writeInt32(1, 5);
            out.writeBytes(2, message(inner -> inner.writeInt32(3, 2)));
            out.writeBool(3, false);
        });
        // The items 30, 10 and 20 are deliberately unsorted, so the checks below prove that wire
        // order is kept rather than sorted.
        byte[] span = DocumentTest.span(1, 30, 10, 20).toByteArray();

        Meta parsedMeta = (Meta) Meta.PARSER.parseFrom(meta);
        Span parsedSpan = (Span) Span.PARSER.parseFrom(span);

        assertEquals(5, parsedMeta.getCount());
        assertEquals(2, parsedMeta.getSettings().getLevel());
        assertArrayEquals(meta, parsedMeta.toByteArray());
        assertArrayEquals(meta, parsedMeta.createBuilder().build().toByteArray());
        assertEquals(30, ((Result) parsedSpan.getItemsList().get(0)).getIndex());
        assertEquals(10, ((Result) parsedSpan.getItemsList().get(1)).getIndex());
        assertEquals(20, ((Result) parsedSpan.getItemsList().get(2)).getIndex());
        assertArrayEquals(span, parsedSpan.toByteArray());
        assertArrayEquals(span, parsedSpan.createBuilder().build().toByteArray());
    }

    @Test
    public void metaAndSpanRequireCountAndSettings() throws Exception {
        // The same two inputs serve both types because Meta and Span both use field 1 for count
        // and field 2 for settings.
        byte[] noCount = bytes(out -> out.writeBytes(2, ByteString.EMPTY));
        byte[] noSettings = bytes(out -> out.writeInt32(1, 5));
        for (MessageLite prototype : new MessageLite[] {Meta.getDefaultInstance(), Span.getDefaultInstance()}) {
            Wire.assertMissingRequired(prototype, noCount, noSettings);
        }
    }

    @Test
    public void resultRoundTripsAndDropsAnUnknownKind() throws Exception {
        // Kind 0 reads as VOID. Index -1 is written as a sign-extended int32 varint, and the round
        // trip must reproduce that encoding.
        byte[] known = bytes(out -> {
            out.writeEnum(1, 0);
            out.writeInt32(2, -1);
            out.writeInt32(3, 4);
        });
        // With the raw Parser type, each parse result is cast to Result.
        Parser parser = Result.parser;
        Result result = (Result) parser.parseFrom(known);
        assertSame(Kind.VOID, result.getKind());
        assertEquals(-1, result.getIndex());
        assertArrayEquals(known, result.toByteArray());
        assertArrayEquals(known, Result.newBuilder(result).build().toByteArray());

        // Kind 3 is not a value Result recognizes. It is dropped rather than kept, so hasKind is
        // false, getKind falls back to VOID, and serialization emits only field 3.
        Result unknown = (Result) parser.parseFrom(bytes(out -> {
            out.writeEnum(1, 3);
            out.writeInt32(3, 4);
        }));
        assertFalse(unknown.hasKind());
        assertSame(Kind.VOID, unknown.getKind());
        assertArrayEquals(bytes(out -> out.writeInt32(3, 4)), unknown.toByteArray());
    }
}
