/*
 * Describes a record that can be stored as a line, tracks whether its device is connected, and
 * exposes values and events by Integer id.
 */
package brasanex.serial;

import java.util.Set;

public interface IofileData extends Iofile{
	public boolean getConnected();
	public void setConnected(boolean b); 
	public String getPi();
	public Set dataSet();
	public Set eventSet();
	public Object getData(Integer integerid);

}
