/*
 * JUnit tests that build Batch and Route inputs by hand with Wire.bytes and Wire.message, then
 * parse them. They check the values read, byte-for-byte round trips through toByteArray and
 * through a builder, and the rejection of missing required fields via Wire.assertMissingRequired.
 * They also show how a second occurrence of a Route's target merges with the first. The route
 * helper from MeasurementTest supplies a Route with a value and an empty target.
 */
package app.envelope;

import static app.envelope.MeasurementTest.route;
import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class BatchRouteTest {

    @Test
    public void batchReadsCountAndRoutesInWireOrder() throws Exception {
        // Count 2 as field 1, then two routes as repeated field 2, which items must keep in this
        // order.
        byte[] input = bytes(out -> {
            out.writeInt32(1, 2);
            out.writeBytes(2, route(5));
            out.writeBytes(2, route(6));
        });

        Batch batch = Batch.PARSER.parseFrom(input);

        assertEquals(2, batch.getCount());
        assertEquals(5, batch.items.get(0).getValue());
        assertEquals(6, batch.items.get(1).getValue());
        // Equal bytes show the writer keeps the field order and the order of the routes.
        assertArrayEquals(input, batch.toByteArray());
        assertArrayEquals(input, Batch.builderFrom(batch).build().toByteArray());
    }

    @Test
    public void batchWithoutCountIsValidButAnIncompleteRouteIsRejected() throws Exception {
        // Only a route is written, with no field 1.
        byte[] noCount = bytes(out -> out.writeBytes(2, route(5)));
        Batch batch = Batch.PARSER.parseFrom(noCount);
        assertFalse(batch.hasCount());
        assertArrayEquals(noCount, Batch.builderFrom(batch).build().toByteArray());

        byte[] routeWithoutTarget = bytes(out -> {
            out.writeInt32(1, 1);
            // This route has value 5 but no field 2 target, so the nested Route, not the Batch,
            // lacks a required field.
            out.writeBytes(2, message(inner -> inner.writeInt32(1, 5)));
        });
        Wire.assertMissingRequired(Batch.getDefaultInstance(), routeWithoutTarget);
    }

    @Test
    public void routeReadsValueAndTarget() throws Exception {
        byte[] input = bytes(out -> {
            out.writeInt32(1, 8);
            out.writeBytes(2, message(inner -> inner.writeInt32(5, 3)));
        });

        Route route = Route.PARSER.parseFrom(input);

        assertEquals(8, route.getValue());
        assertEquals(3, route.getTarget().getLevel());
        assertArrayEquals(input, route.toByteArray());
        assertArrayEquals(input, route.toBuilder().build().toByteArray());
    }

    @Test
    public void routeRequiresValueAndTarget() throws Exception {
        // An empty field 2 still counts as a present target; only field 1 is missing here.
        byte[] noValue = bytes(out -> out.writeBytes(2, ByteString.EMPTY));
        byte[] noTarget = bytes(out -> out.writeInt32(1, 8));
        Wire.assertMissingRequired(Route.getDefaultInstance(), noValue, noTarget);
    }

    @Test
    public void aSecondTargetIsMergedIntoTheFirst() throws Exception {
        final ByteString level = message(out -> out.writeInt32(5, 3));
        final ByteString limit = message(out -> out.writeInt32(7, 9));
        Route route = Route.PARSER.parseFrom(bytes(out -> {
            out.writeInt32(1, 8);
            out.writeBytes(2, level);
            // Both writes are field 2: the second target's limit 9 merges into the first target's
            // level 3 rather than replacing it.
            out.writeBytes(2, limit);
        }));

        assertEquals(3, route.getTarget().getLevel());
        assertEquals(9, route.getTarget().getLimit());

        // A partial parse is needed because this Route lacks the value in field 1.
        Route other = Route.PARSER.parsePartialFrom(bytes(out -> out.writeBytes(2, limit)));
        Route first = Route.PARSER.parseFrom(bytes(out -> {
            out.writeInt32(1, 8);
            out.writeBytes(2, level);
        }));
        // The same merge done through the builder gives the same combined target.
        Route merged = first.toBuilder().mergeRoute(other).build();
        assertEquals(3, merged.getTarget().getLevel());
        assertEquals(9, merged.getTarget().getLimit());
    }
}
