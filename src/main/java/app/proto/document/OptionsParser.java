/*
 * Parser for Meta that builds each message through Meta's package-private stream constructor,
 * reading fields until the end of input without checking required ones.
 */
package app.proto.document;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class OptionsParser
extends AbstractParser
{

	public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		return new Meta(input, extensionRegistry, (byte) 0);
	}

}
