/*
 * Keeps a shared list of at most 20 progress or notice entries and draws each one as two text
 * rows. receive splits newline-separated text into a title and lines, stamps it in seconds and
 * passes it to add. add replaces an entry that has the same id in its slot, or puts a new id at
 * the front, and drops finished entries as it scans. paint shows the age held in ageSeconds, so
 * updateAge must run first to refresh it. The static messages vector is created by cinitclone and
 * released by clears.
 */
package unnamed;

import main.AppContext;

public final class MessageLog implements Observer
{
   public static TaggedVector messages;
   /**
    * Holds the seconds since timestamp; only updateAge refreshes it, so paint shows a stale value
    * until updateAge runs.
    */
   private int ageSeconds;
   public String[] lines;
   public String title;
   public int id;
   public int displayType;
   public byte fontType;
   public int progress;
   /**
    * Holds the creation time in whole seconds; zero means unset, and updateAge then leaves
    * ageSeconds unchanged.
    */
   public long timestamp;
   public String[] details;
   public byte lineStyle;
   /**
    * Marks completion together with progress: add prunes an entry whose total is nonzero and
    * equals its progress.
    */
   public int total;
   public int tag;

   static
   {
      Static.regClass(6);
      cinitclone();
   }

   public static void cinitclone()
   {
      messages = new TaggedVector("v Message");
   }

   // Adds a message to the list, replacing an existing entry with the same id.
   // Finished entries (progress == total) met on the way are dropped.
   public static void add(MessageLog message, int position, boolean toTop)
   {
      int index = 0;
      MessageLog existing;
      while(true)
      {
         if(index >= messages.size())
         {
            // Only -1 appends; any other position, including the 0 that receive passes, puts the
            // new entry first.
            if(position == -1)
            {
               messages.addElement(message);
            }
            else
            {
               messages.insertElementAt(message, 0);
            }
            // keep at most 20 entries
            if(messages.size() > 20)
            {
               messages.removeElementAt(messages.size() - 1);
            }
            return;
         }
         existing = (MessageLog) messages.elementAt(index);
         if(existing.id == message.id)
         {
            break;
         }
         if(existing.total != 0 && existing.progress == existing.total)
         {
            messages.removeElement(existing);
            // the next entry has shifted into this index
            index--;
         }
         index++;
      }
      // A matching entry keeps its slot unless toTop is set; pruning stopped at the match, so
      // finished entries after it stay in the list.
      messages.removeElement(existing);
      if(!toTop)
      {
         messages.insertElementAt(message, index);
      }
      else
      {
         messages.insertElementAt(message, 0);
      }
   }

   /**
    * A message from the server (message 26): the text's first line is the title, the others its
    * lines; a finished one has its progress at its total, so the next add drops it.
    */
   public static void receive(int id, String text, int type, boolean finished)
   {
      MessageLog message = new MessageLog();
      message.id = id;
      // split always returns at least one element, so parts[0] is safe; for "Done\nAll built" the
      // title is "Done" and lines is {"All built"}.
      String[] parts = split(text);
      message.title = parts[0];
      if(parts.length > 1)
      {
         message.lines = new String[parts.length - 1];
         System.arraycopy(parts, 1, message.lines, 0, message.lines.length);
      }
      else
      {
         // A one-line text still gets one empty line, because paint reads lines[0].
         message.lines = new String[]{""};
      }
      message.displayType = type;
      message.total = 1;
      message.progress = finished ? 1 : 0;
      message.timestamp = System.currentTimeMillis() / 1000L;
      // A new id goes to the top; an existing id keeps its position because toTop is false.
      add(message, 0, false);
   }

   private static String[] split(String text)
   {
      java.util.Vector parts = new java.util.Vector();
      int start = 0;
      int end;
      // A trailing newline yields an empty last part: "a\n" gives {"a", ""}, and empty text gives
      // {""}.
      while((end = text.indexOf('\n', start)) != -1)
      {
         parts.addElement(text.substring(start, end));
         start = end + 1;
      }
      parts.addElement(text.substring(start));
      String[] result = new String[parts.size()];
      parts.copyInto(result);
      return result;
   }

   public final void updateAge()
   {
      if(timestamp != 0L)
      {
         ageSeconds = (int) (System.currentTimeMillis() / 1000L - timestamp);
      }
   }

   /**
    * Observer callbacks are ignored.
    */
   @Override
   public final void onEvent(int i, Object o)
   {
   }

   public final void paint(GameGraphics g, int x, int y)
   {
      GameFont font = GameFont.normalFont;
      // Any fontType other than 1 or 2 falls back to normalFont.
      if(fontType == 0)
      {
         font = GameFont.normalFont;
      }
      else if(fontType == 1)
      {
         font = GameFont.highlightFont;
      }
      else if(fontType == 2)
      {
         font = GameFont.accentFont;
      }
      // Type 0 shows the title, then the first line with "..." when more lines follow, then the
      // age drawn at screen width plus x minus 3.
      if(displayType == 0)
      {
         font.drawString(g, title, x + 3, y + 1, 0);
         // lineStyle 0 draws that line in dimFont; any other value uses highlightFont.
         if(lineStyle == 0)
         {
            GameFont lineFont = GameFont.dimFont;
            StringBuffer buffer = new StringBuffer(String.valueOf(lines[0]));
            String s;
            if(lines.length > 1)
            {
               s = "...";
            }
            else
            {
               s = "";
            }
            lineFont.drawString(g, buffer.append(s).toString(), x + 3, y + 11, 0);
         }
         else
         {
            GameFont lineFont = GameFont.highlightFont;
            StringBuffer buffer = new StringBuffer(String.valueOf(lines[0]));
            String s;
            if(lines.length > 1)
            {
               s = "...";
            }
            else
            {
               s = "";
            }
            lineFont.drawString(g, buffer.append(s).toString(), x + 3, y + 11, 0);
         }
         GameFont.dimFont.drawString(g, new StringBuffer(String.valueOf(TimeFormat.format(ageSeconds))).append(" ").append(Strings.timeSuffix).toString(), AppContext.screenWidth + x - 3, y + 1, 1);
      }
      if(displayType == 1)
      {
         // For title "Build" with progress 1 and total 3, this line reads "Build (1/3)".
         font.drawString(g, new StringBuffer(String.valueOf(title)).append(" (").append(progress).append("/").append(total).append(")").toString(), x + 3, y + 1, 0);
         GameFont.dimFont.drawString(g, new StringBuffer(String.valueOf(Strings.timeLabel)).append(" ").append(TimeFormat.format(ageSeconds)).append(" ").append(Strings.timeSuffix).toString(), x + 3, y + 11, 0);
      }
      // Display types other than 0, 1 and 2 draw nothing.
      if(displayType == 2)
      {
         font.drawString(g, title, x + 3, y + 1, 0);
         GameFont.dimFont.drawString(g, Strings.statusText, x + 3, y + 11, 0);
      }
   }

   public static void clears()
   {
      // add and receive fail on the null list until cinitclone creates it again.
      messages = null;
   }

}
