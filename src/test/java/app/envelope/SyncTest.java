/*
 * Checks that SyncEntry and SyncRequest parse hand-written wire bytes into the expected getters,
 * and that they serialize back to exactly those bytes. Each round-trip test builds its input with
 * Wire.bytes in ascending field order and parses it with Wire.registry() so registered extension
 * fields are read. The test then requires both the parsed message and a copy made through its
 * builder to reproduce the input byte for byte. The required-field tests pass inputs that each
 * lack one required field to Wire.assertMissingRequired.
 */
package app.envelope;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static app.envelope.Wire.registry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.proto.document.Extensions;
import app.proto.document.Span;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class SyncTest {

    static ByteString entry(final int offset) throws java.io.IOException {
        return message(out -> {
            out.writeInt32(2, offset);
            out.writeBytes(3, ByteString.EMPTY);
        });
    }

    @Test
    public void syncEntryRoundTripsWithItsExtension() throws Exception {
        // Fields 1 to 4 are sequence, offset, start and end, followed by field 100. The
        // byte-for-byte checks below only hold if the serializer emits the fields in this same
        // order and encoding.
        byte[] input = bytes(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(2, 300);
            out.writeBytes(3, ByteString.EMPTY);
            out.writeBytes(4, ByteString.EMPTY);
            out.writeInt32(100, 42);
        });

        // The registry lets the parser recognize extension fields that Extensions registers.
        SyncEntry entry = SyncEntry.parser.parseFrom(input, registry());

        assertEquals(1, entry.getSequence());
        assertEquals(300, entry.getOffset());
        assertTrue(entry.hasStart());
        assertTrue(entry.hasEnd());
        assertArrayEquals(input, entry.toByteArray());
        // Copying through toBuilder must also keep every field, field 100 included, or these bytes
        // would differ from the input.
        assertArrayEquals(input, entry.toBuilder().build().toByteArray());
    }

    @Test
    public void syncEntryRequiresOffsetAndStartButNotEnd() throws Exception {
        // Each input carries exactly one of the two required fields: noOffset has only start, and
        // noStart has only offset 1.
        byte[] noOffset = bytes(out -> out.writeBytes(3, ByteString.EMPTY));
        byte[] noStart = bytes(out -> out.writeInt32(2, 1));
        Wire.assertMissingRequired(SyncEntry.getDefaultInstance(), noOffset, noStart);
        // No registry is needed here, because entry(1) carries no extension field.
        SyncEntry withoutEnd = SyncEntry.parser.parseFrom(entry(1));
        assertFalse(withoutEnd.hasEnd());
        // The builder reports initialized without end, which shows that end is optional.
        assertTrue(withoutEnd.toBuilder().isInitialized());
    }

    @Test
    public void syncRequestRoundTripsEveryFieldAndExtension() throws Exception {
        // A minimal Span with count 3 and empty settings, the two fields MetaSpanResultTest shows
        // Span requires. It is reused as field 100 and as the header of the document in field 101.
        final ByteString span = message(out -> {
            out.writeInt32(1, 3);
            out.writeBytes(2, ByteString.EMPTY);
        });
        final ByteString document = message(out -> out.writeBytes(2, span));
        final ByteString rule = message(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(2, 2);
        });
        // Field 4 holds one rule, so items has size 1. Field 6 is version 2 and field 7 holds one
        // entry with offset 5. Fields 5 and 8 are the empty header and footer, and fields 100 to
        // 102 follow the regular fields.
        byte[] input = bytes(out -> {
            out.writeInt32(1, 11);
            out.writeBytes(4, rule);
            out.writeBytes(5, ByteString.EMPTY);
            out.writeInt32(6, 2);
            out.writeBytes(7, entry(5));
            out.writeBytes(8, ByteString.EMPTY);
            out.writeInt32(9, 3);
            out.writeInt32(10, 4000);
            out.writeBytes(100, span);
            out.writeBytes(101, document);
            out.writeInt32(102, 6);
        });

        SyncRequest request = SyncRequest.parser.parseFrom(input, registry());

        assertEquals(11, request.getRevision());
        assertEquals(1, request.items.size());
        assertTrue(request.hasHeader());
        assertEquals(2, request.getVersion());
        assertEquals(5, request.getEntriesList().get(0).getOffset());
        assertTrue(request.hasFooter());
        assertEquals(3, request.getPriority());
        assertEquals(4000, request.getTimeout());
        assertEquals(3, ((Span) request.getExtension(Extensions.listingExtension)).getCount());
        assertArrayEquals(input, request.toByteArray());
        // builderFrom is a second copy path besides toBuilder, and it must also preserve every
        // field, extensions included.
        assertArrayEquals(input, SyncRequest.builderFrom(request).build().toByteArray());
    }

    @Test
    public void syncRequestRequiresVersionAndFooter() throws Exception {
        // noVersion carries only the footer and noFooter only version 2, so each input lacks
        // exactly one required field.
        byte[] noVersion = bytes(out -> out.writeBytes(8, ByteString.EMPTY));
        byte[] noFooter = bytes(out -> out.writeInt32(6, 2));
        Wire.assertMissingRequired(SyncRequest.getDefaultInstance(), noVersion, noFooter);
    }
}
