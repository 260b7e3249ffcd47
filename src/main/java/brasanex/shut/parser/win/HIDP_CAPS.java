/*
 * Holds the capability summary decoded from a fixed 64-byte block. WinParser.parse reads the block
 * as 32 little-endian two-byte items and passes each one to setValue by its position, which stores
 * it in the matching field for the getters. Parse must run before any getter is read; until then
 * every field is 0. WinHIDParser uses the link-collection and feature-value counts from this class
 * to size the rest of its input.
 */
package brasanex.shut.parser.win;

public class HIDP_CAPS extends WinParser {
	
	public static final int size = 64;
	/**
	 * Thirty-two items of two bytes each add up to size, and parse rejects any array whose length
	 * is not exactly 64.
	 */
	private static final int[] itemSize ={2,2,2,2,2,
											2,2,2,2,2,
											2,2,2,2,2,
											2,2,2,2,2,
											2,2,2,2,2,
											2,2,2,2,2,
											2,2};
	
	private int Usage;
	private int UsagePage;
	private int InputReportByteLength;
	private int OutputReportByteLength;
	private int FeatureReportByteLength;
	private int NumberLinkCollectionNodes;
	private int NumberInputButtonCaps;
	private int NumberInputValueCaps;
	private int NumberInputDataIndices;
	private int NumberOutputButtonCaps;
	private int NumberOutputValueCaps;
	private int NumberOutputDataIndices;
	private int NumberFeatureButtonCaps;
	private int NumberFeatureValueCaps;
	private int NumberFeatureDataIndices;
	
	
	public int getSize(){
	    return size;
	}
	public int[] getItemSizes() {
	    return itemSize;
	}
	/**
	 * Only positions 0 to 4 and 22 to 31 are kept, so items 5 through 21 (bytes 10 to 43) are read
	 * and then dropped. Each value is unsigned, from 0 to 65535; for example, bytes 0x05 0x01 at
	 * position 1 give UsagePage 0x0105 = 261.
	 */
	public void setValue(int pos, int value) {
	    switch(pos){
			case 0:Usage = value;break;
			case 1:UsagePage = value;break;
			case 2:InputReportByteLength = value;break;
			case 3:OutputReportByteLength = value;break;
			case 4:FeatureReportByteLength = value;break;
			case 22:NumberLinkCollectionNodes = value;break;
			case 23:NumberInputButtonCaps = value;break;
			case 24:NumberInputValueCaps = value;break;
			case 25:NumberInputDataIndices = value;break;
			case 26:NumberOutputButtonCaps = value;break;
			case 27:NumberOutputValueCaps = value;break;
			case 28:NumberOutputDataIndices = value;break;
			case 29:NumberFeatureButtonCaps = value;break;
			case 30:NumberFeatureValueCaps = value;break;
			case 31:NumberFeatureDataIndices = value;break;
	    }
	}

	public int getUsage() {
		return Usage;
	}

	public int getUsagePage() {
		return UsagePage;
	}

	public int getInputReportByteLength() {
		return InputReportByteLength;
	}

	public int getOutputReportByteLength() {
		return OutputReportByteLength;
	}

	public int getFeatureReportByteLength() {
		return FeatureReportByteLength;
	}

	public int getNumberLinkCollectionNodes() {
		return NumberLinkCollectionNodes;
	}

	public int getNumberInputValueCaps() {
		return NumberInputValueCaps;
	}

	public int getNumberInputDataIndices() {
		return NumberInputDataIndices;
	}

	public int getNumberOutputButtonCaps() {
		return NumberOutputButtonCaps;
	}

	public int getNumberOutputValueCaps() {
		return NumberOutputValueCaps;
	}

	public int getNumberOutputDataIndices() {
		return NumberOutputDataIndices;
	}

	public int getNumberFeatureButtonCaps() {
		return NumberFeatureButtonCaps;
	}

	public int getNumberFeatureValueCaps() {
		return NumberFeatureValueCaps;
	}

	public int getNumberFeatureDataIndices() {
		return NumberFeatureDataIndices;
	}

}
