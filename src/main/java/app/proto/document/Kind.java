package app.proto.document;

import com.google.protobuf.Internal;

/**
 * Wire enum of Result's kind (field 1); the numbers are part of the encoding and must not be
 * reordered or reused.
 */
public enum Kind implements Internal.EnumLite {
   VOID(0);

   static {
      new ResultKindMap();
   }

   private final int value;

   private Kind(int value) {
      this.value = value;
   }

   public final int getNumber() {
      return this.value;
   }

   /**
    * Unknown numbers give null rather than an exception.
    */
   public static Kind forNumber(int value) {
      // Only 0 maps to VOID. Any other number gives null, so callers must handle an unmapped kind.
      switch(value) {
         case 0:
            return VOID;
         default:
            return null;
      }
   }
}
