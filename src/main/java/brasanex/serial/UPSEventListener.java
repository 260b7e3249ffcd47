package brasanex.serial;

/**
 * Receives each UPSEvent passed on by a UPSEventProcessor.
 */
public interface UPSEventListener
{
	/**如果没有向通间传递事件的必要,实现时请用public void eventHappened(UPSEvent upsEvent){}*/
	public abstract void eventHappened(UPSEvent upsEvent);
}
