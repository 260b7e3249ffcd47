/*
 * Receives each raised or cleared AC signal event.
 */
package brasanex.serial.ac;

import brasanex.event.SEvent;

/**
 * 交直流事件处理者
 */
public interface AcEventProcessor
{
	public void eventHappened(SEvent event);
}
