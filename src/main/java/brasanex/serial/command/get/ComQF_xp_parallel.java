/*
 * Inherits ComQF parsing unchanged as a separately named command type.
 */
package brasanex.serial.command.get;

public class ComQF_xp_parallel extends ComQF {
}
