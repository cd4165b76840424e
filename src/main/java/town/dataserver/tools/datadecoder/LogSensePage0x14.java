/*
 * Decodes one parameter of a device statistics log page into text, choosing the layout by the code
 * in the two bytes before offset. Codes 0x0040 and 0x0041 give a string, 0x1000 gives a table of
 * media rows, and any other code gives the caller's indent.
 */
package town.dataserver.tools.datadecoder;

import java.util.HashMap;

import town.dataserver.blobdecoder.MatchList;
import town.dataserver.tools.DataFormat;

/**
 * 
 * Entschluesseln der LogSense Page# 0x14 (Device Statistics)
 * 
 */
public class LogSensePage0x14 implements FieldDataDecoder
{
	static final int SIZE = 8;

	public LogSensePage0x14()
	{		

	}//LogSensePage0x14

	public String decodeData(HashMap matchList, String indent,
                               byte[] data, int offset)
	{
		int paramCode = DataFormat.getValueAsShortMoto(data, offset-2);
		// The byte at offset+1 is the data length in bytes and bounds both the string read and the
		// table loop.
		int paramLength = data[offset+1] & 0x00FF;
		String s;

		switch(paramCode)
		{
		case 0x0040:
		// Both codes carry plain text of paramLength bytes starting two bytes after offset.
		case 0x0041: return DataFormat.getFixedString(data, offset+2, paramLength);

		case 0x1000:
			// An identity mapping of 255 entries, handed to each lookup.
			int[] index = new int[255];
			for(int i = 0; i < index.length; i++)
				index[i] = i;

			StringBuffer buff = new StringBuffer();
			int densList;
			int mtypList;
			int n;

			densList = MatchList.getMatchListTag(matchList, "DENS");
			mtypList = MatchList.getMatchListTag(matchList, "ML_MS_MEDIUM_TYPE");

			buff.append("Density Code           Media Code           Media Motion Hours §");
			// Each entry is SIZE bytes: bytes 2 and 3 are the density and medium codes, and bytes
			// 4 to 7 are the hour count. A length of 16 gives two rows, at i = 0 and i = 8.
			for(int i = 0; i < paramLength; i += SIZE)
			{
				n = data[offset+4+i] & 0x00FF;
				s = MatchList.getMatchListEntry(densList, Integer.toString(n),
						                            matchList, index, null, null);
				buff.append(String.format("%-20s   ", s));

				n = data[offset+5+i] & 0x00FF;
				s = MatchList.getMatchListEntry(mtypList, Integer.toString(n),
				   		                          matchList, index, null, null);
				buff.append(String.format("%-20s",  s));
				n = DataFormat.getValueAsIntMoto(data, offset+6+i);
				// Each row, like the header, ends with a § marker.
				buff.append(String.format(" %d §", n));
			}// for
			return buff.toString();


		default:
			return indent;

		}// switch

	}//decodeData
	

}//class LogSensePage0x14
