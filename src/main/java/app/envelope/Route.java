/*
 * Holds a protobuf lite message with an int32 value in field 1 and a nested Measurement target in
 * field 2, each with a has-bit in bits. RouteParser reaches the stream constructor, which fills
 * the fields; RouteBuilder creates instances through the package builder constructor and writes
 * the fields directly. isInitialized requires both fields and an initialized target, and writeTo
 * and getSerializedSize emit only fields whose bit is set.
 */
package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

public final class Route extends
    GeneratedMessageLite implements
    MeasurementOrBuilder {
  public static  com.google.protobuf.Parser<Route> PARSER =
      new RouteParser();

  private Route(GeneratedMessageLite.Builder builder) {
    super(builder);

  }

  /**
   * Empty instance with value 0 and the default Measurement; RouteBuilder.mergeRoute returns early
   * when given exactly this object.
   */
  private static final Route defaultInstance;

  static {
    defaultInstance = new Route();
    defaultInstance.initFields();
  }

  public static Route getDefaultInstance() {
    return defaultInstance;
  }

  private Route() {
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;

  private Route(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    try {
      boolean done = false;
      while (!done) {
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
          // Tag 8 is field 1 as a varint; a later occurrence overwrites value.
          case 8: {
            bits |= 0x00000001;
            value = input.readInt32();
            break;
          }
          // Tag 18 is field 2, length-delimited. When a target was already read, the new one is
          // merged into it through a builder seeded with the old target, instead of replacing it.
          case 18: {
            MeasurementBuilder subBuilder = null;
            if (((bits & 0x00000002) == 0x00000002)) {
              subBuilder = Measurement.newBuilder(target);
            }
            target = (Measurement) input.readMessage(Measurement.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeMeasurement(target);
              target = subBuilder.buildPartialMeasurement();
            }
            // Set after the read so the check above sees only earlier occurrences of field 2.
            bits |= 0x00000002;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly read route is attached, which RouteBuilder.mergeFrom merges before rethrowing.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }
  public com.google.protobuf.Parser<Route> getParserForType() {
    return PARSER;
  }

  int bits;
  int value;

  public boolean hasValue() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public int getValue() {
    return value;
  }

  Measurement target;

  public boolean hasTarget() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public Measurement getTarget() {
    return target;
  }


  private void initFields() {
    value = 0;
    // target starts as the shared default Measurement rather than null, so getTarget returns a
    // usable object even when field 2 is absent.
    target = Measurement.getDefaultInstance();
  }
  /**
   * Example: a route with value 3 but no target fails at the second check, and the cached 0 is
   * returned on later calls.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasValue()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTarget()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getTarget().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills memoizedSize before any bytes are written.
    getSerializedSize();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, value);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, target);
    }
  }

  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, value);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, target);
    }
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Gives a new RouteBuilder holding this route's set fields; newBuilderForType gives an empty
   * one.
   */
  public RouteBuilder toBuilder() {
    return RouteBuilder.create().mergeRoute(this);
  }
  public RouteBuilder newBuilderForType() { return RouteBuilder.create(); }
  public Route getDefaultInstanceForType() {
    return defaultInstance;
  }

  // package-level access to the private constructors
  Route(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry,
      byte unused)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  Route(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }
}
