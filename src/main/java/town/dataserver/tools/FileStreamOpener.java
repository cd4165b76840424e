package town.dataserver.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipInputStream;

/**
 * Hilfsklasse, die aus einem Filenamen je nach verlangtem Format
 * einen passenden Stream erzeugt
 *
 */
public class FileStreamOpener 
{
   /**
    * Set only by the constructors; every open method creates a fresh stream on it, so the caller
    * owns and must close each returned stream.
    */
   private File file;    
   
   public FileStreamOpener(String fileName)
   {
      this.file = new File(fileName);

   }//FileStreamOpener
   
   public FileStreamOpener(File file)
   {
      this.file = file;

   }//FileStreamOpener
   
   
   /**
    * Returns null when the file cannot be opened, so callers must check before reading entries.
    */
   public ZipInputStream openZipStream()
   {
      try
      {
         return new ZipInputStream(new FileInputStream(file));
      }
      catch (IOException ex) 
      {
         return null;
      }            
    }//openZipStream
   
   public InflaterInputStream openInflaterStream()
   {
      try
      {
         // The true flag makes the Inflater expect raw deflate data without a zlib header; null is
         // returned if the file cannot be opened.
         return new InflaterInputStream(new FileInputStream(file), new Inflater(true));
      }
      catch (IOException ex) 
      {
         return null;
      }            
    }//openInflaterStream
   
   
   /**
    * Erzeugt einen b-Stream auf der Datei
    * @return der erzeugte stream oder null bei Fehler
    */
   public b openCustomStream()
   {
      try
      {
         return new b(new FileInputStream(file));
      }
      catch (IOException ex) 
      {
         return null;
      }            
   }//openCustomStream   
   
   
   /**
    * Same contract as the other open methods: a new stream per call, null on failure.
    */
   public FileInputStream openFileStream()
   {
      try
      {
         return new FileInputStream(file);
      }
      catch (IOException ex) 
      {
         return null;
      }            
   }//openFileStream      

}//class FileStreamOpener
