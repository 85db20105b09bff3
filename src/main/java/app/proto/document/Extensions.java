/*
 * Declares seven protobuf-lite extension fields that attach extra data to message types from the
 * envelope package, and adds them all to a registry so that a parse can recognise them.
 * SyncRequest gains a Span at field 100, a Document at 101 and an int32 at 102; Clause gains
 * repeated Batch at 100 and a bool at 101; SyncEntry gains an int32 at 100; Section gains repeated
 * Batch at 100. registerExtensions must be applied to the registry passed to a parse, or that
 * parse will not recognise these fields as extensions.
 */
package app.proto.document;

import app.envelope.Batch;
import app.envelope.Clause;
import app.envelope.Section;
import app.envelope.SyncEntry;
import app.envelope.SyncRequest;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class Extensions
{

	// region Sync request

	public static final GeneratedMessageLite.GeneratedExtension listingExtension =
		GeneratedMessageLite.newSingularGeneratedExtension(
			SyncRequest.getDefaultInstance(),
			Span.getDefaultInstance(),
			Span.getDefaultInstance(),
			null,
			100,
			WireFormat.FieldType.MESSAGE
		);

	/**
	 * Unlike the public listing extension, this one and those below are reachable only through the
	 * registry.
	 */
	private static GeneratedMessageLite.GeneratedExtension detailsExtension =
		GeneratedMessageLite.newSingularGeneratedExtension(
			SyncRequest.getDefaultInstance(),
			Document.getDefaultInstance(),
			Document.getDefaultInstance(),
			null,
			101,
			WireFormat.FieldType.MESSAGE
		);

	/**
	 * A scalar extension has no message prototype, so the default value is 0 and the third
	 * argument is null.
	 */
	private static GeneratedMessageLite.GeneratedExtension revisionExtension =
		GeneratedMessageLite.newSingularGeneratedExtension(
			SyncRequest.getDefaultInstance(),
			0,
			null,
			null,
			102,
			WireFormat.FieldType.INT32
		);

	// endregion

	private static GeneratedMessageLite.GeneratedExtension entriesExtension =
		GeneratedMessageLite.newRepeatedGeneratedExtension(
			Clause.getDefaultInstance(),
			Batch.getDefaultInstance(),
			null,
			100,
			WireFormat.FieldType.MESSAGE,
			false
		);

	private static GeneratedMessageLite.GeneratedExtension enabledExtension =
		GeneratedMessageLite.newSingularGeneratedExtension(
			Clause.getDefaultInstance(),
			false,
			null,
			null,
			101,
			WireFormat.FieldType.BOOL
		);

	/**
	 * Field numbers need only be unique within one extended type, so 100 can appear on
	 * SyncRequest, Clause, SyncEntry and Section without clash.
	 */
	private static GeneratedMessageLite.GeneratedExtension versionExtension =
		GeneratedMessageLite.newSingularGeneratedExtension(
			SyncEntry.getDefaultInstance(),
			0,
			null,
			null,
			100,
			WireFormat.FieldType.INT32
		);

	private static GeneratedMessageLite.GeneratedExtension historyExtension =
		GeneratedMessageLite.newRepeatedGeneratedExtension(
			Section.getDefaultInstance(),
			Batch.getDefaultInstance(),
			null,
			100,
			WireFormat.FieldType.MESSAGE,
			false
		);

	/**
	 * Each extension declared above is added exactly once; a new extension left off this list will
	 * not be recognised by parses that use this registry.
	 */
	public static void registerExtensions(ExtensionRegistryLite registry)
	{
		registry.add(listingExtension);
		registry.add(detailsExtension);
		registry.add(revisionExtension);
		registry.add(entriesExtension);
		registry.add(enabledExtension);
		registry.add(versionExtension);
		registry.add(historyExtension);
	}

}
