/*
 * Holds one field of a HID report: its report ID, offset, size, limits, unit and exponent as set
 * while parsing, plus the latest raw value. copyParsed and reset move or clear that parsed state
 * while leaving path and winIndex alone. getScaledValue turns the raw value into tenths of a
 * physical unit for four unit codes.
 */
package brasanex.shut.parser;

/**
 *	HID data format
 */

public class HIDData implements ConstDescriptor 
{
	
	private int value;
	
	private HIDPath path;

	private int reportId;
	
	private int offset;
	
	private int size;
	
	private int type;
	
	private int attribute;
	
	private int unit;
	
	private byte unitExp;
	
	private int logMin;
	
	private int logMax;
	
	private int phyMin;
	
	private int phyMax;

	private boolean parsed;
	
	/**
	 * Stays -1 until setWinIndex is called.
	 */
	private int winIndex = -1;

	public HIDData(HIDPath path) 
	{
		this.path = path;
	}
	
	public HIDData() 
	{
		this.path = new HIDPath();
	}
	
	public int getWinIndex() 
	{
		return winIndex;
	}

	public void setWinIndex(int winIndex) 
	{
		this.winIndex = winIndex;
	}

	public void setParsed(boolean parsed) 
	{
		this.parsed = parsed;
	}

	public String toString() 
	{
		StringBuffer dStr = new StringBuffer()
			.append("reportId=").append(reportId)
			.append(",type=").append(type)
			.append(",dSize=").append(size)
			.append(",dOffset=").append(offset)
			.append(",path:").append(path.toString());
		
		return dStr.toString();
	}

	public boolean getParsed() 
	{
		return parsed;
	}

	/**
	 * Copies every parsed layout field but not value, path or winIndex. It marks this entry parsed
	 * even if the source was not.
	 */
	public void copyParsed(HIDData hiData) 
	{
		reportId = hiData.reportId;
		offset = hiData.offset;
		size = hiData.size;
		type = hiData.type;
		attribute = hiData.attribute;
		unit = hiData.unit;
		unitExp = hiData.unitExp;
		logMin = hiData.logMin;
		logMax = hiData.logMax;
		phyMin = hiData.phyMin;
		phyMax = hiData.phyMax;
		parsed = true;
	}

	/**
	 * Clears value and all parsed fields; path and winIndex are kept.
	 */
	public void reset() 
	{
		value = 0;
		reportId = 0;
		offset = 0;
		size = 0;
		type = 0;
		attribute = 0;
		unit = 0;
		unitExp = 0;
		logMin = 0;
		logMax = 0;
		phyMin = 0;
		phyMax = 0;
		parsed = false;
	}

	public int getValue() 
	{
		return value;
	}

	public void setValue(int value) 
	{
		this.value = value;
	}

	public HIDPath getPath() 
	{
		return path;
	}

	public void setPath(HIDPath path) 
	{
		this.path = path;
	}

	public int getReportId() 
	{
		return reportId;
	}

	public void setReportId(int reportId) 
	{
		this.reportId = reportId;
	}

	public int getOffset()
	{
		return offset;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}
	
	public int getType() 
	{
		return type;
	}

	public void setType(int type) 
	{
		this.type = type;
	}

	public int getAttribute() 
	{
		return attribute;
	}

	public void setAttribute(int attribute) 
	{
		this.attribute = attribute;
	}

	public int getUnit() 
	{
		return unit;
	}

	public void setUnit(int unit) 
	{
		this.unit = unit;
	}

	public byte getUnitExp() 
	{
		return unitExp;
	}

	public void setUnitExp(byte unitExp) 
	{
		this.unitExp = unitExp;
	}

	public int getLogMin() 
	{
		return logMin;
	}

	public void setLogMin(int logMin) 
	{
		this.logMin = logMin;
	}

	public int getLogMax() 
	{
		return logMax;
	}

	public void setLogMax(int logMax) 
	{
		this.logMax = logMax;
	}

