/*
 * Writes a fixed payload to a temporary file in the format each FileStreamOpener method reads, and
 * checks that the method gives back the same bytes: a zip entry, raw deflate data, and plain
 * bytes. Opening a file that does not exist must give null from all four methods. Both the File
 * and the path-string constructors are used. JUnit's TemporaryFolder removes the files after each
 * test.
 */
package town.dataserver.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileStreamOpenerTest
{
   /**
    * The expected content is this same array, so the platform charset used by getBytes has no
    * effect on the comparison.
    */
   static final byte[] TEXT = "log sense page".getBytes();

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * Reads the stream to its end and compares the result byte for byte with TEXT. The finally
    * block closes the stream even when the assertion fails.
    */
   static void assertReads(InputStream in) throws Exception
   {
      try
      {
         assertArrayEquals(TEXT, in.readAllBytes());
      }
      finally
      {
         in.close();
      }
   }//assertReads

   @Test
   public void zipStreamReadsEntry() throws Exception
   {
      File f = tmp.newFile();
      // Closing the ZipOutputStream finishes the entry and writes the central directory, so the
      // file is complete before it is read back.
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f)))
      {
         out.putNextEntry(new ZipEntry("page.bin"));
         out.write(TEXT);
      }
      ZipInputStream zips = new FileStreamOpener(f).openZipStream();
      // A ZipInputStream returns no data until an entry is selected, so without this call the read
      // would come back empty.
      zips.getNextEntry();
      assertReads(zips);
   }//zipStreamReadsEntry

   @Test
   public void inflaterStreamReadsRawDeflate() throws Exception
   {
      File f = tmp.newFile();
      // With nowrap set to true, the Deflater writes raw deflate data without the zlib header and
      // checksum.
      try (OutputStream out = new DeflaterOutputStream(new FileOutputStream(f),
                                                      new Deflater(Deflater.BEST_COMPRESSION, true)))
      {
         out.write(TEXT);
      }
      assertReads(new FileStreamOpener(f).openInflaterStream());
   }//inflaterStreamReadsRawDeflate

   @Test
   public void customAndFileStreamReadPlainBytes() throws Exception
   {
      File f = tmp.newFile();
      Files.write(f.toPath(), TEXT);
      // The custom stream and the file stream must both return the plain bytes unchanged.
      assertReads(new FileStreamOpener(f.getPath()).openCustomStream());
      assertReads(new FileStreamOpener(f.getPath()).openFileStream());
   }//customAndFileStreamReadPlainBytes

   @Test
   public void missingFileGivesNull()
   {
      // This file is never created under the temporary root. The one opener is reused for all four
      // calls, and each must return null rather than throw.
      FileStreamOpener opener = new FileStreamOpener(new File(tmp.getRoot(), "missing.bin"));
      assertNull(opener.openZipStream());
      assertNull(opener.openInflaterStream());
      assertNull(opener.openCustomStream());
      assertNull(opener.openFileStream());
   }//missingFileGivesNull

}//class FileStreamOpenerTest
