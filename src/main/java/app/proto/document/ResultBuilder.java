/*
 * Mutable builder for Result, using the same bit layout (1 kind, 2 index, 4 level). Merging copies
 * each present scalar from the other Result over this builder's value, so later merges win field
 * by field. buildResult copies the values and bits into a new Result, and because
 * Result.isInitialized always returns true, build never throws.
 */
package app.proto.document;

import app.envelope.MeasurementOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class ResultBuilder extends GeneratedMessageLite.Builder implements MeasurementOrBuilder {
   private int bits;
   private Kind kind;
   private int index;
   private int level;

   ResultBuilder() {
      // Starts kind at VOID to match Result's default; index and level start at 0.
      this.kind = Kind.VOID;
   }

   public GeneratedMessageLite getDefaultInstanceForType() {
      return Result.getDefaultInstance();
   }

   public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      return this.mergeResult((Result)other);
   }

   /**
    * Complement masks clear one bit each: -2 clears kind, -3 index, -5 level.
    */
   private ResultBuilder clearFields() {
      super.clear();
      this.kind = Kind.VOID;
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

   /**
    * Copies the values and only the three known bits into a new Result, without any initialization
    * check.
    */
   public Result buildResult() {
      Result result = new Result(this, (byte)0);
      int fromBits = this.bits;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
         toBits |= 1;
      }

      result.kind = this.kind;
      if ((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.index = this.index;
      if ((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.level = this.level;
      result.bits = toBits;
      return result;
   }

   public ResultBuilder mergeResult(Result other) {
      if (other == Result.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasKind()) {
            Kind value = other.getKind();
            // Rejects a null kind before any bit is set, so the builder never marks a null kind as
            // present.
            if (value == null) {
               throw new NullPointerException();
            }

            this.bits |= 1;
            this.kind = value;
         }

         if (other.hasIndex()) {
            this.bits |= 2;
            this.index = other.getIndex();
         }

         if (other.hasLevel()) {
            this.bits |= 4;
            this.level = other.getLevel();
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
         // The partial Result from the exception is merged in the finally block before the
         // rethrow, keeping the fields read before the failure.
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
