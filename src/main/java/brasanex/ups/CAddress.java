package brasanex.ups;

import java.io.Serializable;

/**
 * Address of a device: its comm port, and on that port the RS485 unit (cmc),
 * the parallel unit and the module.
 * Equal addresses have the same comm, cmc and parallel address; the module is
 * left out, so that a module command finds its parent device.
 */
public class CAddress implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String comm;
	private String cmcAddr = "";
	private String parallelAddr = "";
	private String moduleAddr = "";

	public CAddress(String comm) {
		this.comm = comm == null ? "" : comm;
	}

	public CAddress(String comm, String cmc) {
		this(comm);
		setCmcAddr(cmc);
	}

	public String getComm() {
		return comm;
	}

	public String getCmcAddr() {
		return cmcAddr;
	}

	public void setCmcAddr(String cmcAddr) {
		this.cmcAddr = cmcAddr == null ? "" : cmcAddr;
	}

	public String getParallelAddr() {
		return parallelAddr;
	}

	public void setParallelAddr(String parallelAddr) {
		this.parallelAddr = parallelAddr == null ? "" : parallelAddr;
	}

	public String getModuleAddr() {
		return moduleAddr;
	}

	public void setModuleAddr(String moduleAddr) {
		this.moduleAddr = moduleAddr == null ? "" : moduleAddr;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public boolean equals(Object o) {
		if (!(o instanceof CAddress)) {
			return false;
		}
		CAddress a = (CAddress) o;
		return comm.equals(a.comm) && cmcAddr.equals(a.cmcAddr) && parallelAddr.equals(a.parallelAddr);
	}

	public int hashCode() {
		return (comm + "," + cmcAddr + "," + parallelAddr).hashCode();
	}

	/** The address without the comm port, "" when there is none. */
	public String subString() {
		StringBuffer sb = new StringBuffer();
		String[] parts = { cmcAddr, parallelAddr, moduleAddr };
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() > 0) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(parts[i]);
			}
		}
		return sb.toString();
	}

	public String toString() {
		String sub = subString();
		return sub.length() > 0 ? comm + "," + sub : comm;
	}
}
