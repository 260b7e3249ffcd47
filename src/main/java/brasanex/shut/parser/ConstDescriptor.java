package brasanex.shut.parser;

/**
 *	HID data format
 */

public interface ConstDescriptor 
{

	/** request type */
	static public final int RT_DIRECTION = 0x80;
	/**
	 * Masks for the bmRequestType parts: bit 7 direction (set means device to host), bits 6..5
	 * type, bits 4..0 recipient.
	 */
	static public final int RT_CLASS = 0x60;
	static public final int RT_RECIPIENT = 0x1F;

	/** wRequestAndType field	used for USB control request */
	static public final int RT_GET_DESCRIPTOR = RT_DIRECTION + 0x00;
	static public final int RT_GET_DESCRIPTOR_HID = RT_DIRECTION + 0x01;	
	/**
	 * 0x21 is a class request to an interface, host to device; adding the direction bit gives 0xA1
	 * for GET_REPORT.
	 */
	static public final int RT_GET_REPORT = RT_DIRECTION + 0x21;
	static public final int RT_SET_REPORT = 0x21;
	
	/** bRequest field used for USB control request */
	static public final int R_GET_DESCRIPTOR = 0x06;
	/**
	 * GET_REPORT and SET_REPORT are HID class request codes; GET_DESCRIPTOR is a standard request.
	 */
	static public final int R_GET_REPORT = 0x01;
	static public final int R_SET_REPORT = 0x09;
	static public final int R_SET_REPORT_SIZE = 0x05;

	/** wValue field used for USB control request */
	static public final int RT_INPUT = 0x01;
	/**
	 * Report type, sent in the high byte of wValue for GET_REPORT and SET_REPORT.
	 */
	static public final int RT_OUTPUT = 0x02;
	static public final int RT_FEATURE = 0x03;

	/** type field used for USB control request */
	static public final int DEVICE_DESCRIPTOR = 0x01; 
	static public final int CONFIGURATION_DESCRIPTOR = 0x02;
	static public final int STRING_DESCRIPTOR = 0x03;
	static public final int INTERFACE_DESCRIPTOR = 0x04;
	static public final int ENDPOINT_DESCRIPTOR = 0x05;
	static public final int HID_DESCRIPTOR = 0x21;
	static public final int REPORT_DESCRIPTOR = 0x22;
	
	/** length fields used for USB control request */
	static public final int LENGTH_DEVICE_DESCRIPTOR = 0x12;
	/**
	 * Lengths in bytes. 0x22 = 34 = 9 configuration + 9 interface + 9 HID + 7 endpoint.
	 */
	static public final int LENGTH_CONF_DESCRIPTOR = 0x22;
	static public final int LENGTH_CONF_PART1_DESCRIPTOR = 0x09;
	static public final int LENGTH_INTERFACE_DESCRIPTOR = 0x09;
	static public final int LENGTH_HID_DESCRIPTOR = 0x09;
	static public final int LENGTH_ENDPOINT_DESCRIPTOR = 0x07;

	/** Dimension and Unit Types */
	// voltage
	static public final int PDC_UNIT_VOLT_RMS = 0x00F0D121;    // E+00 V
	/**
	 * The EXP constants are added to the item's unit exponent in HIDData.getHidCorrectExponent;
	 * 0xFFFFFFF9 is -7 as an int.
	 */
	static public final int PDC_EXP_VOLT_RMS = 0xFFFFFFF9;
	static public final int PDC_UNIT_AMP_RMS = 0x00100001;     // E+00 A
	static public final int PDC_EXP_AMP_RMS = 0x00000000;
	// frequency
	static public final int PDC_UNIT_HERTZ = 0x0000F001;       // E+00 Hz
	static public final int PDC_EXP_HERTZ = 0x00000000;
	/**
	 * Same codes as the RMS volt and amp units, so one switch cannot have cases for both.
	 */
	static public final int PDC_UNIT_VOLT_DC = 0x00F0D121;     // E+00 V
	static public final int PDC_EXP_VOLT_DC = 0xFFFFFFF9;
	// time
	static public final int PDC_UNIT_SECONDS = 0x00001001;     // E+00 s
	static public final int PDC_EXP_SECONDS = 0x00000000;
	static public final int PDC_UNIT_AMP_DC = 0x00100001;      // E+00 A 
	static public final int PDC_EXP_AMP_DC = 0x00000000;
	static public final int PDC_UNIT_VA_W = 0x0000D121;        // E-00 W (VA)
	static public final int PDC_EXP_VA_W = 0xFFFFFFF9;
	// temperature
	static public final int PDC_UNIT_TEMP_K = 0x00010001;      // E+00 K (Kelvin) 
	static public final int PDC_EXP_TEMP_K = 0x00000000;
	// battery capacitance
	static public final int PDC_UNIT_BATT_AS = 0x00101001;     // E+00 (A*s)
	static public final int PDC_EXP_BATT_AS = 0x00000000;
	// unitless
	static public final int PDC_UNIT_NONE = 0x0000;
	static public final int PDC_EXP_NONE = 0x0000;	
	
	/** other */
	/** conversion factor between Kelvin and Celsius */
	static public final double KELVIN_CELSIUS_CONV = 273.16;
	
}//ConstDescriptor
