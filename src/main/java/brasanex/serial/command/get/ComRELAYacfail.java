/*
 * Reuses ComAS400acfail unchanged, except that isRelay reports true.
 */
package brasanex.serial.command.get;

public class ComRELAYacfail extends ComAS400acfail {
	public boolean isRelay() { return true; }
}
