/*
 * Declares one method, getPos, returning an int position from implementers.
 */
package brasanex.shut.imp;

public interface ShutStrPos 
{
	public int getPos();
}
