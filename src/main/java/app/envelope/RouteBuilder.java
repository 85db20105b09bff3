/*
 * Builds Route messages: mergeRoute and mergeFrom copy set fields into private state, and
 * buildPartialRoute hands that state to a new Route with the matching has-bits. build does the
 * same but throws when value or target is missing or target is uninitialized.
 */
package app.envelope;

import com.google.protobuf.GeneratedMessageLite;

public final class RouteBuilder extends
        GeneratedMessageLite.Builder<Route, RouteBuilder>
    implements MeasurementOrBuilder {
  RouteBuilder() {
    target = Measurement.getDefaultInstance();
  }

  private int bits;
  private int value;
  private Measurement target;

  private RouteBuilder clearFields() {
    super.clear();
    value = 0;
    bits = (bits & ~0x00000001);
    target = Measurement.getDefaultInstance();
    bits = (bits & ~0x00000002);
    return this;
  }

  /**
   * Clones by building a partial Route and merging it into a fresh builder; the target object is
   * shared, not copied.
   */
  private RouteBuilder copyBuilder() {
    return new RouteBuilder().mergeRoute(buildPartialRoute());
  }

  /**
   * The has-bits map one to one, so a field the builder never set stays absent in the result even
   * though its default value is copied.
   */
  private Route buildPartialRoute() {
    Route result = new Route(this, (byte) 0);
    int from_bitField0_ = bits;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.value = value;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.target = target;
    result.bits = to_bitField0_;
    return result;
  }

  public RouteBuilder mergeRoute(Route other) {
    // Identity check: merging the shared empty instance adds nothing.
    if (other == Route.getDefaultInstance()) return this;
    if (other.hasValue()) {
      bits |= 0x00000001;
      value = other.getValue();
    }
    if (other.hasTarget()) {
      Measurement otherTarget = other.getTarget();
      // An existing non-default target absorbs the incoming one through a Measurement builder;
      // otherwise the incoming object is taken as is.
      if (((bits & 0x00000002) == 0x00000002) &&
          target != Measurement.getDefaultInstance()) {
        target =
          Measurement.newBuilder(target).mergeMeasurement(otherTarget).buildPartialMeasurement();
      } else {
        target = otherTarget;
      }
      bits |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    if (!((bits & 0x00000001) == 0x00000001)) {
      return false;
    }
    if (!((bits & 0x00000002) == 0x00000002)) {
      return false;
    }
    if (!target.isInitialized()) {
      return false;
    }
    return true;
  }

  public RouteBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    Route parsedMessage = null;
    try {
      parsedMessage = Route.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      parsedMessage = (Route) e.getUnfinishedMessage();
      throw e;
    } finally {
      // Runs even when parsing failed, so fields decoded before the error are kept in this builder
      // while the exception still propagates.
      if (parsedMessage != null) {
        mergeRoute(parsedMessage);
      }
    }
    return this;
  }

  public Route getDefaultInstanceForType() {
    return Route.getDefaultInstance();
  }

  public RouteBuilder mergeFrom(Route other) {
    return mergeRoute(other);
  }

  public Route build() {
    Route result = buildPartialRoute();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Route buildPartial() {
    return buildPartialRoute();
  }

  public RouteBuilder clone() {
    return copyBuilder();
  }

  public RouteBuilder clear() {
    return clearFields();
  }

  static RouteBuilder create() {
    return new RouteBuilder();
  }
}
