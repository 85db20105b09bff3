/*
 * JUnit tests for Rule and Clause. Rule's fields and clause list round-trip, an absent or unknown
 * direction reads as INV with no presence, and priority and weight are required. A Clause keeps
 * its extension fields only when parsed with Wire.registry().
 */
package app.envelope;

import static app.envelope.Wire.bytes;
import static app.envelope.Wire.message;
import static app.envelope.Wire.registry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class RuleClauseTest {

    @Test
    public void ruleReadsItsFieldsAndKeepsClauses() throws Exception {
        byte[] input = bytes(out -> {
            out.writeInt32(1, 4);
            out.writeInt32(2, 9);
            out.writeBool(3, true);
            // Direction number 1 is read as OUT, as the assertions below check.
            out.writeEnum(4, 1);
            // Two empty Clauses, each valid with no extensions.
            out.writeBytes(5, ByteString.EMPTY);
            out.writeBytes(5, ByteString.EMPTY);
        });

        Rule rule = (Rule) Rule.PARSER.parseFrom(input);

        assertEquals(4, rule.getPriority());
        assertEquals(9, rule.getWeight());
        assertTrue(rule.getEnabled());
        assertSame(Direction.OUT, rule.getDirection());
        assertEquals(2, rule.clauses.size());
        assertArrayEquals(input, rule.toByteArray());
        Rule rebuilt = rule.toBuilder().build();
        assertSame(Direction.OUT, rebuilt.getDirection());
        assertArrayEquals(input, rebuilt.toByteArray());
    }

    @Test
    public void directionReadsInvWhenAbsentAndDropsUnknownNumbers() throws Exception {
        Rule absent = (Rule) Rule.PARSER.parseFrom(bytes(out -> {
            out.writeInt32(1, 4);
            out.writeInt32(2, 9);
        }));
        Rule unknown = (Rule) Rule.PARSER.parseFrom(bytes(out -> {
            out.writeInt32(1, 4);
            out.writeInt32(2, 9);
            // 7 has no Direction constant, so this field is dropped.
            out.writeEnum(4, 7);
        }));

        // An empty builder lacks priority and weight, so buildPartial is used to skip the required
        // check.
        for (Rule rule : new Rule[] {absent, unknown, RuleBuilder.create().buildPartial()}) {
            assertFalse(rule.hasDirection());
            assertSame(Direction.INV, rule.getDirection());
        }
        // The unknown direction leaves no trace in the output.
        assertArrayEquals(absent.toByteArray(), unknown.toByteArray());
    }

    @Test
    public void ruleRequiresPriorityAndWeight() throws Exception {
        byte[] noWeight = bytes(out -> out.writeInt32(1, 4));
        byte[] noPriority = bytes(out -> out.writeInt32(2, 9));
        Wire.assertMissingRequired(Rule.getDefaultInstance(), noWeight, noPriority);
    }

    @Test
    public void clauseKeepsItsExtensionsWithARegistryAndDropsThemWithout() throws Exception {
        byte[] input = bytes(out -> {
            // Field 100 appears three times, and all three entries are written back in order.
            out.writeBytes(100, message(inner -> inner.writeInt32(1, 1)));
            out.writeBytes(100, message(inner -> inner.writeInt32(1, 2)));
            // A Batch without its optional count is a valid extension too.
            out.writeBytes(100, ByteString.EMPTY);
            out.writeBool(101, true);
        });

        Clause clause = Clause.parser.parseFrom(input, registry());

        assertArrayEquals(input, clause.toByteArray());
        assertArrayEquals(input, Clause.builderFrom(clause).build().toByteArray());
        // Without a registry every field is treated as unknown and dropped, leaving zero bytes.
        assertEquals(0, Clause.parser.parseFrom(input).toByteArray().length);
    }
}
