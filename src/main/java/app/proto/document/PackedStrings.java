package app.proto.document;

/**
 Decoder for a packed string list.
 <p>
 Strings longer than 65535 characters are not supported.
 */
public class PackedStrings
{

	// region Private constructor

	private PackedStrings() {}

	// endregion

	// region Static helpers

	// Adds the rotation to every byte and keeps the low 7 bits.
	private static void maskBytes(byte[] data, int rotate)
	{
		for (int i = 0, length = data.length; i < length; i++)
			data[i] = (byte)((data[i] + rotate) & 0x7F);
	}

	// Joins 7-bit values into full bytes: every 8 input bytes give 7 output bytes.
	private static byte[] unpack7Bit(byte[] data)
	{
		// Input bits that cannot fill a whole output byte are dropped. For example, 10 input bytes
		// give 7*10/8 = 8 output bytes.
		byte[] result = new byte[7 * data.length / 8];

		int inIndex = 0;
		int inBitOffset = 0;

		for (int outIndex = 0; outIndex < result.length; outIndex++) {
			// Joins the top 7-offset bits of this byte with the low offset+1 bits of the next
			// byte. At offset 6 the next byte is taken whole, and the next group of 8 starts after
			// it.
			result[outIndex] = (byte) (
				((data[inIndex] & 0xFF) >>> inBitOffset) +
					((data[inIndex + 1] & ((1 << (inBitOffset + 1)) - 1)) << (7 - inBitOffset))
			);

			inIndex += 1;

			if (inBitOffset == 6) {
				inIndex += 1;
				inBitOffset = 0;
			} else {
				inBitOffset += 1;
			}
		}

		return result;
	}

	// endregion

	public static byte[] decode(String[] values)
	{
		int size = 0;

		for (String value: values) {
			assert (value.length() <= 65535): "Too long string: " + value.length();
			size += value.length();
		}

		byte[] bytes = new byte[size];
		int offset = 0;

		for (String value: values) {
			for (int i = 0, length = value.length(); i < length; i++)
				bytes[offset++] = (byte)value.charAt(i);
		}

		// Adding 127 and keeping 7 bits subtracts 1 modulo 128. For example, 65 becomes 64 and 0
		// becomes 127.
		maskBytes(bytes, 127);

		return unpack7Bit(bytes);
	}

}
