package town.dataserver.tools;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Gepufferter Stream, den FileStreamOpener.openCustomStream() liefert
 *
 */
public class b extends BufferedInputStream
{
   /**
    * Behaves exactly like BufferedInputStream with its default buffer size.
    */
   public b(InputStream in)
   {
      super(in);

   }//b

}//class b
