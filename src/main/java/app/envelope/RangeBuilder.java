/*
 * Builds SyncEntry messages from four fields (sequence, offset, start and end), each with a
 * presence bit kept apart from its value, so a field holds its default value whenever its bit is
 * clear. buildMessage copies values and bits into a SyncEntry. Merging, parsing and copying all
 * end in mergeContainer, which takes only the fields the source reports as present and merges
 * nested Clause values instead of replacing them.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class RangeBuilder
        extends GeneratedMessageLite.ExtendableBuilder
        implements RangeOrBuilder {
    /**
     * Presence bits: 1 sequence, 2 offset, 4 start, 8 end; a field counts as set only when its bit
     * is on, whatever its value.
     */
    private int bitField;
    private int sequence;
    private int offset;
    /**
     * Both start as the shared default Clause, which mergeContainer tests by identity to choose
     * between merging and replacing.
     */
    private Clause start = Clause.getDefaultInstance();
    private Clause end = Clause.getDefaultInstance();

    RangeBuilder() {
    }

    private RangeBuilder resetState() {
        super.clear();
        sequence = 0;
        // Clearing bit 0 (value 1) marks sequence as unset, so a later merge or build treats it
        // as absent rather than as an explicit zero.
        bitField &= -2;
        offset = 0;
        // -3 is every bit except value 2, so this clears only the offset bit; -5 and -9 below
        // clear the start (4) and end (8) bits the same way.
        bitField &= -3;
        start = Clause.getDefaultInstance();
        bitField &= -5;
        end = Clause.getDefaultInstance();
        bitField &= -9;
        return this;
    }

    private RangeBuilder copyBuilder() {
        // The copy goes through a built message, so the new builder receives only the fields that
        // message reports as present, plus extensions.
        return new RangeBuilder().mergeContainer(buildMessage());
    }

    private SyncEntry buildMessage() {
        SyncEntry msg = new SyncEntry(this, (byte) 0);
        // Values are copied whatever their bits, while flags collects only the set bits; for
        // example bitField 6 gives flags 6, so offset and start are present, and sequence and end
        // are absent though they still carry 0 and the default Clause.
        int flags = 0;
        if ((bitField & 1) == 1) flags |= 1;
        msg.sequence = sequence;

        if ((bitField & 2) == 2) flags |= 2;
        msg.offset = offset;

        if ((bitField & 4) == 4) flags |= 4;
        msg.start = start;

        if ((bitField & 8) == 8) flags |= 8;
        msg.end = end;

        msg.bitField0_ = flags;
        return msg;
    }

    public RangeBuilder mergeContainer(SyncEntry from) {
        // Merging the default instance is a no-op, which also skips the extension merge below.
        if (from == SyncEntry.getDefaultInstance()) {
            return this;
        } else {
            // Scalars are overwritten whenever the source has them set.
            if (from.hasSequence()) {
                bitField |= 1;
                sequence = from.getSequence();
            }

            if (from.hasOffset()) {
                bitField |= 2;
                offset = from.getOffset();
            }

            if (from.hasStart()) {
                // Merges into the current start only when it is set and not the shared
                // default; otherwise the source Clause is taken as is.
                if ((bitField & 4) == 4 && start != Clause.getDefaultInstance()) {
                    start =
                            Clause.builderFrom(start).mergeClause(from.getStart()).buildPartial();
                } else {
                    start = from.getStart();
                }
                bitField |= 4;
            }

            if (from.hasEnd()) {
                if ((bitField & 8) == 8 && end != Clause.getDefaultInstance()) {
                    end =
                            Clause.builderFrom(end).mergeClause(from.getEnd()).buildPartial();
                } else {
                    end = from.getEnd();
                }
                bitField |= 8;
            }

            mergeExtensionFields(from);
            return this;
        }
    }

    /**
     * Offset and start are required; end is checked only when set. Sequence may be absent.
     */
    public final boolean isInitialized() {
        if (!((bitField & 2) == 2)) return false;
        if (!((bitField & 4) == 4)) return false;
        if (!start.isInitialized()) return false;
        if ((bitField & 8) == 8 && !end.isInitialized()) return false;
        if (!extensionsAreInitialized()) return false;
        return true;
    }

    private RangeBuilder parseMessage(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SyncEntry msg = null;
        try {
            msg = SyncEntry.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Keep whatever was parsed before the failure.
            msg = (SyncEntry) e.getUnfinishedMessage();
            throw e;
        } finally {
            // The finally block runs on both paths: a successful parse merges the full message, an
            // InvalidProtocolBufferException merges the partial one before the exception
            // propagates, and any other IOException leaves msg null so nothing is merged.
            if (msg != null) {
                mergeContainer(msg);
            }
        }
        return this;
    }

    @Override
    public RangeBuilder clear() {
        return resetState();
    }

    @Override
    public RangeBuilder clone() {
        return copyBuilder();
    }

    @Override
    public SyncEntry getDefaultInstanceForType() {
        return SyncEntry.getDefaultInstance();
    }

    @Override
    public SyncEntry build() {
        SyncEntry msg = buildMessage();
        // Uses the built message's own check rather than this builder's isInitialized.
        if (!msg.isInitialized()) throw newUninitializedMessageException(msg);
        return msg;
    }

    @Override
    public SyncEntry buildPartial() {
        return buildMessage();
    }

    @Override
    public RangeBuilder mergeFrom(GeneratedMessageLite other) {
        // Other message types fail the cast with ClassCastException.
        return mergeContainer((SyncEntry) other);
    }

    @Override
    public RangeBuilder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseMessage(input, extensionRegistry);
    }

    static RangeBuilder create() {
        return new RangeBuilder();
    }
}
