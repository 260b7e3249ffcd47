/*
 * Registers and removes the UPSEventListener objects that receive UPSEvent notices; adding a
 * listener may throw TooManyListenersException.
 */
package brasanex.serial;

import java.util.TooManyListenersException;

public interface UPSEventProcessor
{
	/**添加事件监听器*/
	public abstract void addUPSEventListener(UPSEventListener upsEventListener)
			throws TooManyListenersException;

	/**删除事件监听器*/
	public abstract void removeUPSEventListener(
			UPSEventListener upsEventListener);
}
