/*
 * Holds a protobuf lite message with an optional int32 count in field 1 and repeated Route entries
 * in field 2. The stream constructor, reached from PARSER through BatchParser, decodes tags into
 * the fields and sets a has-bit for count. writeTo and getSerializedSize emit only present fields,
 * and isInitialized checks only the nested routes.
 */
package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class Batch extends
    GeneratedMessageLite implements
    MeasurementOrBuilder {

  public static  com.google.protobuf.Parser<Batch> PARSER =
          new BatchParser();

  private Batch(GeneratedMessageLite.Builder builder) {
    super(builder);

  }

  private static final Batch defaultInstance;

  static {
    defaultInstance = new Batch();
    defaultInstance.initFields();
  }

  public static Batch getDefaultInstance() {
    return defaultInstance;
  }

  private Batch() {
  }

  /**
   * -1 means not computed yet; isInitialized later stores 0 or 1 here, and getSerializedSize
   * stores the byte count below.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;

  private Batch(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    // Bit 0x2 records that items is a fresh ArrayList; before that it is the immutable empty list
    // from initFields and cannot be added to.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, and 0 is end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // A repeated field 1 overwrites count; the bit makes hasCount true even for a decoded
            // 0.
            bits |= 0x00000001;
            count = input.readInt32();
            break;
          }
          case 18: {
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              items = new java.util.ArrayList<Route>();
              mutable_bitField0_ |= 0x00000002;
            }
            items.add(input.readMessage(Route.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly read message so a caller can still recover the fields decoded before
      // the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure too, so the message attached to an exception also holds a read-only list.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        items = java.util.Collections.unmodifiableList(items);
      }
      makeExtensionsImmutable();
    }
  }
  public com.google.protobuf.Parser<Batch> getParserForType() {
    return PARSER;
  }

  int bits;
  int count;

  public boolean hasCount() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public int getCount() {
    return count;
  }

  List<Route> items;


  private void initFields() {
    count = 0;
    items = Collections.emptyList();
  }
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Count is optional; only the routes are checked, and an empty items list is valid.
    for (int i = 0; i < items.size(); i++) {
      if (!items.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills memoizedSize before any bytes are written.
    getSerializedSize();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, count);
    }
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(2, items.get(i));
    }
  }

  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: count 5 adds 2 bytes, one for tag 8 and one varint byte; a negative count adds 11,
    // as negative int32 values are written as 10-byte varints.
    if (((bits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(1, count);
    }
    for (int i = 0; i < items.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(2, items.get(i));
    }
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static LabelBuilder builderFrom(Batch prototype) {
    return new LabelBuilder().mergeLabel(prototype);
  }
  public LabelBuilder createBuilder() {
    return new LabelBuilder().mergeLabel(this);
  }
  public LabelBuilder toBuilder() {
    return createBuilder();
  }
  public LabelBuilder newBuilderForType() { return new LabelBuilder(); }
  public Batch getDefaultInstanceForType() {
    return defaultInstance;
  }

  // package-level access to the private constructors
  Batch(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry,
      byte unused)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  Batch(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }
}
