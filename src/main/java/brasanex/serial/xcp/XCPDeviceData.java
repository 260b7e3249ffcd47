package brasanex.serial.xcp;

/**
 * One USB device found by a USB search (filled in by the native USB
 * libraries), or the device to open.
 */
public class XCPDeviceData {
	public int vendorId;
	public String serialNumber;
}
