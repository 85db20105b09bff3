package app.proto.document;

import app.envelope.MeasurementOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Mutable counterpart of Result; uses the same presence bits (1 kind, 2 index, 4 level).
 */
public final class ResultBuilder extends GeneratedMessageLite.Builder implements MeasurementOrBuilder {
   private int bits;
   private Kind kind;
   private int index;
   private int level;

   ResultBuilder() {
      this.kind = Kind.VOID;
   }

   public GeneratedMessageLite getDefaultInstanceForType() {
      return Result.getDefaultInstance();
   }

   public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      return this.mergeResult((Result)other);
   }

   private ResultBuilder clearFields() {
      super.clear();
      this.kind = Kind.VOID;
      // -2, -3 and -5 are ~1, ~2 and ~4, each clearing one presence bit only.
      this.bits &= -2;
      this.index = 0;
      this.bits &= -3;
      this.level = 0;
      this.bits &= -5;
      return this;
   }

   @Override
   public final GeneratedMessageLite.Builder clone() {
      return this.copyBuilder();
   }

   @Override
   public final GeneratedMessageLite.Builder clear() {
      return this.clearFields();
   }

   private ResultBuilder copyBuilder() {
      return new ResultBuilder().mergeResult(this.buildResult());
   }

   public Result buildResult() {
      Result result = new Result(this, (byte)0);
      int bits_value = this.bits;
      int to_bitField0_ = 0;
      if ((bits_value & 1) == 1) {
         to_bitField0_ |= 1;
      }

      // Values are copied even when absent; only set presence bits pass into the result.
      result.kind = this.kind;
      if ((bits_value & 2) == 2) {
         to_bitField0_ |= 2;
      }

      result.index = this.index;
      if ((bits_value & 4) == 4) {
         to_bitField0_ |= 4;
      }

      result.level = this.level;
      result.bits = to_bitField0_;
      return result;
   }

   public ResultBuilder mergeResult(Result other) {
      if (other == Result.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasKind()) {
            Kind other_value = other.getKind();
            ResultBuilder thisResultBuilder = this;
            // A present kind must never be null, since writeTo calls getNumber on it.
            if (other_value == null) {
               throw new NullPointerException();
            }

            thisResultBuilder.bits |= 1;
            thisResultBuilder.kind = other_value;
         }

         if (other.hasIndex()) {
            int other_value = other.getIndex();
            ResultBuilder thisResultBuilder = this;
            thisResultBuilder.bits |= 2;
            thisResultBuilder.index = other_value;
         }

         if (other.hasLevel()) {
            int other_value = other.getLevel();
            ResultBuilder thisResultBuilder = this;
            thisResultBuilder.bits |= 4;
            thisResultBuilder.level = other_value;
         }

         return this;
      }
   }

   public boolean isInitialized() {
      return true;
   }

   private ResultBuilder parseResultFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      Result parsedMessage = null;

      try {
         parsedMessage = (Result)Result.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // On a parse error, the partial message is still merged in the finally block before
         // rethrowing.
         parsedMessage = (Result)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeResult(parsedMessage);
         }

      }

      return this;
   }

   public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return this.parseResultFrom(input, extensionRegistry);
   }

   public final MessageLite buildPartial() {
      return this.buildResult();
   }

   public final MessageLite build() {
      ResultBuilder thisResultBuilder = this;
      Result result = this.buildResult();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   static ResultBuilder create() {
      return new ResultBuilder();
   }
}
