/*
 * ComQP stores this type's first two fields under lock-frequency keys.
 */
package brasanex.serial.command.get;

public class ComQP_xp_single extends ComQP {
}
