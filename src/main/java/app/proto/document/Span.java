/*
 * Immutable protobuf-lite message with required int32 count (field 1), required Result settings
 * (field 2) and repeated Result items (field 3), with presence of the two singular fields kept in
 * bitField. It is made either by ListingParser, which calls the stream constructor, or by
 * ListingBuilder, which sets the package-private fields after construction. isInitialized and
 * getSerializedSize cache their answers, so the fields must not change after the message is handed
 * out. A shared default instance with no field set and an empty list stands for an empty message.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Span extends GeneratedMessageLite implements MeasurementOrBuilder
{

	private Span(GeneratedMessageLite.Builder builder)
	{
		super(builder);
	}

	private Span() {}

	private static final Span defaultInstance;

	public static Span getDefaultInstance()
	{
		return defaultInstance;
	}

	// region Static initializers

	static {
		defaultInstance = new Span();
		defaultInstance.initFields();
	}

	// endregion

	public static Parser PARSER = new ListingParser();

	private Span(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException
	{
		initFields();

		boolean done = false;

		// This local bit records whether items was replaced by a fresh ArrayList during this
		// parse; repeated fields have no presence bit in bitField.
		int mutable_bitField0_ = 0;

		try {
			while (!done) {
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

							// A second settings field in the same stream is merged into the
							// earlier value rather than replacing it.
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

					case 26:
						// The first item allocates a list, since initFields left the shared empty
						// list, which cannot be added to.
						if ((mutable_bitField0_ & 4) != 4) {
							items = new ArrayList<>();
							mutable_bitField0_ |= 4;
						}

						// Each tag-26 field appends one item in stream order.
						items.add(input.readMessage(Result.parser, extensionRegistry));
						break;

					default:
						// parseUnknownField returns false on an end-group tag, which also ends
						// this message.
						done = !parseUnknownField(input, extensionRegistry, tag);
						break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Freezes the list even when parsing fails, so the unfinished message attached to the
			// exception also holds an unmodifiable list.
			if ((mutable_bitField0_ & 4) == 4) {
				items = Collections.unmodifiableList(items);
			}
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

	// repeated Result items = 3;
	List items;

	public List getItemsList()
	{
		return items;
	}

	private void initFields()
	{
		count = 0;
		settings = Result.getDefaultInstance();
		items = Collections.emptyList();
	}

	// Used by isInitialized()
	private byte memoizedIsInitialized = -1;

	public boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		// -1 means not yet computed, while 0 and 1 cache false and true.
		if (isInitialized != -1) return isInitialized == 1;

		// Only count and settings are required; items may be empty.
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
		// Caches sizes first, so nested message lengths are known when writeMessage writes their
		// prefixes.
		getSerializedSize();

		if ((bitField & 0x00000001) == 0x00000001) {
			output.writeInt32(1, count);
		}

		if ((bitField & 0x00000002) == 0x00000002) {
			output.writeMessage(2, settings);
		}

		// Writes one field-3 record per item in list order, so an empty list writes nothing.
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(3, (MessageLite) items.get(i));
		}
	}

	public int getSerializedSize()
	{
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;

		if ((bitField & 0x00000001) == 0x00000001) {
			size += CodedOutputStream.computeInt32Size(1, count);
		}

		if ((bitField & 0x00000002) == 0x00000002) {
			size += CodedOutputStream.computeMessageSize(2, settings);
		}

		// Each item adds its own tag, length prefix and body, so the total grows with the list
		// length.
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutputStream.computeMessageSize(3, (MessageLite) items.get(i));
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

	public static ListingBuilder newBuilderFrom(Span listing)
	{
		// Copies every present field and the items of the given message into a new builder.
		return ListingBuilder.create().mergeFromMessage(listing);
	}

	public ListingBuilder createBuilder()
	{
		return ListingBuilder.create().mergeFromMessage(this);
	}

	// endregion

	// region MessageLite

	public MessageLite.Builder toBuilder()
	{
		return createBuilder();
	}

	public MessageLite.Builder newBuilderForType()
	{
		return ListingBuilder.create();
	}

	public MessageLite getDefaultInstanceForType()
	{
		return defaultInstance;
	}

	// endregion

	// Package-level access for the parser and the builder.
	Span(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
		throws InvalidProtocolBufferException
	{
		// The ignored byte argument gives the parser and builder a package-private constructor
		// distinct from the private one.
		this(input, extensionRegistry);
	}

	Span(GeneratedMessageLite.Builder builder, byte unused)
	{
		this(builder);
	}

}
