package town.dataserver.blobdecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Benannte Liste, die einem Feldwert (als Dezimaltext) den anzuzeigenden Text zuordnet.
 * Die Listen stehen in einer HashMap unter ihrem Tag (Integer).
 *
 */
public class MatchList
{
   private String name;

   /**
    * Keys are the field value as decimal text. Adding the same value twice keeps the later text.
    */
   private HashMap entries = new HashMap();

   public MatchList(String name)
   {
      this.name = name;

   }//MatchList

   public void addEntry(String value, String text)
   {
      entries.put(value, text);

   }//addEntry

   /**
    * Tag of the list with that name in matchList, -1 when there is none.
    */
   public static int getMatchListTag(HashMap matchList, String name)
   {
      // The first list found with that name wins, in HashMap order. If two lists share a name,
      // which tag comes back is not fixed. name must not be null.
      for(Iterator it = matchList.entrySet().iterator(); it.hasNext(); )
      {
         Map.Entry e = (Map.Entry)it.next();
         if(name.equals(((MatchList)e.getValue()).name))
            return ((Integer)e.getKey()).intValue();
      }
      return -1;

   }//getMatchListTag

   /**
    * Text that list tag holds for value; the value itself when there is no such list or entry.
    * index and the two last arguments take no part in the lookup.
    */
   public static String getMatchListEntry(int tag, String value, HashMap matchList,
                                          int[] index, Object o1, Object o2)
   {
      MatchList list = (MatchList)matchList.get(Integer.valueOf(tag));
      // When the list or the entry is missing, the raw value is shown unchanged.
      if(list == null || !list.entries.containsKey(value))
         return value;
      return (String)list.entries.get(value);

   }//getMatchListEntry

}//class MatchList
