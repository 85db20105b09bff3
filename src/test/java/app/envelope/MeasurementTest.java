/*
 * JUnit tests for Measurement that write inputs by hand, parse them and check each field's value.
 * They cover byte round trips through toByteArray and newBuilder, and how merging combines a
 * nested Batch and appends repeated annotations. Further tests show that an unknown unit number is
 * dropped, that a nested incomplete Route fails build, and that a cloned builder is separate from
 * its source. The route helper here is shared with BatchRouteTest.
 */
package app.envelope;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.io.IOException;

import org.junit.Test;

public class MeasurementTest {

    /**
     * Returns a Route's bytes with field 1 set to value and an empty field 2, which makes the
     * Route complete.
     */
    static ByteString route(final int value) throws IOException {
        return message(out -> {
            out.writeInt32(1, value);
            out.writeBytes(2, ByteString.EMPTY);
        });
    }

    @Test
    public void parsesAllNineFieldsAndWritesThemBack() throws Exception {
        final ByteString batch = message(out -> out.writeInt32(1, 3));
        byte[] input = bytes(out -> {
            out.writeEnum(1, 0);
            // sint64 uses zigzag encoding, so -5 goes on the wire as 9.
            out.writeSInt64(2, -5L);
            out.writeFloat(3, 1.5f);
            out.writeDouble(4, 2.25);
            out.writeInt32(5, 7);
            // writeInt32 sign-extends a negative int to ten varint bytes, and the round trip below
            // must reproduce them.
            out.writeInt32(6, -1);
            out.writeInt32(7, 300);
            // Field 8 holds a Batch with count 3; the two field 9 entries are Measurements with
            // levels 1 and 2.
            out.writeBytes(8, batch);
            out.writeBytes(9, message(inner -> inner.writeInt32(5, 1)));
            out.writeBytes(9, message(inner -> inner.writeInt32(5, 2)));
        });

        Measurement m = (Measurement) Measurement.PARSER.parseFrom(input);

        assertTrue(m.hasUnit());
        assertSame(Unit.BYTE, m.getUnit());
        assertEquals(-5L, m.getTimestamp());
        assertEquals(1.5f, m.getRatio(), 0f);
        assertEquals(2.25, m.getWeight(), 0.0);
        assertEquals(7, m.getLevel());
        assertEquals(-1, m.getOffset());
        assertEquals(300, m.getLimit());
        assertEquals(3, m.getAnnotation().getCount());
        assertEquals(2, m.annotations.size());
        assertEquals(2, ((Measurement) m.annotations.get(1)).getLevel());
        // Equal bytes require the writer to emit every field in the order and encoding used above.
        assertArrayEquals(input, m.toByteArray());
        assertArrayEquals(input, Measurement.newBuilder(m).build().toByteArray());
    }

    @Test
    public void unknownUnitIsDropped() throws Exception {
        Measurement m = (Measurement) Measurement.PARSER.parseFrom(bytes(out -> {
            // 9 has no Unit constant, so this field is dropped.
            out.writeEnum(1, 9);
            out.writeInt32(5, 4);
        }));

        assertFalse(m.hasUnit());
        // An absent unit still reads as BYTE.
        assertSame(Unit.BYTE, m.getUnit());
        assertEquals(4, m.getLevel());
        // The dropped unit is not written back, and only level 4 remains.
        assertArrayEquals(bytes(out -> out.writeInt32(5, 4)), m.toByteArray());
    }

    @Test
    public void mergeMergesTheAnnotationFieldByFieldAndAppendsAnnotations() throws Exception {
        final ByteString first = message(out -> {
            out.writeInt32(1, 1);
            out.writeBytes(2, route(10));
        });
        // This annotation has no count, so the merged count stays 1 from first.
        final ByteString second = message(out -> out.writeBytes(2, route(20)));
        Measurement a = (Measurement) Measurement.PARSER.parseFrom(bytes(out -> {
            out.writeBytes(8, first);
            out.writeBytes(9, message(inner -> inner.writeInt32(5, 1)));
        }));
        Measurement b = (Measurement) Measurement.PARSER.parsePartialFrom(bytes(out -> {
            out.writeInt32(6, 4);
            out.writeBytes(8, second);
            out.writeBytes(9, message(inner -> inner.writeInt32(5, 2)));
        }));

        // a's Batch has count 1 and route 10, and b adds route 20 and offset 4; the merged Batch
        // holds routes [10, 20], and the annotations become a's level 1 followed by b's level 2.
        Measurement merged = Measurement.newBuilder(a).mergeMeasurement(b).build();

        assertEquals(1, merged.getAnnotation().getCount());
        assertEquals(2, merged.getAnnotation().items.size());
        assertEquals(10, merged.getAnnotation().items.get(0).getValue());
        assertEquals(20, merged.getAnnotation().items.get(1).getValue());
        assertEquals(4, merged.getOffset());
        assertEquals(2, merged.annotations.size());
        assertEquals(2, ((Measurement) merged.annotations.get(1)).getLevel());
        // The first message keeps its own single annotation.
        assertEquals(1, a.annotations.size());
    }

    @Test
    public void buildThrowsOnANestedRouteWithoutTargetWhereBuildPartialDoesNot() throws Exception {
        // The field 8 Batch holds a Route with value 5 and no target.
        byte[] input = bytes(out -> out.writeBytes(8, message(batch ->
                batch.writeBytes(2, message(route -> route.writeInt32(1, 5))))));
        Wire.assertMissingRequired(Measurement.getDefaultInstance(), input);
    }

    @Test
    public void cloneIsIndependentAndClearEmptiesTheBuilder() throws Exception {
        MeasurementBuilder builder = new MeasurementBuilder();
        builder.mergeFrom(bytes(out -> {
            out.writeInt32(5, 1);
            out.writeBytes(9, ByteString.EMPTY);
        }));
        MeasurementBuilder copy = builder.clone();
        // Merging into the copy adds a second empty annotation only there.
        copy.mergeFrom(bytes(out -> out.writeBytes(9, ByteString.EMPTY)));

        assertEquals(1, builder.build().annotations.size());
        assertEquals(2, copy.build().annotations.size());
        assertEquals(1, copy.build().getLevel());

        // clear resets every field, so the built message writes no bytes.
        builder.clear();
        assertEquals(0, builder.build().toByteArray().length);
        assertFalse(builder.build().hasLevel());
    }
}
