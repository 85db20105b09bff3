/*
 * Immutable message whose only content is its extension set. The stream constructor reads every
 * tag through parseUnknownField, which stores the fields the registry knows as extensions, and
 * writeTo and getSerializedSize work solely from that set. Parsing goes through ClauseParser into
 * the package-access stream constructor, while ClauseBuilder creates messages through the builder
 * constructor. Initialization and serialized size are each computed once and cached in the memo
 * fields, which holds because the message does not change after construction.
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

/**
 * Immutable message with no fields of its own: it carries only the extensions registered on it by
 * Extensions. Without a registry those fields are dropped while parsing.
 */
public final class Clause extends GeneratedMessageLite.ExtendableMessage<Clause> implements RangeOrBuilder {
    private static final Clause defaultInstance;
    public static Parser<Clause> parser = new ClauseParser();
    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;

    private Clause() {
    }

    private Clause(GeneratedMessageLite.ExtendableBuilder<Clause, ?> extendableBuilder) {
        super(extendableBuilder);
    }

    public static Clause getDefaultInstance() {
        return defaultInstance;
    }

    static {
        defaultInstance = new Clause();
    }

    private Clause(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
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
                        // Every field is an extension or unknown; a false return ends the message.
                        if (!this.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // The partly read message travels with the exception, so callers such as
            // ClauseBuilder.mergeFrom can still merge what was read.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Other I/O failures are rewrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure, so even the unfinished message attached to an
            // exception has a frozen extension set.
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public final Parser<Clause> getParserForType() {
        return parser;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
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
        // Fills memoizedSerializedSize first, computing the nested sizes the extension writer
        // needs for length prefixes.
        this.getSerializedSize();
        ExtensionWriter extensionWriter = this.newExtensionWriter();
        // Writes every extension whose field number is below 200; Clause has no ordinary fields to
        // interleave with them.
        extensionWriter.writeUntil(200, codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = this.extensionsSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Starts from an empty builder; mergeClause returns at once for the default instance.
     */
    public static ClauseBuilder builderFrom(Clause clause) {
        return ClauseBuilder.create().mergeClause(clause);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return builderFrom(this);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ClauseBuilder.create();
    }

    /**
     * Package-access wrapper for the private stream constructor; the extra byte only tells the
     * overloads apart.
     */
    Clause(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte unused) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Package-access wrapper for the private builder constructor; the byte only distinguishes the
     * signature.
     */
    Clause(GeneratedMessageLite.ExtendableBuilder<Clause, ?> extendableBuilder, byte unused) {
        this(extendableBuilder);
    }
}
