package brasanex.shut.parser.win;

/**
 * This is the super interface for all parsers. It defines the basic methods
 * for the different subparsers.
 */
public interface ParserI  {

	/**
	 * Return the amount of bytes this object is made of.
	 * @return the size of this object
	 */
	public int getSize();
	
	/**
	 * Returns the amount of bytes per item. Amount of items of this array 
	 * enumerates the amount of items in this object.
	 * @return amount of bytes per item
	 */
	public int[] getItemSizes();
	
	/**
	 * Parses the given byte array with original radix and bitorder
	 * @param data byte array to parse
	 * @return true if parsing was successfully done else false
	 */
	public boolean parse(byte[] data);
	
	/**
	 * Sets a value in the underlying class representation. Values are read
	 * little endian; the first item has number 0.
	 * @param pos itemnumber
	 * @param value value that item should attain
	 */
	public void setValue(int pos, int value);
}
