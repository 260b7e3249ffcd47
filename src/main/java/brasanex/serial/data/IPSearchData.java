package brasanex.serial.data;

import java.io.Serializable;

/**
 * A request to add or remove a device by IP address, and how it went.
 * Status: 0 idle, 1 search wanted, 2 searching, 3 found, 4 failed,
 * 5 delete wanted, 6 deleted.
 */
public class IPSearchData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ip;
	private int port;
	private int status;

	public IPSearchData() {
	}

	public IPSearchData(String ip, int port, int status) {
		this.ip = ip;
		this.port = port;
		this.status = status;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
