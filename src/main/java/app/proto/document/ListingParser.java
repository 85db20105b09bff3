/*
 * Parser for Span that creates each message straight from the stream through Span's
 * package-private constructor, without checking required fields.
 */
package app.proto.document;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/*
 Stateless Parser
 */
final class ListingParser
extends AbstractParser
{

	public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		return new Span(input, extensionRegistry, (byte) 0);
	}

}
