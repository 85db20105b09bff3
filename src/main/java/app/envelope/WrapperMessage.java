/*
 * Defines an immutable protobuf message with one optional nested Measurement at field 1, along
 * with its parser hook and builder entry points. Instances come from three places: the shared
 * default, WrapperMessageBuilder through the builder constructor, and WrapperMessageParser through
 * the stream constructor. Payload presence is bit 1 of bitField. When the payload is absent, the
 * field still points to Measurement's default instance rather than null.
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

/**
 * Message holding one optional Measurement payload at field 1, with its size and initialization
 * result cached after the first computation.
 */
public final class WrapperMessage extends GeneratedMessageLite implements MeasurementOrBuilder {
    private static final WrapperMessage defaultInstance;
    /**
     * WrapperMessageBuilder's wire merge parses through this field.
     */
    public static Parser parser = new WrapperMessageParser();

    /**
     * These fields are package-private so that WrapperMessageBuilder.buildMessage can set them
     * after construction.
     */
    int bitField;
    Measurement payload;
    private int memoizedSerializedSize = -1;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    static {
        defaultInstance = new WrapperMessage();
    }

    public static WrapperMessage getDefaultInstance() {
        return defaultInstance;
    }

    private WrapperMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private WrapperMessage() {
        this.payload = Measurement.getDefaultInstance();
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports that the message
     * has ended. Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10. If
     * field 1 appears more than once, each later copy is merged into the earlier one instead of
     * replacing it.
     */
    private WrapperMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.payload = Measurement.getDefaultInstance();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        MeasurementBuilder subBuilder = null;
                        if ((this.bitField & 1) == 1) {
                            // Captures the earlier payload before readMessage overwrites the
                            // field.
                            subBuilder = this.payload.createBuilder();
                        }
                        this.payload = (Measurement) input.readMessage(Measurement.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeMeasurement(this.payload);
                            this.payload = subBuilder.buildPartialMeasurement();
                        }
                        this.bitField = this.bitField | 1;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially filled message is attached to the exception, so the builders' wire
            // merges can keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message has its extensions made
            // immutable.
            makeExtensionsImmutable();
        }
    }

    public final Parser getParserForType() {
        return parser;
    }

    public final boolean hasPayload() {
        return (this.bitField & 1) == 1;
    }

    public final Measurement getPayload() {
        return this.payload;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (hasPayload()) {
            if (!this.payload.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeMessage(1, this.payload);
        }
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // Counts the field tag, the length varint and the payload bytes.
            size += CodedOutputStream.computeMessageSize(1, this.payload);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * ContainerMessageBuilder uses this to merge an incoming header into an existing one.
     */
    public static WrapperMessageBuilder newBuilderFrom(WrapperMessage prototype) {
        return WrapperMessageBuilder.create().mergeWrapper(prototype);
    }

    public final WrapperMessageBuilder createBuilder() {
        return WrapperMessageBuilder.create().mergeWrapper(this);
    }

    public final MessageLite.Builder toBuilder() {
        return createBuilder();
    }

    public final MessageLite.Builder newBuilderForType() {
        return WrapperMessageBuilder.create();
    }

    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The extra byte is ignored. These overloads let the parser and builder classes reach the
     * private constructors.
     */
    WrapperMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    WrapperMessage(GeneratedMessageLite.Builder builder, byte unused) {
        this(builder);
    }
}
