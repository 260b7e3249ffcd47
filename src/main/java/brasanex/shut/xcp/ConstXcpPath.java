package brasanex.shut.xcp;

/**
 * Names of the XCP path keys (XCPHID_..., XCPMGE_..., XCPSHUT_...).
 * No name is used by the code yet: the interface is only implemented.
 */
public interface ConstXcpPath {
}
