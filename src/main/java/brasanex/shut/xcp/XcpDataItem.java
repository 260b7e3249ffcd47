package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPData;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

/**
 * One XCP data item (get, set, alarm or meter) emulated over SHUT: where its
 * HID data is found and how the HID value becomes an XCP value.
 */
public abstract class XcpDataItem {
	/**
	 * XCP code of the item; 1 for alarms
	 */
	protected int getCode;

	/**
	 * alarms: the HID value that means "alarm on";
	 * others: multiplier of the HID value, or its divisor when negative
	 */
	private int rate;

	public XcpDataItem(int getCode, int rate) {
		this.getCode = getCode;
		this.rate = rate;
	}

	public int getGetCode() {
		return getCode;
	}

	public int getRate() {
		return rate;
	}

	/**
	 * @return the parsed HID data of the item for this index, or null
	 */
	public abstract HIDData getParsedHidData(HIDPathData pathData, int index);

	/**
	 * Forget the HID data looked up so far.
	 */
	public abstract void resetHidData();

	/**
	 * @return 1 integer value, 2 string value
	 */
	public abstract int getValueType();

	/**
	 * @return debug text: the item and its XCP and HID paths
	 */
	public abstract String getPathMes();

	/**
	 * Put an integer HID value into data: alarms give a boolean (on when the
	 * value equals the rate), the others a long scaled by the rate.
	 */
	public void fillData(int value, XCPData data) {
		if (getCode == 1) {
			data.varType = 6;
			data.boolValue = (value == rate);
		} else {
			data.varType = 2;
			if (rate < 0) {
				data.lValue = value / -rate;
			} else {
				data.lValue = (long) value * rate;
			}
		}
	}

	/**
	 * Put a string HID value into data.
	 */
	public void fillData(String value, XCPData data) {
		data.varType = 5;
		data.strValue = value;
	}

	public String toString() {
		return "code=" + getCode + ", rate=" + rate;
	}
}
