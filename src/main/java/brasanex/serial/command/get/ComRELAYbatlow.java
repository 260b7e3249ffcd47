/*
 * Reuses ComAS400batlow unchanged, except that isRelay reports true.
 */
package brasanex.serial.command.get;

public class ComRELAYbatlow extends ComAS400batlow {
	public boolean isRelay() { return true; }
}
