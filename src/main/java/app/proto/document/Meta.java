/*
 * Immutable protobuf-lite message with required int32 count (field 1), required Result settings
 * (field 2) and optional bool enabled (field 3), with presence kept in bitField. It is made either
 * by OptionsParser, which calls the stream constructor, or by OptionsBuilder, which sets the
 * package-private fields after construction. isInitialized and getSerializedSize cache their
 * answers, which holds only while the fields stay unchanged after the message is handed out. A
 * shared default instance with no field set stands for an empty message.
 */
package app.proto.document;

import app.envelope.MeasurementOrBuilder;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Meta extends GeneratedMessageLite
implements MeasurementOrBuilder
{

	private Meta(GeneratedMessageLite.Builder builder)
	{
		super(builder);
	}

	private Meta() {}

	private static final Meta defaultInstance;

	public static Meta getDefaultInstance()
	{
		return defaultInstance;
	}

	// region Static initializers

	static {
		defaultInstance = new Meta();
		// The default instance keeps bitField at 0, so every has-check on it is false.
		defaultInstance.initFields();
	}

	// endregion

	public static Parser PARSER = new OptionsParser();

	private Meta(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		initFields();

		boolean done = false;

		try {
			while (!done) {
				// A tag is the field number shifted left by 3 plus the wire type: 8 is field 1
				// varint, 18 is field 2 length-delimited and 24 is field 3 varint, while 0 marks
				// the end of input.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						bitField |= 1;
						count = input.readInt32();
						break;
					case 18:
						ResultBuilder subBuilder = null;

						// A second settings field in the same stream is merged into the earlier
						// value rather than replacing it.
						if ((bitField & 2) == 2) {
							subBuilder = Result.newBuilder(settings);
						}

						settings = (Result) input.readMessage(Result.parser, extensionRegistry);

						if (subBuilder != null) {
							subBuilder.mergeResult(settings);
							settings = subBuilder.buildResult();
						}

						bitField |= 2;
						break;
					case 24:
						bitField |= 4;
						enabled = input.readBool();
						break;
					default:
						// parseUnknownField returns false on an end-group tag, which also ends
						// this message.
						done = !parseUnknownField(input, extensionRegistry, tag);
						break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so that a caller such as OptionsBuilder can still
			// merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Any other I/O failure becomes a protocol error carrying the same partial message.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			makeExtensionsImmutable();
		}
	}

	public Parser getParserForType()
	{
		return PARSER;
	}

	int bitField;

	// required int32 count = 1;
	int count;

	public boolean hasCount()
	{
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public int getCount()
	{
		return count;
	}

	// required Result settings = 2;
	Result settings;

	public boolean hasSettings()
	{
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public Result getSettings()
	{
		return settings;
	}

	// optional bool enabled = 3;
	boolean enabled;

	public boolean hasEnabled()
	{
		return ((bitField & 0x00000004) == 0x00000004);
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	private void initFields()
	{
		count = 0;
		settings = Result.getDefaultInstance();
		enabled = false;
	}

	// Used by isInitialized()
	private byte memoizedIsInitialized = -1;

	public boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		// -1 means not yet computed, while 0 and 1 cache false and true.
		if (isInitialized != -1) return isInitialized == 1;

		if (!hasCount()) {
			memoizedIsInitialized = 0;
			return false;
		}

		if (!hasSettings()) {
			memoizedIsInitialized = 0;
			return false;
		}

		memoizedIsInitialized = 1;
		return true;
	}

	// Used by getSerializedSize()
	private int memoizedSize = -1;

	public void writeTo(CodedOutputStream output)
		throws IOException
	{
		// Computes and caches the size first, so the nested settings size is already known when
		// writeMessage writes its length prefix.
		getSerializedSize();

		if ((bitField & 0x00000001) == 0x00000001) {
			output.writeInt32(1, count);
		}

		if ((bitField & 0x00000002) == 0x00000002) {
			output.writeMessage(2, settings);
		}

		if ((bitField & 0x00000004) == 0x00000004) {
			output.writeBool(3, enabled);
		}
	}

	public int getSerializedSize()
	{
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;

		// Only present fields count; for example count 5 alone gives 2 bytes, one tag byte plus
		// one varint byte.
		if ((bitField & 0x00000001) == 0x00000001) {
			size += CodedOutputStream.computeInt32Size(1, count);
		}

		if ((bitField & 0x00000002) == 0x00000002) {
			size += CodedOutputStream.computeMessageSize(2, settings);
		}

		if ((bitField & 0x00000004) == 0x00000004) {
			size += CodedOutputStream.computeBoolSize(3, enabled);
		}

		memoizedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace()
		throws ObjectStreamException
	{
		return super.writeReplace();
	}

	// region Static builder initializers

	public static OptionsBuilder newBuilderFrom(Meta options)
	{
		// Copies every present field of the given message into a new builder.
		return OptionsBuilder.create().mergeFromMessage(options);
	}

	public OptionsBuilder createBuilder()
	{
		return OptionsBuilder.create().mergeFromMessage(this);
	}

	// endregion

	// region MessageLite

	public MessageLite.Builder toBuilder()
	{
		return createBuilder();
	}

	public MessageLite.Builder newBuilderForType()
	{
		return OptionsBuilder.create();
	}

	public MessageLite getDefaultInstanceForType()
	{
		return defaultInstance;
	}

	// endregion

	// Package-level access for the parser and the builder.
	Meta(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
		throws InvalidProtocolBufferException
	{
		// The ignored byte argument gives the parser and builder a package-private constructor
		// distinct from the private one.
		this(input, extensionRegistry);
	}

	Meta(GeneratedMessageLite.Builder builder, byte unused)
	{
		this(builder);
	}

}
