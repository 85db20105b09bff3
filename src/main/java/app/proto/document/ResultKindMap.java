/*
 * Resolves wire numbers to Kind constants by delegating to Kind.forNumber.
 */
package app.proto.document;

import com.google.protobuf.Internal;

final class ResultKindMap implements Internal.EnumLiteMap {
   public Internal.EnumLite findValueByNumber(int input) {
      return Kind.forNumber(input);
   }
}
