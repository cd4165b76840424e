/*
 * Interface for decoders that turn the raw bytes of a field into display text.
 */
package town.dataserver.tools.datadecoder;

import java.util.HashMap;

public interface FieldDataDecoder
{
	public String decodeData(HashMap matchList, String indent,
			                     byte[] data, int offset);

}//interface FieldDataDecoder
