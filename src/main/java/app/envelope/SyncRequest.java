/*
 * Carries one synchronization request as an immutable protobuf-lite message: int32 revision,
 * version, priority and timeout; an optional header and a required footer Clause; a list of Rule
 * items; a list of SyncEntry entries; plus extensions. Parsing through SyncRequestParser fills the
 * fields from tagged wire data, growing the two lists in private ArrayLists and wrapping them
 * unmodifiable at the end. SyncRequestBuilder assembles instances field by field and copies them
 * back through mergeFromSync. writeTo and getSerializedSize walk the fields in the same
 * field-number order, skipping absent singular fields, and both caches assume the fields never
 * change after construction.
 */
package app.envelope;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncRequest extends GeneratedMessageLite.ExtendableMessage<SyncRequest> implements RangeOrBuilder {
    private static final SyncRequest defaultInstance;
    public static Parser<SyncRequest> parser = new SyncRequestParser();
    /**
     * Presence bits: 1 revision, 2 priority, 4 timeout, 8 header, 16 version, 32 footer. The two
     * lists have no bit; an empty list is simply omitted on the wire.
     */
    int bitField0_;
    Clause header;
    private int memoizedSerializedSize = -1;
    int priority;
    int revision;
    int timeout;
    int version;
    Clause footer;
    /**
     * The shared empty list by default; after parsing or building it is an unmodifiable view, so
     * callers cannot add to it.
     */
    List<Rule> items;
    private byte memoizedIsInitialized = -1;
    List<SyncEntry> entries;

    private SyncRequest() {
    }

    private SyncRequest(GeneratedMessageLite.ExtendableBuilder<SyncRequest, ?> extendableBuilder) {
        super(extendableBuilder);
    }

    public static SyncRequest getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // The default instance has no presence bits and empty lists;
        // SyncRequestBuilder.mergeFromSync recognises it by identity and skips it.
        defaultInstance = new SyncRequest();
        defaultInstance.initFields();
    }

    /**
     * Tag values are field number times 8 plus wire type. Tags 8, 48, 72 and 80 are varint fields
     * 1, 6, 9 and 10; tags 34, 42, 58 and 66 are length-delimited fields 4 to 8, for example
     * 58=7*8+2 for entries. Cases are matched by value, so their order in the switch does not
     * matter.
     */
    private SyncRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        initFields();
        // Bits of the repeated fields whose lists were created while parsing.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        if (!this.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0_ |= 1;
                        this.revision = codedInputStream.readInt32();
                        break;
                    }
                    case 80: {
                        this.bitField0_ |= 4;
                        this.timeout = codedInputStream.readInt32();
                        break;
                    }
                    case 72: {
                        this.bitField0_ |= 2;
                        this.priority = codedInputStream.readInt32();
                        break;
                    }
                    // Each occurrence of field 4 appends one Rule. The list starts as the shared
                    // empty list from initFields, so a fresh ArrayList is made for the first item
                    // only.
                    case 34: {
                        if ((mutableBits & 8) != 8) {
                            this.items = new ArrayList<Rule>();
                            mutableBits |= 8;
                        }
                        this.items.add(codedInputStream.readMessage(Rule.PARSER, extensionRegistryLite));
                        break;
                    }
                    // A repeated header is merged into the earlier one instead of overwriting it.
                    case 42: {
                        ClauseBuilder headerBuilder = null;
                        if ((this.bitField0_ & 8) == 8) {
                            headerBuilder = Clause.builderFrom(this.header);
                        }
                        this.header = codedInputStream.readMessage(Clause.parser, extensionRegistryLite);
                        if (headerBuilder != null) {
                            headerBuilder.mergeFrom(this.header);
                            this.header = headerBuilder.buildMessage();
                        }
                        this.bitField0_ |= 8;
                        break;
                    }
                    case 48: {
                        this.bitField0_ |= 16;
                        this.version = codedInputStream.readInt32();
                        break;
                    }
                    // Entries follow the same pattern as items, tracked by mutableBits 64; each
                    // element is parsed by SyncEntry.parser.
                    case 58: {
                        if ((mutableBits & 64) != 64) {
                            this.entries = new ArrayList<SyncEntry>();
                            mutableBits |= 64;
                        }
                        this.entries.add(codedInputStream.readMessage(SyncEntry.parser, extensionRegistryLite));
                        break;
                    }
                    case 66: {
                        ClauseBuilder footerBuilder = null;
                        if ((this.bitField0_ & 32) == 32) {
                            footerBuilder = Clause.builderFrom(this.footer);
                        }
                        this.footer = codedInputStream.readMessage(Clause.parser, extensionRegistryLite);
                        if (footerBuilder != null) {
                            footerBuilder.mergeFrom(this.footer);
                            this.footer = footerBuilder.buildMessage();
                        }
                        this.bitField0_ |= 32;
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaches the partial message so SyncRequestBuilder.mergeFromStream can merge what
            // was read before it rethrows.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Plain I/O failures are rewrapped, so callers only ever see
            // InvalidProtocolBufferException from this constructor.
            throw new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike. Lists created here are wrapped unmodifiable,
            // while untouched lists stay the shared empty list.
            if ((mutableBits & 8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 64) == 64) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public final Parser<SyncRequest> getParserForType() {
        return parser;
    }

    public final boolean hasRevision() {
        return (this.bitField0_ & 1) == 1;
    }

    public final int getRevision() {
        return this.revision;
    }

    public final boolean hasPriority() {
        return (this.bitField0_ & 2) == 2;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean hasTimeout() {
        return (this.bitField0_ & 4) == 4;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final boolean hasHeader() {
        return (this.bitField0_ & 8) == 8;
    }

    public final Clause getHeader() {
        return this.header;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 16) == 16;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Returns the stored unmodifiable or empty list itself, never null.
     */
    public final List<SyncEntry> getEntriesList() {
        return this.entries;
    }

    public final boolean hasFooter() {
        return (this.bitField0_ & 32) == 32;
    }

    public final Clause getFooter() {
        return this.footer;
    }

    private void initFields() {
        this.revision = 0;
        this.priority = 0;
        this.timeout = 0;
        this.items = Collections.emptyList();
        this.header = Clause.getDefaultInstance();
        this.version = 0;
        this.entries = Collections.emptyList();
        this.footer = Clause.getDefaultInstance();
    }

    /**
     * Required: version and footer present, footer initialized, every item and entry initialized,
     * and extensions initialized; header is checked only when present. An empty items or entries
     * list passes.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Checks run in this order and the first failure wins; a false verdict is cached, so later
        // calls skip the walk over both lists.
        if (!this.hasVersion()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasFooter()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int index = 0; index < this.items.size(); index++) {
            if (!this.items.get(index).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (this.hasHeader()) {
            if (!this.header.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int index = 0; index < this.entries.size(); index++) {
            if (!this.entries.get(index).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.footer.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field number (1, 4 to 8, then 9 and 10), which is why priority
     * and timeout, despite their low presence bits 2 and 4, come last. Each list element is
     * written as its own occurrence of the field.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        this.getSerializedSize();
        ExtensionWriter extensionWriter = this.newExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.revision);
        }
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.writeMessage(4, this.items.get(index));
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeMessage(5, this.header);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeInt32(6, this.version);
        }
        for (int index = 0; index < this.entries.size(); index++) {
            codedOutputStream.writeMessage(7, this.entries.get(index));
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeMessage(8, this.footer);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(9, this.priority);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(10, this.timeout);
        }
        // Extensions numbered below 200 follow the regular fields.
        extensionWriter.writeUntil(200, codedOutputStream);
    }

    /**
     * Mirrors writeTo field for field. Any field added to one must be added to the other, or the
     * cached size will disagree with the bytes actually written.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.revision);
        }
        for (int index = 0; index < this.items.size(); index++) {
            size += CodedOutputStream.computeMessageSize(4, this.items.get(index));
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(5, this.header);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(6, this.version);
        }
        for (int index = 0; index < this.entries.size(); index++) {
            size += CodedOutputStream.computeMessageSize(7, this.entries.get(index));
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(8, this.footer);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(9, this.priority);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(10, this.timeout);
        }
        size += this.extensionsSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Starts a fresh builder and copies every present field of the given request into it.
     */
    public static SyncRequestBuilder builderFrom(SyncRequest syncRequest) {
        return SyncRequestBuilder.create().mergeFromSync(syncRequest);
    }

    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final MessageLite.Builder toBuilder() {
        return this.createBuilder();
    }

    /**
     * Returns a new builder seeded from this message through mergeFromSync; the lists are shared
     * until the builder first appends to them.
     */
    public final SyncRequestBuilder createBuilder() {
        return SyncRequestBuilder.create().mergeFromSync(this);
    }

    public final MessageLite.Builder newBuilderForType() {
        return SyncRequestBuilder.create();
    }

    /**
     * Package-visible overloads whose unused byte only distinguishes them from the private
     * constructors, letting the parser and SyncRequestBuilder reach them.
     */
    SyncRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte unused) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    SyncRequest(GeneratedMessageLite.ExtendableBuilder<SyncRequest, ?> extendableBuilder, byte unused) {
        this(extendableBuilder);
    }
}
