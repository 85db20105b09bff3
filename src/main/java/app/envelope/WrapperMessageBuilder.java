/*
 * Collects a Measurement payload and builds WrapperMessage instances with a matching presence bit.
 * mergeWrapper is the only way values enter, whether they come from another message, from a copy
 * of this builder or from bytes parsed by mergeWireFormat. buildMessage is the only way they
 * leave. Built messages share the payload object with the builder.
 */
package app.envelope;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class WrapperMessageBuilder extends GeneratedMessageLite.Builder implements MeasurementOrBuilder {

    private int bitField;
    private Measurement payload;

    WrapperMessageBuilder() {
        this.payload = Measurement.getDefaultInstance();
    }

    private WrapperMessageBuilder resetState() {
        super.clear();
        this.payload = Measurement.getDefaultInstance();
        this.bitField = this.bitField & -2;
        return this;
    }

    /**
     * Copies by building a message and merging it into a fresh builder, which takes the same
     * payload reference.
     */
    private WrapperMessageBuilder copyBuilder() {
        return new WrapperMessageBuilder().mergeWrapper(buildMessage());
    }

    /**
     * Public, and it skips the initialization check that build adds, which ContainerMessageBuilder
     * relies on when it merges headers.
     */
    public final WrapperMessage buildMessage() {
        WrapperMessage result = new WrapperMessage(this, (byte) 0);
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        // The payload is shared, not copied. Later merges replace the builder's field instead of
        // mutating the object, so the built message keeps its value.
        result.payload = this.payload;
        result.bitField = toBits;
        return result;
    }

    public final WrapperMessageBuilder mergeWrapper(WrapperMessage other) {
        // Only the shared default instance itself returns early; an equal but distinct message
        // goes through the check below.
        if (other == WrapperMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasPayload()) {
            Measurement value = other.getPayload();
            // Merges into our payload only when it is set and is not the default; otherwise the
            // incoming payload replaces it. Either way, bit 1 ends up set.
            if ((this.bitField & 1) == 1 && this.payload != Measurement.getDefaultInstance()) {
                this.payload = Measurement.newBuilder(this.payload).mergeMeasurement(value).buildPartialMeasurement();
            } else {
                this.payload = value;
            }
            this.bitField = this.bitField | 1;
        }
        return this;
    }

    public final boolean isInitialized() {
        if ((this.bitField & 1) == 1) {
            if (!this.payload.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whatever was parsed before an error is merged, and then the exception is rethrown.
     */
    private WrapperMessageBuilder mergeWireFormat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        WrapperMessage parsed = null;
        try {
            parsed = (WrapperMessage) WrapperMessage.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (WrapperMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeWrapper(parsed);
            }
        }

        return this;
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return WrapperMessage.getDefaultInstance();
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeWrapper((WrapperMessage) other);
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        return resetState();
    }

    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeWireFormat(input, extensionRegistry);
    }

    public final MessageLite buildPartial() {
        return buildMessage();
    }

    /**
     * Throws only when a present payload is not initialized; an absent payload always passes.
     */
    public final MessageLite build() {
        WrapperMessage result = buildMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return copyBuilder();
    }

    static WrapperMessageBuilder create() {
        return new WrapperMessageBuilder();
    }
}
