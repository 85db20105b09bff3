package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class RangeBuilder
        extends GeneratedMessageLite.ExtendableBuilder
        implements RangeOrBuilder {
    private int bitField;
    private int startIndex;
    private int endIndex;
    private Clause lowerBound = Clause.getDefaultInstance();
    private Clause upperBound = Clause.getDefaultInstance();

    RangeBuilder() {
    }

    private RangeBuilder resetState() {
        super.clear();
        startIndex = 0;
        // Clearing bit 0 (value 1) marks startIndex as unset, so a later merge or build treats it
        // as absent rather than as an explicit zero.
        bitField &= -2;
        endIndex = 0;
        bitField &= -3;
        lowerBound = Clause.getDefaultInstance();
        bitField &= -5;
        upperBound = Clause.getDefaultInstance();
        bitField &= -9;
        return this;
    }

    /**
     * Copies by building a message and merging it into a fresh builder, so the clone shares the
     * immutable Clause values but not the presence bits.
     */
    private RangeBuilder copyBuilder() {
        return new RangeBuilder().mergeContainer(buildMessage());
    }

    /**
     * Field values are always copied; only the presence flags decide what the message reports as
     * set, so a cleared field reads as its default with has...() false.
     */
    private SyncEntry buildMessage() {
        SyncEntry msg = new SyncEntry(this, (byte) 0);
        int flags = 0;
        if ((bitField & 1) == 1) flags |= 1;
        msg.sequence = startIndex;

        if ((bitField & 2) == 2) flags |= 2;
        msg.offset = endIndex;

        if ((bitField & 4) == 4) flags |= 4;
        msg.start = lowerBound;

        if ((bitField & 8) == 8) flags |= 8;
        msg.end = upperBound;

        msg.bitField0_ = flags;
        return msg;
    }

    /**
     * Merging the default instance is a no-op. Scalars present in the source overwrite; message
     * fields present in the source are merged field by field.
     */
    public RangeBuilder mergeContainer(SyncEntry from) {
        if (from == SyncEntry.getDefaultInstance()) {
            return this;
        } else {
            if (from.hasSequence()) {
                bitField |= 1;
                startIndex = from.getSequence();
            }

            if (from.hasOffset()) {
                bitField |= 2;
                endIndex = from.getOffset();
            }

            if (from.hasStart()) {
                // Merges into the current lower bound only when it is set and not the shared
                // default; otherwise the source Clause is taken as is.
                if ((bitField & 4) == 4 && lowerBound != Clause.getDefaultInstance()) {
                    lowerBound =
                            Clause.builderFrom(lowerBound).mergeClause(from.getStart()).buildPartial();
                } else {
                    lowerBound = from.getStart();
                }
                bitField |= 4;
            }

            if (from.hasEnd()) {
                if ((bitField & 8) == 8 && upperBound != Clause.getDefaultInstance()) {
                    upperBound =
                            Clause.builderFrom(upperBound).mergeClause(from.getEnd()).buildPartial();
                } else {
                    upperBound = from.getEnd();
                }
                bitField |= 8;
            }

            mergeExtensionFields(from);
            return this;
        }
    }

    /**
     * endIndex and lowerBound are required; upperBound is checked only when set. startIndex may be
     * absent.
     */
    public final boolean isInitialized() {
        if (!((bitField & 2) == 2)) return false;
        if (!((bitField & 4) == 4)) return false;
        if (!lowerBound.isInitialized()) return false;
        if ((bitField & 8) == 8 && !upperBound.isInitialized()) return false;
        if (!extensionsAreInitialized()) return false;
        return true;
    }

    /**
     * On a parse error the partial message is still merged in the finally block before the
     * exception propagates, so the builder keeps the fields read so far.
     */
    private RangeBuilder parseMessage(
            CodedInputStream input, ExtensionRegistryLite lite)
            throws IOException {
        SyncEntry msg = null;
        try {
            msg = SyncEntry.parser.parsePartialFrom(input, lite);
        } catch (InvalidProtocolBufferException e) {
            // Keep whatever was parsed before the failure.
            msg = (SyncEntry) e.getUnfinishedMessage();
            throw e;
        } finally {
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
        if (!msg.isInitialized()) throw newUninitializedMessageException(msg);
        return msg;
    }

    @Override
    public SyncEntry buildPartial() {
        return buildMessage();
    }

    @Override
    public RangeBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeContainer((SyncEntry) other);
    }

    @Override
    public RangeBuilder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite lite)
            throws IOException {
        return parseMessage(input, lite);
    }

    static RangeBuilder create() {
        return new RangeBuilder();
    }
}
