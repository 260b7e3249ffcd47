/*
 * Identifies a HID usage by page and usage number, with an optional label used for printing;
 * equality ignores the label.
 */
package brasanex.shut.parser;

import brasanex.shut.imp.ShutTool;

/**
 *	HID data format
 */

public class HIDNode  
{
	
	private int upage;
	
	private int usage;
	
	private String descript;
	
	public HIDNode(int upage, int usage)
	{
		this.upage = upage;
		this.usage = usage;
	}
	
	public HIDNode(int upage, int usage, String descript)
	{
		this.upage = upage;
		this.usage = usage;
		this.descript = descript;
	}
	
	/**
	 * Clears page and usage but keeps the label, so toString still prints it.
	 */
	public void reset() 
	{
		upage = 0;
		usage = 0;
	}

	public int getUpage() 
	{
		return upage;
	}

	public void setUpage(int upage) 
	{
		this.upage = upage;
	}

	public int getUsage() 
	{
		return usage;
	}

	public void setUsage(int usage) 
	{
		this.usage = usage;
	}

	@Override
	public String toString() 
	{
		// Without a label, both numbers print as four hex digits, for example 0x0084:0x0004.
		if (descript != null) 
			return descript;
		else
			return "0x" + ShutTool.fourHexString(upage)	+ ":0x" 
				+  ShutTool.fourHexString(usage) ;
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj instanceof HIDNode) {
			HIDNode node = (HIDNode) obj;
			return (upage == node.upage && usage == node.usage);
		}
		return false;
	}
	
}//HIDNode
