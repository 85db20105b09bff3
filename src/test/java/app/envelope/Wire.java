/*
 * Helpers for the tests that write protobuf wire bytes through a CodedOutputStream from a Fields
 * lambda. They also join byte arrays, build an extension registry and assert missing-required
 * behaviour. Message fields nest by passing message(...) results to writeBytes, which adds the
 * length prefix. concat lets tests append malformed bytes or a second occurrence of a field to
 * valid input.
 */
package app.envelope;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * Writes test input field by field, as a peer would send it.
 */
public final class Wire {
    /**
     * Lambda target for the helpers below. It declares IOException because the CodedOutputStream
     * write methods do.
     */
    public interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    /** Field 15, length-delimited, announcing 5 bytes of which only 1 follows. */
    public static final byte[] TRUNCATED = {0x7A, 5, 1};

    private Wire() {
    }

    public static byte[] bytes(Fields fields) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        fields.write(out);
        // CodedOutputStream buffers its writes, so without this flush the returned array could be
        // empty or cut short.
        out.flush();
        return buffer.toByteArray();
    }

    /**
     * Gives the same bytes as a ByteString, the form writeBytes takes for nesting one message
     * inside another.
     */
    public static ByteString message(Fields fields) throws IOException {
        return ByteString.copyFrom(bytes(fields));
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /**
     * A fresh registry on every call, so no registry state is shared between tests.
     */
    public static ExtensionRegistryLite registry() {
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        app.proto.document.Extensions.registerExtensions(registry);
        return registry;
    }

    /** Parsing each input fails, and so does build(), while buildPartial() gives the message. */
    public static void assertMissingRequired(MessageLite prototype, byte[]... inputs) throws IOException {
        for (byte[] input : inputs) {
            try {
                // parseFrom checks required fields and throws on an uninitialized result.
                prototype.getParserForType().parseFrom(input);
                fail();
            } catch (InvalidProtocolBufferException expected) {
            }
            // Merging into a builder skips that check, so the same input is accepted here.
            MessageLite.Builder builder = prototype.newBuilderForType().mergeFrom(input);
            assertFalse(builder.isInitialized());
            assertFalse(builder.buildPartial().isInitialized());
            try {
                // Unlike parseFrom, build() reports the missing field with
                // UninitializedMessageException.
                builder.build();
                fail();
            } catch (UninitializedMessageException expected) {
            }
        }
    }
}
