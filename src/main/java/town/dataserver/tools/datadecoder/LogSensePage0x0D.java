/*
 * Turns one parameter of a temperature log page into labelled text lines for the FieldDataDecoder
 * interface. The parameter code sits in the two bytes before offset, and the data starts at
 * offset+2. The byte there holds a validity flag in bit 0, and each of the next seven bytes is one
 * reading. The decoder keeps no per-call state, so one instance can decode any number of
 * parameters.
 */
package town.dataserver.tools.datadecoder;

import java.util.HashMap;

import town.dataserver.tools.DataFormat;

/**
 * 
 * Entschluesseln der Daten der LogSense Page# 0x0D (Temperature)
 * 
 */
public class LogSensePage0x0D implements FieldDataDecoder
{

	/**
	 * Prefix for every line after the first, so that continuation lines line up. The first line
	 * has no prefix, and the indent argument is used only as the result for rejected codes.
	 */
	final String INDENT = "                                   ";
	
	static final int SIZE = 8;

	public LogSensePage0x0D()
	{		

	}//LogSensePage0x0D

	public String decodeData(HashMap matchList, String indent,
                               byte[] data, int offset)
	{
		// Reads the big-endian parameter code from the two bytes before offset; codes outside
		// 0..256 yield only the indent.
		int paramCode = DataFormat.getValueAsShortMoto(data, offset-2);
		if(  paramCode < 0 || paramCode > 256)
			return indent;

		StringBuffer buff = new StringBuffer();
		int paramDataPos;
		int val;
		int valid;

		// Code 256 (0x0100) selects the humidity layout below; any lower code is decoded as
		// temperatures.
		if(paramCode < 256)
		{
			// Data begins two bytes past offset. Each read below advances paramDataPos, so the
			// seven readings come from offset+3 up to offset+9.
			paramDataPos = 2;

			// Only bit 0 of the flag byte counts. It decides whether the two mounted readings at
			// the end are printed or shown as Ignored.
			valid = (data[offset + paramDataPos++])&0x01;
			buff.append("Mounted Temp Valid : ");
			if(valid == 1)
				buff.append("Yes\n");
			else
				buff.append("No\n");


			// temperatures are sign-magnitude bytes, 0x80 marks an invalid value
			buff.append(INDENT + "Temperature        : ");
			// Masking with 0xFF gives 0..255. Bit 7 is the sign and the low seven bits are the
			// magnitude, so 0x85 prints -5 and 0x19 prints +25.
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val == 0x80)
				buff.append("Invalid\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Lifetime Max Temp  : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val == 0x80)
				buff.append("Invalid\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Lifetime Min Temp  : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val == 0x80)
				buff.append("Invalid\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Max Temp Since PO  : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val == 0x80)
				buff.append("Invalid\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Min Temp Since PO  : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val == 0x80)
				buff.append("Invalid\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Max Mounted Temp   : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			// The mounted readings skip the 0x80 check. The byte is still read when the flag is
			// clear, so the position keeps advancing.
			if(valid == 0)
				buff.append("Ignored\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Min Mounted Temp   : ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(valid == 0)
				buff.append("Ignored\n");
			else
				if(val > 0x80)
					buff.append("-"+String.valueOf(val & 0x7F)+"\n");
				else
					buff.append("+"+String.valueOf(val & 0x7F)+"\n");
		}
		else
		{
			paramDataPos = 2;

			// Same layout as the temperature branch: the flag byte at offset+2 gates the two
			// mounted humidity readings at the end.
			valid = (data[offset + paramDataPos++])&0x01;
			buff.append("Mounted Hum. Valid : ");
			if(valid == 1)
				buff.append("Yes\n");
			else
				buff.append("No\n");


			buff.append(INDENT + "Relative Humidity  : ");
			// Humidity bytes are unsigned; values over 100 are shown as Invalid.
			val = (data[offset + paramDataPos++]) & 0xFF;
			// Values from 0 to 100 print as plain numbers without a sign; for example, 0x32 gives
			// 50.
			if(val > 100)
				buff.append("Invalid\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Lifetime Max Humid.: ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val > 100)
				buff.append("Invalid\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Lifetime Min Humid.: ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val > 100)
				buff.append("Invalid\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Max Humid. Since PO: ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val > 100)
				buff.append("Invalid\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Min Humid. Since PO: ");
			val = (data[offset + paramDataPos++]) & 0xFF;
			if(val > 100)
				buff.append("Invalid\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Max Mounted Humid. : ");
			// This byte is not masked with 0xFF, but printing keeps only the low seven bits, so
			// 0xB2 still prints 50.
			val = (data[offset + paramDataPos++]);
			if(valid == 0)
				buff.append("Ignored\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

			buff.append(INDENT + "Min Mounted Humid. : ");
			val = (data[offset + paramDataPos++]);
			if(valid == 0)
				buff.append("Ignored\n");
			else
				buff.append(String.valueOf(val & 0x7F)+"\n");

		}
		// The text ends with a newline after the last reading.
		return buff.toString();
	}//decodeData
		

}//class LogSensePage0x0D
