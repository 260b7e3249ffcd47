package brasanex.shut.parser;

/**
 * Names of the HID paths known to HIDPathData.
 * No name is used by the code yet: the interface is only implemented.
 */
public interface ConstHidPath {
}
