/*
 * Checks that Document parses and reserializes its meta, header, body and footer. It also checks
 * that a message field seen twice merges, both on the wire and through
 * DocumentBuilder.mergeDocument. Finally, it checks that a nested Meta missing its required count
 * leaves the whole Document uninitialized. The span helper builds the nested Span values used here
 * and in MetaSpanResultTest.
 */
package app.proto.document;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import org.junit.Test;

public class DocumentTest {

    /**
     * Builds a Span with the given count and empty settings, followed by one field-3 item per
     * index, each holding that index in field 2. For example, span(4, 8, 9) has count 4 and two
     * items.
     */
    static ByteString span(final int count, final int... indexes) throws IOException {
        return message(out -> {
            out.writeInt32(1, count);
            out.writeBytes(2, ByteString.EMPTY);
            for (final int index : indexes) {
                out.writeBytes(3, message(inner -> inner.writeInt32(2, index)));
            }
        });
    }

    @Test
    public void documentRoundTripsMetaHeaderBodyAndFooter() throws Exception {
        // Meta with count 1, empty settings and enabled set to true in field 3.
        final ByteString meta = message(out -> {
            out.writeInt32(1, 1);
            out.writeBytes(2, ByteString.EMPTY);
            out.writeBool(3, true);
        });
        final ByteString header = span(2, 7);
        final ByteString body = span(3);
        final ByteString footer = span(4, 8, 9);
        byte[] input = bytes(out -> {
            out.writeBytes(1, meta);
            out.writeBytes(2, header);
            out.writeBytes(3, body);
            out.writeBytes(4, footer);
        });

        Document document = (Document) Document.parser.parseFrom(input);

        assertTrue(document.getMeta().getEnabled());
        assertEquals(2, document.getHeader().getCount());
        assertEquals(3, document.getBody().getCount());
        assertEquals(2, document.getFooter().getItemsList().size());
        assertArrayEquals(input, document.toByteArray());
        assertArrayEquals(input, document.toBuilder().build().toByteArray());
    }

    @Test
    public void aRepeatedSubMessageMerges() throws Exception {
        final ByteString first = span(2, 7);
        final ByteString second = message(out -> out.writeBytes(3, message(inner -> inner.writeInt32(2, 8))));
        byte[] one = bytes(out -> out.writeBytes(2, first));
        byte[] two = bytes(out -> out.writeBytes(2, second));

        // Field 2 appears twice, so the second header merges into the first. Count stays 2 because
        // second has none, and the items are appended, giving two items with index 8 last.
        Document parsed = (Document) Document.parser.parseFrom(app.envelope.Wire.concat(one, two));
        // build() succeeds because the merged header takes its count and settings from first, so
        // the result is initialized.
        Document merged = (Document) DocumentBuilder.create()
                .mergeDocument((Document) Document.parser.parseFrom(one))
                .mergeDocument((Document) Document.parser.parsePartialFrom(two))
                .build();

        for (Document document : new Document[] {parsed, merged}) {
            assertEquals(2, document.getHeader().getCount());
            assertEquals(2, document.getHeader().getItemsList().size());
            assertEquals(8, ((Result) document.getHeader().getItemsList().get(1)).getIndex());
        }
    }

    @Test
    public void aPresentMetaWithoutCountMakesTheDocumentUninitialized() throws Exception {
        // Meta with only settings in field 2, so its required count in field 1 is missing.
        byte[] input = bytes(out -> out.writeBytes(1, message(inner -> inner.writeBytes(2, ByteString.EMPTY))));

        // parsePartialFrom skips the required check and returns the message, yet isInitialized
        // still looks into the nested Meta and reports false.
        assertFalse(((Document) Document.parser.parsePartialFrom(input)).isInitialized());
        try {
            Document.parser.parseFrom(input);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
