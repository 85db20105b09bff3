/*
 * Supplies the parsing step for Section: parsePartialFrom hands the stream and extension registry
 * to Section's package-visible stream constructor, which reads the whole message.
 */
package app.envelope;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SectionParser extends AbstractParser<Section> {

    @Override
    public Section parsePartialFrom(CodedInputStream inputStream,
                                    ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return new Section(inputStream, extensionRegistryLite, (byte) 0);
    }
}
