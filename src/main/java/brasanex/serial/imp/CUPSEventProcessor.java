/*
 * Delivers UPS events to at most two registered listeners. Each event is wrapped in an EventRunner
 * and submitted to a LevelPool created with 3, and the runner calls eventHappened on every
 * listener in registration order.
 */
package brasanex.serial.imp;

import java.util.ArrayList;
import java.util.TooManyListenersException;

import brasanex.serial.UPSEvent;
import brasanex.serial.UPSEventListener;
import brasanex.serial.UPSEventProcessor;
import brasanex.tool.LevelPool;

/**
 * delivering UPSEvent to UPSEventListener.
 */
public class CUPSEventProcessor implements UPSEventProcessor {

	private ArrayList listenerList = new ArrayList();
    private LevelPool pool = new LevelPool(3);

    public void addEvent(UPSEvent event) {
        pool.submit(new EventRunner(event));
    }

    public void addUPSEventListener(UPSEventListener l) throws TooManyListenersException{
        // limited to the number of listener is two.
        if (listenerList.size() >= 2)
            throw new TooManyListenersException();

        listenerList.add(l);
	}

    public void removeUPSEventListener(UPSEventListener l) {
        listenerList.remove(l);
    }

    private class EventRunner implements Runnable {

        private UPSEvent event;

        public EventRunner(UPSEvent event) {
            this.event = event;
        }

        public void run() {
            // The list size is read again on each step, so a listener added or removed during
            // delivery affects the later indexes.
            for (int i = 0; i < listenerList.size(); i++) {
                UPSEventListener temp =
                    (UPSEventListener)listenerList.get(i);
                temp.eventHappened(event);
            }
        }
    }
}
