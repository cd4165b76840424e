package town.dataserver.tools;

import java.nio.charset.StandardCharsets;

/**
 * Liest Werte aus einem Byte-Array in Motorola-Reihenfolge (big-endian)
 *
 */
public class DataFormat
{
   /**
    * Signed 16-bit value of data[offset] (high byte) and data[offset+1] (low byte).
    */
   public static int getValueAsShortMoto(byte[] data, int offset)
   {
      // The cast sign-extends, so bytes 0xFF 0xFE give -2. Callers mask with 0xFFFF to get an
      // unsigned value.
      return (short)(((data[offset] & 0xFF) << 8) | (data[offset+1] & 0xFF));

   }//getValueAsShortMoto

   /**
    * 32-bit value of data[offset] .. data[offset+3].
    */
   public static int getValueAsIntMoto(byte[] data, int offset)
   {
      // The high byte lands in the sign bit, so 0x80 00 00 00 gives Integer.MIN_VALUE.
      return ((data[offset] & 0xFF) << 24) | ((data[offset+1] & 0xFF) << 16)
             | ((data[offset+2] & 0xFF) << 8) | (data[offset+3] & 0xFF);

   }//getValueAsIntMoto

   /**
    * The length bytes from offset as text, one character per byte, nothing trimmed.
    */
   public static String getFixedString(byte[] data, int offset, int length)
   {
      // ISO-8859-1 maps every byte to exactly one char, so the result always has length
      // characters.
      return new String(data, offset, length, StandardCharsets.ISO_8859_1);

   }//getFixedString

}//class DataFormat
