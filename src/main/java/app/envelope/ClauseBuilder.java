/*
 * Accumulates extension fields for a Clause, merged from existing Clauses or parsed from a stream,
 * and turns them into a Clause through buildMessage, which hands the builder itself to the Clause
 * constructor. build adds the initialization check that buildPartial skips, and mergeFrom keeps
 * whatever was read even when parsing fails.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Mutable builder for Clause. It holds only extensions, which the base class keeps.
 */
public final class ClauseBuilder
extends GeneratedMessageLite.ExtendableBuilder<Clause, ClauseBuilder>
implements RangeOrBuilder {

    ClauseBuilder() {
    }

    @Override
    public final ClauseBuilder clone() {
        // Copies by building a Clause from the current extensions and merging that into a fresh
        // builder.
        return new ClauseBuilder().mergeClause(this.buildMessage());
    }

    @Override
    public final Clause getDefaultInstanceForType() {
        return Clause.getDefaultInstance();
    }

    public final Clause buildMessage() {
        return new Clause(this, (byte) 0);
    }

    @Override
    public final boolean isInitialized() {
        return this.extensionsAreInitialized();
    }

    public final ClauseBuilder mergeClause(Clause clause) {
        // Identity check: the shared empty default has nothing to merge.
        if (clause == Clause.getDefaultInstance()) {
            return this;
        }
        this.mergeExtensionFields(clause);
        return this;
    }

    @Override
    public final ClauseBuilder mergeFrom(Clause clause) {
        return this.mergeClause(clause);
    }

    /**
     * Throws when an extension is not initialized. buildPartial returns the same message without
     * this check.
     */
    @Override
    public final Clause build() {
        Clause clause = this.buildMessage();
        if (!clause.isInitialized()) {
            throw newUninitializedMessageException(clause);
        }
        return clause;
    }

    @Override
    public final Clause buildPartial() {
        return this.buildMessage();
    }

    /**
     * The unfinished message of a failed parse is still merged before the exception propagates.
     */
    @Override
    public final ClauseBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Clause clause = null;
        try {
            // parsePartialFrom skips the initialization check, so a Clause with uninitialized
            // extensions still merges and only build rejects it later.
            clause = Clause.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            clause = (Clause) invalidProtocolBufferException.getUnfinishedMessage();
            throw invalidProtocolBufferException;
        }
        finally {
            // clause stays null only when parsing throws something other than
            // InvalidProtocolBufferException, and then nothing is merged.
            if (clause != null) {
                this.mergeClause(clause);
            }
        }
        return this;
    }

    static ClauseBuilder create() {
        return new ClauseBuilder();
    }
}
