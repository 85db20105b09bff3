/*
 * Looks up a Unit by its wire number by delegating to Unit.forNumber.
 */
package app.envelope;

import com.google.protobuf.Internal;

final class UnitMap implements Internal.EnumLiteMap {
	public final Internal.EnumLite findValueByNumber(int number) {
		return Unit.forNumber(number);
	}
}
