package unnamed;

import main.AppContext;

public final class MessageLog implements Observer
{
   public static NamedVector messages;
   private int ageSeconds;
   public String[] lines;
   public String title;
   public int id;
   public int displayType;
   public byte fontType;
   public int progress;
   public long timestamp;
   public String[] details;
   public byte lineStyle;
   public int total;
   public int tag;

   static
   {
      Static.regClass(6);
      cinitclone();
   }

   public static void cinitclone()
   {
      messages = new NamedVector("v Message");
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
            // A position of -1 appends at the end. Any other value inserts at the top.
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
               NamedVector list = messages;
               list.removeElementAt(list.size() - 1);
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
         }
         index++;
      }
      // The matching entry is removed before the new one goes in, so the list size is unchanged
      // and the 20-entry cap is not needed here.
      messages.removeElement(existing);
      if(!toTop)
      {
         // The new message takes the index where the old entry stood, so its position in the list
         // is kept.
         messages.insertElementAt(message, index);
      }
      else
      {
         messages.insertElementAt(message, 0);
      }
   }

   public final void updateAge()
   {
      if(timestamp != 0L)
      {
         // timestamp is in whole seconds since the epoch, and 0 means unset, which leaves the
         // previous age in place. For example, a current time of 1000 s and a timestamp of 940
         // give an age of 60.
         ageSeconds = (int) (System.currentTimeMillis() / 1000L - timestamp);
      }
   }

   @Override
   public final void onEvent(int i, Object o)
   {
   }

   public final void paint(GraphicsContext g, int x, int y)
   {
      TextFont font = TextFont.defaultFont;
      // A fontType outside 0 to 2 keeps the default font.
      if(fontType == 0)
      {
         font = TextFont.primaryFont;
      }
      else if(fontType == 1)
      {
         font = TextFont.secondaryFont;
      }
      else if(fontType == 2)
      {
         font = TextFont.accentFont;
      }
      if(displayType == 0)
      {
         font.drawString(g, title, x + 3, y + 1, 0);
         if(lineStyle == 0)
         {
            TextFont lineFont = TextFont.dimFont;
            // lines must hold at least one element. "..." signals that there are more lines than
            // the one shown.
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
            TextFont lineFont = TextFont.brightFont;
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
         // The age is drawn 3 pixels in from the right edge of the screen, on the title row.
         TextFont.dimFont.drawString(g, new StringBuffer(String.valueOf(TimeFormat.format(ageSeconds))).append(" ").append(Strings.timeSuffix).toString(), AppContext.screen.width + x - 3, y + 1, 1);
      }
      if(displayType == 1)
      {
         // This renders as, for example, "Title (3/5)".
         font.drawString(g, new StringBuffer(String.valueOf(title)).append(" (").append(progress).append("/").append(total).append(")").toString(), x + 3, y + 1, 0);
         TextFont.smallFont.drawString(g, new StringBuffer(String.valueOf(Strings.timeLabel)).append(" ").append(TimeFormat.format(ageSeconds)).append(" ").append(Strings.timeSuffix).toString(), x + 3, y + 11, 0);
      }
      if(displayType == 2)
      {
         font.drawString(g, title, x + 3, y + 1, 0);
         TextFont.smallFont.drawString(g, Strings.statusText, x + 3, y + 11, 0);
      }
   }

   public static void clears()
   {
      // After this call, add fails until cinitclone recreates the list.
      messages = null;
   }

}
