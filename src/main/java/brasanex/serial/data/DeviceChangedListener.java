/*
 * Callback with separate entry points for device-address changes and comm-channel changes.
 */
package brasanex.serial.data;

import java.util.EventListener;

public interface DeviceChangedListener extends EventListener {

	public void deviceChanged(DeviceChangedEvent event);

	public void commChanged(DeviceChangedEvent event);

}
