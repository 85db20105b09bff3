/*
 * Builds SyncRequest messages incrementally. Fields are filled by merging existing requests or
 * parsed streams through mergeFromSync, which copies scalars, concatenates lists and merges
 * clauses. buildMessage then moves the values into a new message and translates the presence bits
 * to the message's layout. Lists taken from a message are shared until the builder must add to
 * them, at which point it copies them into its own ArrayList. buildMessage hands its lists over as
 * unmodifiable views, so a builder reused after building copies again before its next append.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncRequestBuilder
extends GeneratedMessageLite.ExtendableBuilder<SyncRequest, SyncRequestBuilder>
implements RangeOrBuilder {
    /**
     * Builder presence bits differ from the message's: 1 revision, 2 priority, 4 timeout, 16
     * header, 32 version, 128 footer, with 8 and 64 used for list ownership.
     */
    private Clause header;
    private int revision;
    private int timeout;
    private int version;
    private int priority;
    private List<Rule> items;
    private List<SyncEntry> entries;
    private Clause footer;
    // Bits 0x08 and 0x40 mark item and entry lists that this builder owns and may change.
    private int bitField0_;

    /**
     * Starts with the shared empty lists, default clauses and all bits clear; the ownership bits
     * stay clear until an append forces a private copy.
     */
    SyncRequestBuilder() {
        this.items = Collections.emptyList();
        this.header = Clause.getDefaultInstance();
        this.entries = Collections.emptyList();
        this.footer = Clause.getDefaultInstance();
    }

    /**
     * Drops ownership bits as well as presence bits, so a list already handed to a built message
     * is replaced rather than changed.
     */
    private SyncRequestBuilder resetFields() {
        super.clear();
        this.revision = 0;
        this.bitField0_ &= ~1;
        this.priority = 0;
        this.bitField0_ &= ~2;
        this.timeout = 0;
        this.bitField0_ &= ~4;
        this.items = Collections.emptyList();
        this.bitField0_ &= ~8;
        this.header = Clause.getDefaultInstance();
        this.bitField0_ &= ~16;
        this.version = 0;
        this.bitField0_ &= ~32;
        this.entries = Collections.emptyList();
        this.bitField0_ &= ~64;
        this.footer = Clause.getDefaultInstance();
        this.bitField0_ &= ~128;
        return this;
    }

    @Override
    public final SyncRequestBuilder clear() {
        return this.resetFields();
    }

    @Override
    public final SyncRequestBuilder clone() {
        return this.copyBuilder();
    }

    /**
     * Goes through buildMessage, which freezes this builder's lists, so after cloning both
     * builders share them until either one copies on its next append.
     */
    private SyncRequestBuilder copyBuilder() {
        return new SyncRequestBuilder().mergeFromSync(this.buildMessage());
    }

    @Override
    public final SyncRequest getDefaultInstanceForType() {
        return SyncRequest.getDefaultInstance();
    }

    /**
     * Maps builder bits to message bits: builder 16 (header) becomes message 8, 32 (version)
     * becomes 16, and 128 (footer) becomes 32. For example, builder bits 161 (revision, version,
     * footer) yield message bits 49. Scalars and clauses are copied whether or not their bit is
     * set.
     */
    public final SyncRequest buildMessage() {
        SyncRequest syncRequest = new SyncRequest(this, (byte) 0);
        int fromBits = this.bitField0_;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        syncRequest.revision = this.revision;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        syncRequest.priority = this.priority;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        syncRequest.timeout = this.timeout;
        // Owned lists are frozen and their ownership dropped before sharing, so later appends on
        // this builder copy the list instead of changing the built message's list.
        if ((this.bitField0_ & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0_ &= ~8;
        }
        syncRequest.items = this.items;
        if ((fromBits & 16) == 16) {
            toBits |= 8;
        }
        syncRequest.header = this.header;
        if ((fromBits & 32) == 32) {
            toBits |= 16;
        }
        syncRequest.version = this.version;
        if ((this.bitField0_ & 64) == 64) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0_ &= ~64;
        }
        syncRequest.entries = this.entries;
        if ((fromBits & 128) == 128) {
            toBits |= 32;
        }
        syncRequest.footer = this.footer;
        syncRequest.bitField0_ = toBits;
        return syncRequest;
    }

    /**
     * Same rules as SyncRequest.isInitialized, read against the builder's bit layout, where 32 is
     * version and 128 is footer. Nothing is cached here, because the builder can keep changing.
     */
    @Override
    public final boolean isInitialized() {
        if ((this.bitField0_ & 32) != 32) {
            return false;
        }
        if ((this.bitField0_ & 128) != 128) {
            return false;
        }
        for (int index = 0; index < this.items.size(); index++) {
            if (!this.items.get(index).isInitialized()) {
                return false;
            }
        }
        if ((this.bitField0_ & 16) == 16) {
            if (!this.header.isInitialized()) {
                return false;
            }
        }
        for (int index = 0; index < this.entries.size(); index++) {
            if (!this.entries.get(index).isInitialized()) {
                return false;
            }
        }
        if (!this.footer.isInitialized()) {
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Parses a whole SyncRequest first and then merges it, so fields from the stream override or
     * extend the builder's existing ones.
     */
    private SyncRequestBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        SyncRequest syncRequest = null;
        try {
            syncRequest = SyncRequest.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // On failure, the partial message carried by the exception is kept for the finally
            // block before the exception is rethrown.
            syncRequest = (SyncRequest) invalidProtocolBufferException.getUnfinishedMessage();
            throw invalidProtocolBufferException;
        }
        finally {
            // Whatever was read, even when parsing failed part way, is merged.
            if (syncRequest != null) {
                this.mergeFromSync(syncRequest);
            }
        }
        return this;
    }

    public final SyncRequestBuilder mergeFromSync(SyncRequest syncRequest) {
        // The shared default instance carries nothing, so merging it returns at once; it is
        // matched by identity.
        if (syncRequest == SyncRequest.getDefaultInstance()) {
            return this;
        }
        if (syncRequest.hasRevision()) {
            this.bitField0_ |= 1;
            this.revision = syncRequest.getRevision();
        }
        if (syncRequest.hasPriority()) {
            this.bitField0_ |= 2;
            this.priority = syncRequest.getPriority();
        }
        if (syncRequest.hasTimeout()) {
            this.bitField0_ |= 4;
            this.timeout = syncRequest.getTimeout();
        }
        // Example: with items empty, a request holding [a, b] is adopted without copying. Merging
        // a second request holding [c] then copies into an owned ArrayList and appends, giving [a,
        // b, c].
        if (!syncRequest.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = syncRequest.items;
                this.bitField0_ &= ~8;
            } else {
                if ((this.bitField0_ & 8) != 8) {
                    this.items = new ArrayList<Rule>(this.items);
                    this.bitField0_ |= 8;
                }
                this.items.addAll(syncRequest.items);
            }
        }
        if (syncRequest.hasHeader()) {
            Clause clause = syncRequest.getHeader();
            // An existing header that is present and not the default is merged field by field with
            // the incoming one; otherwise the incoming clause simply replaces it.
            if ((this.bitField0_ & 16) == 16 && this.header != Clause.getDefaultInstance()) {
                this.header = Clause.builderFrom(this.header).mergeFrom(clause).buildMessage();
            } else {
                this.header = clause;
            }
            this.bitField0_ |= 16;
        }
        if (syncRequest.hasVersion()) {
            this.bitField0_ |= 32;
            this.version = syncRequest.getVersion();
        }
        if (!syncRequest.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = syncRequest.entries;
                this.bitField0_ &= ~64;
            } else {
                if ((this.bitField0_ & 64) != 64) {
                    this.entries = new ArrayList<SyncEntry>(this.entries);
                    this.bitField0_ |= 64;
                }
                this.entries.addAll(syncRequest.entries);
            }
        }
        if (syncRequest.hasFooter()) {
            Clause clause = syncRequest.getFooter();
            if ((this.bitField0_ & 128) == 128 && this.footer != Clause.getDefaultInstance()) {
                this.footer = Clause.builderFrom(this.footer).mergeFrom(clause).buildMessage();
            } else {
                this.footer = clause;
            }
            this.bitField0_ |= 128;
        }
        this.mergeExtensionFields(syncRequest);
        return this;
    }

    @Override
    public final SyncRequestBuilder mergeFrom(SyncRequest syncRequest) {
        return this.mergeFromSync(syncRequest);
    }

    /**
     * Unlike buildPartial, this throws when required fields are missing. The message is still
     * built first, so the builder's lists are frozen either way.
     */
    @Override
    public final MessageLite build() {
        SyncRequest syncRequest = this.buildMessage();
        if (!syncRequest.isInitialized()) {
            throw newUninitializedMessageException(syncRequest);
        }
        return syncRequest;
    }

    @Override
    public final MessageLite buildPartial() {
        return this.buildMessage();
    }

    @Override
    public final SyncRequestBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    static SyncRequestBuilder create() {
        return new SyncRequestBuilder();
    }

}
