package brasanex.shut.parser.win;

/**
 * This class represents the absolute base class for all parsers. It contains the
 * basic methods needed for the subparsers.
 */
public abstract class WinParser implements ParserI {

	int size;

	/**
	 * Items are read in order, little endian, so bytes 0x34 0x12 give 0x1234. Any buffer whose
	 * length differs from getSize is rejected.
	 */
	public boolean parse(byte[] data){
		if(data.length != this.getSize())
			return false;
			
		int offset = 0;
		int[] bitSz = this.getItemSizes();
		for(int i=0; i<bitSz.length;i++){
			int value=0;
			for(int w=0; w<bitSz[i];w++)
				value += (data[offset++] & 0x000000FF)<<(w*8);
			setValue(i,value);
		}
		return true;
	}
	
	/**
	 * Only exactly 1 is true; 2 or 0xFF give false.
	 */
	public boolean toBoolean(int value){
		if(value == 0x01)
			return true;
		return false;
	}

}
