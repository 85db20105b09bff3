/*
 * Holds one synchronization entry as an immutable protobuf-lite message: int32 sequence and
 * offset, two nested Clause messages (start and end), plus extensions. The stream constructor,
 * reached through SyncEntryParser, reads tagged fields until end of input and records each field's
 * presence in bitField0_. writeTo and getSerializedSize then emit only fields whose presence bits
 * are set, in field-number order 1 to 4. isInitialized demands offset and an initialized start,
 * and checks end only when it is present. Both isInitialized and getSerializedSize cache their
 * results, which assumes the message never changes after construction.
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

public final class SyncEntry extends GeneratedMessageLite.ExtendableMessage<SyncEntry> implements RangeOrBuilder {
    private static final SyncEntry defaultInstance;
    public static Parser<SyncEntry> parser = new SyncEntryParser();
    /**
     * Presence bits: 1 sequence, 2 offset, 4 start, 8 end. A field whose bit is clear keeps the
     * default set by initFields and is neither written nor counted in the size.
     */
    int bitField0_;
    int sequence;
    Clause start;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Byte count cached by getSerializedSize, -1 until first computed; it is never reset, so it
     * stays valid only while the fields stay unchanged.
     */
    private int memoizedSerializedSize = -1;
    Clause end;
    int offset;

    private SyncEntry() {
    }

    private SyncEntry(GeneratedMessageLite.ExtendableBuilder<SyncEntry, ?> extendableBuilder) {
        super(extendableBuilder);
    }

    public static SyncEntry getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // The shared default instance keeps every presence bit clear, so each has-method returns
        // false on it, while the getters return zero and default Clause values.
        defaultInstance = new SyncEntry();
        defaultInstance.initFields();
    }

    /**
     * Wire tags are field number times 8 plus wire type. Tags 8 and 16 are fields 1 and 2 as
     * varints; 26 and 34 are fields 3 and 4 length-delimited, for example 3*8+2=26. Tag 0 means
     * end of input.
     */
    private SyncEntry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Unrecognized tags are kept as unknown fields or extensions;
                    // parseUnknownField returns false on an end-group tag, which also ends this
                    // message.
                    default: {
                        if (!this.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0_ |= 1;
                        this.sequence = codedInputStream.readInt32();
                        break;
                    }
                    case 16: {
                        this.bitField0_ |= 2;
                        this.offset = codedInputStream.readInt32();
                        break;
                    }
                    case 26: {
                        // A start clause seen a second time is merged into the earlier one rather
                        // than replacing it, as protobuf does for a repeated occurrence of a
                        // singular message field.
                        ClauseBuilder startBuilder = null;
                        if ((this.bitField0_ & 4) == 4) {
                            startBuilder = Clause.builderFrom(this.start);
                        }
                        this.start = codedInputStream.readMessage(Clause.parser, extensionRegistryLite);
                        if (startBuilder != null) {
                            startBuilder.mergeFrom(this.start);
                            this.start = startBuilder.buildMessage();
                        }
                        this.bitField0_ |= 4;
                        break;
                    }
                    case 34: {
                        ClauseBuilder endBuilder = null;
                        if ((this.bitField0_ & 8) == 8) {
                            endBuilder = Clause.builderFrom(this.end);
                        }
                        this.end = codedInputStream.readMessage(Clause.parser, extensionRegistryLite);
                        if (endBuilder != null) {
                            endBuilder.mergeFrom(this.end);
                            this.end = endBuilder.buildMessage();
                        }
                        this.bitField0_ |= 8;
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // The partly filled message travels with the exception, so a caller such as a builder
            // can still merge what was read before the failure.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            throw new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even on failure, so extensions are frozen on every instance that leaves this
            // constructor, including an unfinished one.
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public final Parser<SyncEntry> getParserForType() {
        return parser;
    }

    public final boolean hasSequence() {
        return (this.bitField0_ & 1) == 1;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final boolean hasOffset() {
        return (this.bitField0_ & 2) == 2;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final boolean hasStart() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * Returns the default Clause rather than null when start is absent; only hasStart tells the
     * two cases apart.
     */
    public final Clause getStart() {
        return this.start;
    }

    public final boolean hasEnd() {
        return (this.bitField0_ & 8) == 8;
    }

    public final Clause getEnd() {
        return this.end;
    }

    private void initFields() {
        this.sequence = 0;
        this.offset = 0;
        this.start = Clause.getDefaultInstance();
        this.end = Clause.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!this.hasOffset()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasStart()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.start.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // end is optional, so its contents are checked only when it is present.
        if (this.hasEnd()) {
            if (!this.end.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size before any bytes are written; the returned value itself is
        // not used here.
        this.getSerializedSize();
        ExtensionWriter extensionWriter = this.newExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.sequence);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(2, this.offset);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeMessage(3, this.start);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeMessage(4, this.end);
        }
        // Appends extensions with field numbers below 200 after the regular fields.
        extensionWriter.writeUntil(200, codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.sequence);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.offset);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.start);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.end);
        }
        size += this.extensionsSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return RangeBuilder.create().mergeContainer(this);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return RangeBuilder.create();
    }

    /**
     * Package-visible overloads of the private constructors. The unused byte only gives them a
     * distinct signature, so SyncEntryParser and builders in this package can call them.
     */
    SyncEntry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte unused) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    SyncEntry(GeneratedMessageLite.ExtendableBuilder<SyncEntry, ?> extendableBuilder, byte unused) {
        this(extendableBuilder);
    }
}