	public int getPhyMin() 
	{
		return phyMin;
	}

	public void setPhyMin(int phyMin) 
	{
		this.phyMin = phyMin;
	}

	public int getPhyMax() 
	{
		return phyMax;
	}

	public void setPhyMax(int phyMax) 
	{
		this.phyMax = phyMax;
	}

	/** get scaling_value 
	 * calculate if it specify scaling , else return getValue()
	 */
	public int getScaledValue() 
	{
		// Only these four unit codes are scaled. PDC_UNIT_VOLT_DC shares its code with
		// PDC_UNIT_VOLT_RMS, so it is scaled too; every other unit returns the raw value.
		if (unit != PDC_UNIT_VOLT_RMS  
			&& unit != PDC_UNIT_AMP_RMS  
			&& unit != PDC_UNIT_HERTZ  
			&& unit != PDC_UNIT_TEMP_K 
			)
			return value;
			
		int scaleUnit;
		int unitExp;
		double scaledValue = 0.0;

		// The span uses the physical limits when they are set and falls back to the logical limit
		// wherever a physical limit is zero.
		if (this.phyMin == 0) 
			scaleUnit = this.logMin;
		else 
			scaleUnit = this.phyMin;

		if (this.phyMax == 0) 
			scaleUnit = this.logMax - scaleUnit;
		else 
			scaleUnit = this.phyMax - scaleUnit;

		unitExp = getHidCorrectExponent();

		int x = logMax - logMin;
		
		// A zero logical span would divide by zero, so it yields 0. A zero value also returns 0,
		// without the Kelvin offset applied.
		if (x == 0 || value == 0) 
			scaledValue = 0.0;
		else {
			// Example for volts RMS with logMin 0, logMax 255, no physical limits, unitExp 7 and
			// value 230. The exponent is 7 + (-7) = 0 and the span is 255, so 255 * 1 * 230 / 255
			// = 230, returned as 2300.
			scaledValue = scaleUnit * Math.pow(10, unitExp) * value / x;
			// For Kelvin, 273.16 is subtracted before scaling to tenths. So a result of 300
			// becomes 26.84, and the cast truncates 268.4 to 268.
			if (unit == PDC_UNIT_TEMP_K) 
				scaledValue -= KELVIN_CELSIUS_CONV;
		}
			
		return (int) (scaledValue * 10);
	}

	/**
	 * get proper exponent from data defined in HID path
	 * @return corrected exponent 
	 */
	private int getHidCorrectExponent() 
	{
		int exponent = this.unitExp;
		int correctExponent = 0;
		// The stored exponent is a four-bit signed nibble: 8 to 15 map to -8 to -1, so 14 gives
		// -2.
		if (exponent > 7)  
			exponent = -(16 - exponent);

		// The per-unit offset is added. PDC_EXP_VOLT_RMS and PDC_EXP_VA_W are 0xFFFFFFF9, which is
		// -7, and the others are 0.
		switch (this.unit) {
		case PDC_UNIT_HERTZ:
			correctExponent = exponent + PDC_EXP_HERTZ;                     
			break;
		case PDC_UNIT_VOLT_RMS:
			correctExponent = exponent + PDC_EXP_VOLT_RMS;
			break;
		case PDC_UNIT_AMP_RMS:
			correctExponent = exponent + PDC_EXP_AMP_RMS;
			break;
		case PDC_UNIT_VA_W:
			correctExponent = exponent + PDC_EXP_VA_W;                      
			break;
		case PDC_UNIT_TEMP_K:
			correctExponent = exponent + PDC_EXP_TEMP_K;                      
			break;
		case PDC_UNIT_BATT_AS:
			correctExponent = exponent + PDC_EXP_BATT_AS;                      
			break;
		default:                                                                        
			correctExponent = exponent + PDC_EXP_NONE;    
		}
		return correctExponent;
	}
	
}//HIDData
