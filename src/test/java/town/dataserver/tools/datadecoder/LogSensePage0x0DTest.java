/*
 * Builds a single parameter in a byte array and checks the text that LogSensePage0x0D.decodeData
 * produces. Code 0 gives temperature lines and 0x0100 gives humidity lines. Codes outside these
 * give back only the indent. The expected strings fix how signs, invalid values and a cleared
 * valid byte are shown.
 */
package town.dataserver.tools.datadecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogSensePage0x0DTest
{
	static final String INDENT = "                                   ";

	/** code, control, length, valid byte, then the seven values; the decoder gets start + 2 */
	static String decode(int code, int valid, int... values)
	{
		// The layout is a 4-byte header, the valid byte, then the values. Byte 2 stays 0, and byte
		// 3 counts everything after the header: seven values give 8.
		byte[] data = new byte[4 + 1 + values.length];
		data[0] = (byte)(code >> 8);
		data[1] = (byte)code;
		data[3] = (byte)(data.length - 4);
		data[4] = (byte)valid;
		for(int i = 0; i < values.length; i++)
			data[5 + i] = (byte)values[i];
		// Offset 2 matches start + 2 with start at 0. The match-list map is null, since none of
		// these cases need lookups.
		return new LogSensePage0x0D().decodeData(null, INDENT, data, 2);
	}//decode

	@Test
	public void temperatureShowsSignAndInvalid()
	{
		// The expected output reads 0x85 as -5 and 0x83 as -3, treats 0x80 as Invalid, and gives
		// plain positives a plus sign.
		String s = decode(0, 1, 0x05, 0x85, 0x80, 30, 20, 0x83, 40);
		assertTrue(s.startsWith("Mounted Temp Valid : Yes\n"));
		assertTrue(s.contains("Temperature        : +5\n"));
		assertTrue(s.contains("Lifetime Max Temp  : -5\n"));
		assertTrue(s.contains("Lifetime Min Temp  : Invalid\n"));
		assertTrue(s.contains("Max Mounted Temp   : -3\n"));
		// The first line has no indent, but later lines each begin with INDENT.
		assertTrue(s.contains(INDENT + "Min Mounted Temp   : +40\n"));
	}//temperatureShowsSignAndInvalid

	@Test
	public void mountedTemperaturesIgnoredWhenNotValid()
	{
		// With a valid byte of 0, both mounted values print as Ignored, whatever bytes are
		// present.
		String s = decode(0, 0, 25, 50, 10, 30, 20, 35, 22);
		assertTrue(s.startsWith("Mounted Temp Valid : No\n"));
		assertTrue(s.contains("Max Mounted Temp   : Ignored\n"));
		assertTrue(s.contains("Min Mounted Temp   : Ignored\n"));
	}//mountedTemperaturesIgnoredWhenNotValid

	@Test
	public void humidityOver100IsInvalid()
	{
		// Humidity is shown without a sign. Both 101 and 0x90 (144) are above 100, so both are
		// expected as Invalid.
		String s = decode(0x0100, 1, 45, 101, 0x90, 60, 40, 55, 30);
		assertTrue(s.startsWith("Mounted Hum. Valid : Yes\n"));
		assertTrue(s.contains("Relative Humidity  : 45\n"));
		assertTrue(s.contains("Lifetime Max Humid.: Invalid\n"));
		assertTrue(s.contains("Lifetime Min Humid.: Invalid\n"));
		assertTrue(s.contains("Min Mounted Humid. : 30\n"));
	}//humidityOver100IsInvalid

	@Test
	public void codeOutOfRangeGivesIndent()
	{
		// Code 0x0200 and the top code 0xFFFF both give the bare indent and no text.
		assertEquals(INDENT, decode(0x0200, 1, 1, 2, 3, 4, 5, 6, 7));
		assertEquals(INDENT, decode(0xFFFF, 1, 1, 2, 3, 4, 5, 6, 7));
	}//codeOutOfRangeGivesIndent

}//class LogSensePage0x0DTest
