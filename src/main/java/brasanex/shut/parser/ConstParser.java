/*
 * Numeric constants for parsing a HID report descriptor: item prefix codes, size and type fields,
 * attribute bits and table limits.
 */
package brasanex.shut.parser;

public interface ConstParser 
{
	public static final int CMD_LEN_OFFSET = 6;

	public static final int PATH_SIZE = 8;
	
	public static final int USAGE_TAB_SIZE = 50;
	
	public static final int MAX_REPORT = 256;
		
	public static final int REPORT_DSC_SIZE = 4096;

	/**
	 * These are the two-bit size codes of a short item. Code 3 means four data bytes, which is why
	 * SIZE_4 is 3.
	 */
	public static final int SIZE_0 = 0;
	public static final int SIZE_1 = 1;
	public static final int SIZE_2 = 2;
	public static final int SIZE_4 = 3;
	public static final int SIZE_MASK = 3;

	public static final int TYPE_MAIN = 0;
	public static final int TYPE_GLOBAL = 4;
	public static final int TYPE_LOCAL = 8;
	public static final int TYPE_MASK = 192;

	/**
	 * Main item prefixes with the size bits cleared, matched after masking with ITEM_MASK; for
	 * example, 0xA1 & 0xFC gives 0xA0, a collection.
	 */
	public static final int ITEM_COLLECTION = 160;
	public static final int ITEM_END_COLLECTION = 192;
	public static final int ITEM_FEATURE = 176;
	public static final int ITEM_INPUT = 128;
	public static final int ITEM_OUTPUT = 144;
	
	/**
	 * Global item prefixes with the size bits cleared. ITEM_USAGE (8) further down is the local
	 * usage item.
	 */
	public static final int ITEM_UPAGE = 4;
	public static final int ITEM_LOG_MIN = 20;
	public static final int ITEM_LOG_MAX = 36;
	public static final int ITEM_PHY_MIN = 52;
	public static final int ITEM_PHY_MAX = 68;
	public static final int ITEM_UNIT_EXP = 84;
	public static final int ITEM_UNIT = 100;
	public static final int ITEM_REP_SIZE = 116;
	public static final int ITEM_REP_ID = 132;
	public static final int ITEM_REP_COUNT = 148;	
	public static final int ITEM_USAGE = 8;

	public static final int ITEM_STRING = 120;
	
	/**
	 * The long item prefix 0xFE masked by ITEM_MASK gives 252, so ITEM_LONG and ITEM_MASK share a
	 * value.
	 */
	public static final int ITEM_LONG = 252;
	public static final int ITEM_MASK = 252;
	public static final int ITEM_VAR = 254;
	public static final int ITEM_INDEX = 255;

	/**
	 * Bit 0 of a main item's data selects data or constant, and bit 7 selects non-volatile or
	 * volatile.
	 */
	public static final int ATTR_DATA_CST = 1;
	public static final int ATTR_NVOL_VOL = 128;
	
}
