/*
 * Builds a SyncRequest's wire bytes field by field with CodedOutputStream, with a Span nested as
 * length-delimited bytes under field 100. It then parses them with a registry that knows the
 * extensions and prints the values read, plus the input and re-serialized bytes in hex. A second,
 * shorter input carries only the version, so the initialization check in parseFrom throws and its
 * message is printed. The registry must be filled before either parse, or field 100 would not be
 * read as the listing extension.
 */
import app.envelope.SyncRequest;
import app.proto.document.Extensions;
import app.proto.document.Span;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes a SyncRequest by hand, parses it with the library and prints what it read and wrote back;
 * then shows what a missing required field gives.
 */
public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws IOException {
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        // Without this registration field 100 would not be parsed as the listing extension.
        Extensions.registerExtensions(registry);

        // The Span at extension 100 holds count 3 and an empty settings Result.
        ByteArrayOutputStream span = new ByteArrayOutputStream();
        CodedOutputStream spanOut = CodedOutputStream.newInstance(span);
        spanOut.writeInt32(1, 3);
        spanOut.writeBytes(2, ByteString.EMPTY);
        // flush pushes CodedOutputStream's buffer into span; without it toByteArray could return
        // fewer bytes than were written.
        spanOut.flush();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, 7);                  // revision
        out.writeInt32(6, 2);                  // version, required
        out.writeBytes(8, ByteString.EMPTY);   // footer, required
        // The Span goes in as a length-delimited value, so its length is written as a prefix
        // before its bytes.
        out.writeBytes(100, ByteString.copyFrom(span.toByteArray()));
        out.flush();
        byte[] input = bytes.toByteArray();

        SyncRequest request = SyncRequest.parser.parseFrom(input, registry);
        Span listing = (Span) request.getExtension(Extensions.listingExtension);
        System.out.println("revision " + request.getRevision() + ", version " + request.getVersion()
                + ", footer " + request.hasFooter() + ", listing count " + listing.getCount());
        System.out.println("in:  " + hex(input));
        // Setting this line beside the previous one shows whether the library writes back the same
        // bytes it read.
        System.out.println("out: " + hex(request.toByteArray()));

        // Without the footer the same parse fails.
        ByteArrayOutputStream partial = new ByteArrayOutputStream();
        CodedOutputStream partialOut = CodedOutputStream.newInstance(partial);
        partialOut.writeInt32(6, 2);
        partialOut.flush();
        try {
            // parseFrom, unlike parsePartialFrom, throws when the parsed message is not
            // initialized, and field 8 is absent here.
            SyncRequest.parser.parseFrom(partial.toByteArray(), registry);
        } catch (InvalidProtocolBufferException e) {
            System.out.println("without footer: " + e.getMessage());
        }
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            // A Byte passed to %x prints as unsigned, so -1 becomes "ff".
            text.append(String.format("%02x ", b));
        }
        // trim drops the space after the last byte; an empty array gives an empty string.
        return text.toString().trim();
    }
}
