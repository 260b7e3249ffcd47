package brasanex.serial.xcp;

/**
 * Constants of the XCP alarm codes.
 * No name is used by the code: the interface is only implemented.
 */
public interface XCPConst_Alarm {
}
