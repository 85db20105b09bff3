/*
 * Checks that every message builder keeps the fields it has already read when a later field fails
 * to parse. Each case merges a one-field prefix followed by Wire.TRUNCATED. The merge must throw
 * InvalidProtocolBufferException, and buildPartial must then serialize to exactly the prefix, with
 * nothing from the broken field 15.
 */
package app.envelope;

import static app.envelope.Wire.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import app.proto.document.Document;
import app.proto.document.Meta;
import app.proto.document.Result;
import app.proto.document.Span;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import org.junit.Test;

public class TruncatedInputTest {

    @Test
    public void everyBuilderKeepsTheFieldsReadBeforeTheBreak() throws Exception {
        // Each type is paired with a field number of its own that accepts the int32 value 1 as a
        // valid prefix.
        Object[][] cases = {
            {Measurement.getDefaultInstance(), 5},
            {Batch.getDefaultInstance(), 1},
            {Route.getDefaultInstance(), 1},
            {Rule.getDefaultInstance(), 1},
            {Clause.getDefaultInstance(), 101},
            {SyncEntry.getDefaultInstance(), 2},
            {SyncRequest.getDefaultInstance(), 6},
            {Section.getDefaultInstance(), 3},
            {Meta.getDefaultInstance(), 1},
            {Span.getDefaultInstance(), 1},
            {Result.getDefaultInstance(), 2},
        };
        for (Object[] each : cases) {
            final int field = (Integer) each[1];
            check((MessageLite) each[0], bytes(out -> out.writeInt32(field, 1)));
        }
        // For these two types the prefix is an empty length-delimited value rather than an int32.
        check(WrapperMessage.getDefaultInstance(), bytes(out -> out.writeBytes(1, ByteString.EMPTY)));
        check(Document.getDefaultInstance(), bytes(out -> out.writeBytes(2, ByteString.EMPTY)));
    }

    private static void check(MessageLite prototype, byte[] prefix) throws Exception {
        MessageLite.Builder builder = prototype.newBuilderForType();
        try {
            builder.mergeFrom(Wire.concat(prefix, Wire.TRUNCATED), Wire.registry());
            // Reaching this line means the truncated input was accepted. The class name in the
            // failure message identifies which case failed.
            fail(prototype.getClass().getSimpleName());
        } catch (InvalidProtocolBufferException expected) {
        }
        // buildPartial is used because a one-field prefix can lack required fields. For example,
        // SyncEntry with only field 2 is uninitialized, and build() would throw on it.
        assertArrayEquals(prototype.getClass().getSimpleName(), prefix, builder.buildPartial().toByteArray());
    }
}
