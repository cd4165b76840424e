/*
 * Feeds single parameters to LogSensePage0x14.decodeData and compares the whole output: a text
 * parameter, a table resolved through match lists, and an unknown code.
 */
package town.dataserver.tools.datadecoder;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

import town.dataserver.blobdecoder.MatchList;

public class LogSensePage0x14Test
{
	static final String INDENT = "    ";

	/** code, control, length and the value bytes; the decoder gets start + 2 */
	static String decode(HashMap matchList, int code, int... values)
	{
		// Four header bytes come first, with byte 3 set to the number of value bytes and byte 2
		// left at 0.
		byte[] data = new byte[4 + values.length];
		data[0] = (byte)(code >> 8);
		data[1] = (byte)code;
		data[3] = (byte)values.length;
		for(int i = 0; i < values.length; i++)
			data[4 + i] = (byte)values[i];
		return new LogSensePage0x14().decodeData(matchList, INDENT, data, 2);
	}//decode

	@Test
	public void textParameter()
	{
		assertEquals("HPL3", decode(null, 0x0040, 'H', 'P', 'L', '3'));
	}//textParameter

	@Test
	public void densityTableThroughMatchLists()
	{
		MatchList dens = new MatchList("DENS");
		dens.addEntry("88", "LTO-5");
		MatchList mtyp = new MatchList("ML_MS_MEDIUM_TYPE");
		mtyp.addEntry("0", "Data");
		mtyp.addEntry("1", "WORM");
		HashMap matchList = new HashMap();
		// Tags 3 and 7 differ from the ones the example program uses, so the expected output
		// relies on the lists' names rather than on fixed tags.
		matchList.put(Integer.valueOf(3), dens);
		matchList.put(Integer.valueOf(7), mtyp);

		// Two 8-byte rows. Density 88 has an entry and prints as LTO-5, while 90 has none and
		// prints unchanged. The trailing bytes 0,0,0,12 give 12 hours and 0,1,0,0 give 65536
		// (0x10000).
		String s = decode(matchList, 0x1000,
				0, 0, 88, 0, 0, 0, 0, 12,
				0, 0, 90, 1, 0, 1, 0, 0);
		// Rows are separated by §, which the caller turns into line breaks.
		assertEquals("Density Code           Media Code           Media Motion Hours §"
				+ String.format("%-20s   %-20s %d §", "LTO-5", "Data", 12)
				+ String.format("%-20s   %-20s %d §", "90", "WORM", 65536), s);
	}//densityTableThroughMatchLists

	@Test
	public void unknownCodeGivesIndent()
	{
		// Code 0x0042 is not decoded, so only the indent comes back.
		assertEquals(INDENT, decode(null, 0x0042, 'X'));
	}//unknownCodeGivesIndent

}//class LogSensePage0x14Test
