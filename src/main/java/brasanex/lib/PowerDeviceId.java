/*
 * Vendor id constants shared by implementing classes or by qualified name; the matcher tables in
 * this package draw on them.
 */
package brasanex.lib;

public interface PowerDeviceId
{
	public final static short VID_PWARE = 0x592;
	public final static short VID_PTEC = 0x06da;	
	public final static short VID_HP = 0x3f0;
	public final static short VID_APC = 0x51d;
	public final static short VID_MGE = 0x463;
	public final static short VID_DELL= 0x47c;
	public final static short VID_TRIPP = 0x1;
	public final static short VID_SLC = 0x2e66;
}
