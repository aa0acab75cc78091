/*
 * Converts byte arrays to uppercase hexadecimal strings and back, two characters per byte with the
 * high nibble first.
 */
package com.brarivio.pay.sdk.util;

public final class HexUtils {

	/**
	 * Only the first length bytes are encoded; a length beyond the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String bytesToHex(byte[] byteArray, int length) {
		String result = "";
		char ch = 0x00;
		int index = 0;
		StringBuffer sb = new StringBuffer();
		while (index < length + 0) {
			// Masking the sign-extended byte with 0xF0 keeps only bits 4 to 7, so a negative byte
			// such as 0xAB yields A and then B.
			ch = (char) (byteArray[index] & 0xF0);
			ch = (char) (ch >> 4);
			ch = (char) (ch & 0x0F);
			byte b = (byte) ch;
			if (b <= 9) {
				sb.append((char) (b + 0x30));
			} else {
				sb.append((char) (b + 0x41 - 0x0A));
			}
			ch = (char) (byteArray[index] & 0x0F);
			b = (byte) ch;
			if (b <= 9) {
				sb.append((char) (b + 0x30));
			} else {
				sb.append((char) (b + 0x41 - 0x0A));
			}
			index++;
		}
		result = sb.toString();
		return result;
	}
	
	
  public static byte[] hexToBytes(String hexBinary) {
	    // An odd length, or any character outside 0-9, A-F and a-f, throws
	    // IllegalArgumentException; letters are accepted in either case.
	    if ((hexBinary.length() % 2) != 0) {
	      throw new IllegalArgumentException("A HexBinary string must have " + "even length.");
	    }

	    byte[] result = new byte[hexBinary.length() / 2];
	    for (int i = 0, r = 0; i < hexBinary.length(); i += 2) {
	      char b1 = hexBinary.charAt(i);
	      char b2 = hexBinary.charAt(i + 1);

	      byte d1 = 0, d2 = 0;

	      if (b1 >= '0' && b1 <= '9') {
	        d1 = (byte)((b1 - '0') << 4);
	      } else if (b1 >= 'A' && b1 <= 'F') {
	        d1 = (byte)((b1 - 'A' + 10) << 4);
	      } else if (b1 >= 'a' && b1 <= 'f') {
	        d1 = (byte)((b1 - 'a' + 10) << 4);
	      } else {
	        throw new IllegalArgumentException("Invalid hex digit: " + b1);
	      }
	      if (b2 >= '0' && b2 <= '9') {
	        d2 = (byte)(b2 - '0');
	      } else if (b2 >= 'A' && b2 <= 'F') {
	        d2 = (byte)(b2 - 'A' + 10);
	      } else if (b2 >= 'a' && b2 <= 'f') {
	        d2 = (byte)(b2 - 'a' + 10);
	      } else {
	        throw new IllegalArgumentException("Invalid hex digit: " + b2);
	      }
	      // The narrowed high nibble can be negative, yet the sum still wraps to the right byte:
	      // FF gives -16 plus 15, which is -1, or 0xFF.
	      result[r++] = (byte)(d1 + d2);
	    }
	    return result;
	  }
  
}
