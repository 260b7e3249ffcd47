/*
 * A synchronized FIFO queue: add appends at the tail, pop removes the head or returns null when
 * empty, and clear empties it.
 */
package brasanex.serial.imp;

import java.util.LinkedList;

public class ConcurrentList
{
	private LinkedList list = new LinkedList();
	
	public synchronized void add(Object obj)
	{
		list.add(obj);
	}
	
	public synchronized Object pop()
	{
		if (list.size() > 0) return list.removeFirst();
		
		return null;
	}
	
	public synchronized void clear()
	{
		list.clear();
	}
}
