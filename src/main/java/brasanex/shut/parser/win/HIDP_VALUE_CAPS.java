/*
 * Decodes one 72-byte value capability record. WinParser.parse splits it into 34 little-endian
 * items of one, two or four bytes, as listed in itemSize, and calls setValue for each position in
 * order. setValue stores most items as plain integers, turns the one-byte flag items into
 * booleans, and skips positions 12 and 15 to 19. toString reports only the usage page, the report
 * ID and the minimum usage.
 */
package brasanex.shut.parser.win;

public class HIDP_VALUE_CAPS extends WinParser {
	
	public static final int size = 72;
	/**
	 * The sizes must add up to size (72), and their order fixes each item's position, so inserting
	 * or resizing an entry shifts every later case in setValue. UsageMin, for instance, starts at
	 * byte 56.
	 */
	private static final int[] itemSize ={	2,1,
											1,2,
											2,2,
											2,1,
											1,1,
											1,1,
											1,2,
											2,2,
											2,2,
											2,2,
											4,4,
											4,4,
											4,4,
											2,2,
											2,2,
											2,2,
											2,2};
	
	private int UsagePage;
	private int ReportID;
	private boolean IsAlias;
	private int BitField;
	private int LinkCollection;
	private int LinkUsage;
	private int LinkUsagePage;
	private boolean IsRange;
	private boolean IsStringRange;
	private boolean IsDesignatorRange;
	private boolean IsAbsolute;
	private boolean HasNull;
	private int BitSize;
	private int ReportCount;
	private int UnitsExp;
	private int Units;
	private int LogicalMin;
	private int LogicalMax;
	private int PhysicalMin;
	private int PhysicalMax;
	private int UsageMin;
	private int UsageMax;
	private int StringMin;
	private int StringMax;
	private int DesignatorMin;
	private  int DesignatorMax;
	private  int DataIndexMin;
	private  int DataIndexMax;
	
	
	public int getSize(){
	    return size;
	}
	public int[] getItemSizes() {
	    return itemSize;
	}
	public void setValue(int pos, int value) {
	    switch(pos){
			case 0:UsagePage = value;break;
			case 1:ReportID = value;break;
			// toBoolean returns true only for exactly 1, so a flag byte of 0xFF or 2 reads as
			// false.
			case 2:IsAlias = toBoolean(value);break;
			case 3:BitField = value;break;
			case 4:LinkCollection = value;break;
			case 5:LinkUsage = value;break;
			case 6:LinkUsagePage = value;break;
			case 7:IsRange = toBoolean(value);break;
			case 8:IsStringRange = toBoolean(value);break;
			case 9:IsDesignatorRange = toBoolean(value);break;
			case 10:IsAbsolute = toBoolean(value);break;
			case 11:HasNull = toBoolean(value);break;
			// Position 12, the single byte at offset 17, has no case and is dropped.
			case 13:BitSize = value; break;
			case 14:ReportCount = value; break;
			// Positions 15 to 19 (bytes 22 to 31) are skipped. The four-byte items from here
			// through position 25 arrive as two's-complement ints, so bytes FF FF FF FF give -1,
			// while two-byte items stay unsigned, so FF FF gives 65535.
			case 20:UnitsExp = value; break;
			case 21:Units = value; break;
			case 22:LogicalMin = value; break;
			case 23:LogicalMax = value; break;
			case 24:PhysicalMin = value; break;
			case 25:PhysicalMax = value; break;
			case 26:UsageMin = value; break;
			case 27:UsageMax = value; break;
			case 28:StringMin = value; break;
			case 29:StringMax = value; break;
			case 30:DesignatorMin = value; break;
			case 31:DesignatorMax = value; break;
			case 32:DataIndexMin = value; break;
			case 33:DataIndexMax = value; break;
	    }
	}

	public int getUsagePage() {
		return UsagePage;
	}

	public int getReportID() {
		return ReportID;
	}

	public boolean isIsAlias() {
		return IsAlias;
	}

	public int getBitField() {
		return BitField;
	}

	public int getLinkCollection() {
		return LinkCollection;
	}

	public int getLinkUsage() {
		return LinkUsage;
	}

	public int getLinkUsagePage() {
		return LinkUsagePage;
	}

	public boolean isIsRange() {
		return IsRange;
	}

	public boolean isIsStringRange() {
		return IsStringRange;
	}

	public boolean isIsDesignatorRange() {
		return IsDesignatorRange;
	}

	public boolean isIsAbsolute() {
		return IsAbsolute;
	}

	public boolean isHasNull() {
		return HasNull;
	}

	public int getBitSize() {
		return BitSize;
	}

	public int getReportCount() {
		return ReportCount;
	}

	public int getUnitsExp() {
		return UnitsExp;
	}

	public int getUnits() {
		return Units;
	}

	public int getLogicalMin() {
		return LogicalMin;
	}

	public int getLogicalMax() {
		return LogicalMax;
	}

	public int getPhysicalMin() {
		return PhysicalMin;
	}

	public int getPhysicalMax() {
		return PhysicalMax;
	}

	public int getUsageMin() {
		return UsageMin;
	}

	public int getUsageMax() {
		return UsageMax;
	}

	public int getStringMin() {
		return StringMin;
	}

	public int getStringMax() {
		return StringMax;
	}

	public int getDesignatorMin() {
		return DesignatorMin;
	}

	public int getDesignatorMax() {
		return DesignatorMax;
	}

	public int getDataIndexMin() {
		return DataIndexMin;
	}

	public int getDataIndexMax() {
		return DataIndexMax;
	}
	
	public String toString(){
		String s = "UsagePage="+UsagePage;
		s+= " ReportID="+ReportID;
		// The minimum usage is printed under the label Usage.
		s+= " Usage="+UsageMin;
		return s;
	}

}
