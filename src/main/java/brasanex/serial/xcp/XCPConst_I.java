package brasanex.serial.xcp;

/**
 * Constants of the XCP "I" methods (i_Get, i_Set, i_IS, i_Control).
 * No name is used by the code: the interface is only implemented.
 */
public interface XCPConst_I {
}
