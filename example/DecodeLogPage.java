/*
 * Reads a log-sense page from the file named by the first argument, picks a decoder from the page
 * code in byte 0, and prints each parameter of the page on its own labelled line. Parameters are
 * walked by 4-byte headers: a two-byte code, a byte the loop skips, then a length byte. Two match
 * lists that turn field values into display text go to the decoder in a map keyed by tag.
 */
import java.io.InputStream;
import java.util.HashMap;

import town.dataserver.blobdecoder.MatchList;
import town.dataserver.tools.DataFormat;
import town.dataserver.tools.FileStreamOpener;
import town.dataserver.tools.datadecoder.FieldDataDecoder;
import town.dataserver.tools.datadecoder.LogSensePage0x0D;
import town.dataserver.tools.datadecoder.LogSensePage0x14;

/**
 * Beispiel: entschluesselt eine LogSense Page (0x0D oder 0x14) aus einer Datei
 *
 */
public class DecodeLogPage
{
   /**
    * Thirty-five spaces, the same width as the padded label, so continuation lines start under the
    * first line's text.
    */
   static final String INDENT = "                                   ";

   @SuppressWarnings("unchecked")
   public static void main(String[] args) throws Exception
   {
      InputStream in = new FileStreamOpener(args[0]).openFileStream();
      if(in == null)
      {
         System.out.println("Cannot open " + args[0]);
         System.exit(1);
      }
      byte[] data = in.readAllBytes();
      in.close();

      // Only the low six bits name the page, so a first byte of 0x4D still selects 0x0D.
      int page = data[0] & 0x3F;
      FieldDataDecoder decoder;
      if(page == 0x0D)
         decoder = new LogSensePage0x0D();
      else if(page == 0x14)
         decoder = new LogSensePage0x14();
      else
      {
         System.out.println(String.format("Page 0x%02X is not decoded", page));
         return;
      }

      MatchList dens = new MatchList("DENS");
      dens.addEntry("68", "LTO-3");
      dens.addEntry("70", "LTO-4");
      dens.addEntry("88", "LTO-5");
      dens.addEntry("90", "LTO-6");
      dens.addEntry("92", "LTO-7");
      MatchList mtyp = new MatchList("ML_MS_MEDIUM_TYPE");
      mtyp.addEntry("0", "Data");
      mtyp.addEntry("1", "WORM");
      HashMap matchList = new HashMap();
      matchList.put(Integer.valueOf(1), dens);
      matchList.put(Integer.valueOf(2), mtyp);

      // The page length in bytes 2 and 3 is masked with 0xFFFF, so lengths above 0x7FFF do not
      // turn negative. For example, bytes 0x00 0x10 give end 20.
      int end = 4 + (DataFormat.getValueAsShortMoto(data, 2) & 0xFFFF);
      // Each step skips the 4 header bytes plus the length in byte start+3, so a parameter of
      // length 8 at 4 moves start to 16.
      for(int start = 4; start < end; start += 4 + (data[start+3] & 0xFF))
      {
         int code = DataFormat.getValueAsShortMoto(data, start) & 0xFFFF;
         String label = String.format("%-35s", String.format("Parameter 0x%04X:", code));
         // The offset points just past the two-byte parameter code.
         String text = decoder.decodeData(matchList, INDENT, data, start + 2);
         // Each § in the decoded text becomes a line break followed by INDENT. stripTrailing
         // removes the spaces and newline left behind by a final §.
         System.out.println((label + text.replace("\u00a7", "\n" + INDENT)).stripTrailing());
      }
   }//main

}//class DecodeLogPage
