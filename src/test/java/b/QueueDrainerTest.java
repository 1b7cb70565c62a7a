package b;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class QueueDrainerTest {

    @Test
    public void itemsRunInOrderAfterTheirTicks() {
        final Vector ran = new Vector();
        QueueDrainer queue = new QueueDrainer();
        QueueItem first = new QueueItem(new Runnable() { public void run() { ran.addElement("a"); } }, 2);
        QueueItem second = new QueueItem(new Runnable() { public void run() { ran.addElement("b"); } }, 1);
        queue.enqueue(first);
        queue.enqueue(second);
        assertEquals(1, ran.size());
        // a busy item holds the queue
        first.busyCount = 1;
        queue.drain();
        queue.drain();
        assertEquals(1, ran.size());
        first.busyCount = 0;
        queue.drain();
        assertEquals(1, ran.size());
        queue.drain();
        assertEquals("b", ran.elementAt(1));
    }
}
