/*
 * Saves and restores a DataCenter's contents as three text files in the serial directory. The
 * comms file holds one line per channel. The models and datas files hold pairs of lines: a header
 * with the object's class name and address fields, then the object's own line. write and read
 * handle the files in the same order, comms first, so every comm exists in the center before any
 * address on it is added. DataFactory turns each header's class name back into an empty object,
 * which then parses its data line.
 */
package brasanex.serial.data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.imp.CDataBuffer;
import brasanex.tool.Strtool;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

public class ConfigFile {
	public static final String PATH_SERIAL = "serial";

	private final String FILE_COMMS = "comms.cfg";

	private final String FILE_MODELS = "models.cfg";

	private final String FILE_DATAS = "datas.cfg";

	static {
		Tool.mkDirFromWorkdir(PATH_SERIAL);
	}

	/**
	 * Synchronized on this instance so a save and a load through it never interleave; each file is
	 * truncated and rewritten from the current contents.
	 */
	public synchronized void write(DataCenter core) throws IOException {
		writeComms(core);
		writeData(core, true);
		writeData(core, false);
	}

	/**
	 * Comms must be loaded first, because the center's addAddr returns false for an address whose
	 * comm is not yet registered. A missing comms file throws here, and the model and data files
	 * are then not read.
	 */
	public synchronized void read(DataCenter core) throws IOException {
		readComms(core);
		readData(core, true);
		readData(core, false);
	}

	private void readComms(DataCenter core) throws IOException {
		String filename = PATH_SERIAL + Tool.separator() + FILE_COMMS;
		BufferedReader br = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filename);
			br = new BufferedReader(new InputStreamReader(fis));

			String line;
			while ((line = br.readLine()) != null) {
				CommMessage msg = new CommMessage("");
				// Lines that CommMessage cannot parse are skipped, and addCommMes ignores a comm
				// name that is already known.
				if (msg.parse(line)) {
					core.addCommMes(msg);
				}
			}
		} finally {
			Tool.closeStream(fis);
		}
	}

	private void readData(DataCenter core, boolean isModel) throws IOException {
		BufferedReader br = null;
		FileInputStream fis = null;
		try {
			String filename;
			if (isModel) {
				filename = PATH_SERIAL + Tool.separator() + FILE_MODELS;
			} else {
				filename = PATH_SERIAL + Tool.separator() + FILE_DATAS;
			}
			fis = new FileInputStream(filename);
			br = new BufferedReader(new InputStreamReader(fis));

			// each entry is a header line (class,comm,cmc,parallel) followed by a data line
			String line;
			while ((line = br.readLine()) != null) {
				String dataLine = br.readLine();
				// A header with no data line after it ends the read.
				if (dataLine == null) {
					break;
				}
				String[] parts = Strtool.split(line, ",");
				// A header with fewer than two or more than four fields is dropped, but its data
				// line was already consumed, so the next header stays aligned.
				if (parts.length < 2 || parts.length > 4) {
					continue;
				}
				// Both objects come from the same class name, matched by substring, so the full
				// name writeData stores (for example brasanex.serial.imp.CDataEvent) still
				// matches. For a CDataEvent header the model side is null, so such entries are
				// kept only from the datas file.
				Iofile modelObj = DataFactory.parseObject(parts[0], true);
				Iofile dataObj = DataFactory.parseObject(parts[0], false);
				if ((isModel ? modelObj : dataObj) == null || parts[1].length() == 0) {
					continue;
				}
				CAddress addr = new CAddress(parts[1]);
				if (parts.length > 2) {
					addr.setCmcAddr(parts[2]);
				}
				if (parts.length > 3) {
					addr.setParallelAddr(parts[3]);
				}

				boolean ret = (isModel ? modelObj : dataObj).parse(dataLine);
				if (ret) {
					if ((isModel ? modelObj : dataObj) instanceof CDataBuffer) {
						((CDataBuffer) (isModel ? modelObj : dataObj)).setAddress(addr);
					} else if ((isModel ? modelObj : dataObj) instanceof AcGenData) {
						((AcGenData) (isModel ? modelObj : dataObj)).setAddress(addr);
					}
					// For a new address read from the models file, the parsed model and the
					// unparsed companion data object are both stored; the later datas pass finds
					// the address and addAddrByData replaces only the data side.
					if (core.getGenData(addr) == null) {
						core.addAddr(addr, modelObj, dataObj);
					} else {
						core.addAddrByData(addr, (isModel ? modelObj : dataObj), isModel);
					}

				}
			}
		} finally {
			Tool.closeStream(fis);
		}
	}

	private void writeComms(DataCenter core) throws IOException {
		String filename = PATH_SERIAL + Tool.separator() + FILE_COMMS;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(fos));
			// One line per comm, in the order the center registered them.
			ArrayList names = core.getCommNames();
			Debug.out.println("writeComms len=" + names.size());
			for (int i = 0; i < names.size(); i++) {
				pw.println(core.getCommMes((String) names.get(i)).getLine());
			}
			pw.flush();
		} finally {
			Tool.closeStream(fos);
		}
	}

	private void writeData(DataCenter core, boolean isModel) throws IOException {
		String filename;
		if (isModel) {
			filename = PATH_SERIAL + Tool.separator() + FILE_MODELS;
		} else {
			filename = PATH_SERIAL + Tool.separator() + FILE_DATAS;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(fos));
			// Walks comms and their addresses in the same order as writeComms, skipping an address
			// with no object of this kind or whose object yields no line.
			ArrayList names = core.getCommNames();
			for (int i = 0; i < names.size(); i++) {
				ArrayList addrs = core.getAddrs((String) names.get(i));
				for (Iterator it = addrs.iterator(); it.hasNext();) {
					CAddress addr = (CAddress) it.next();
					Object modelObj = null;
					if (isModel) {
						modelObj = core.getModelData(addr);
					} else {
						modelObj = core.getGenData(addr);
					}
					if (modelObj == null || ((Iofile) modelObj).getLine() == null) {
						continue;
					}
					String objName = ((Iofile) modelObj).getClass().getName();
					// The header has four fields, the most readData accepts, so the cmc and
					// parallel addresses survive a save and reload.
					pw.println(objName + ","
							+ addr.getComm() + "," + addr.getCmcAddr() + ","
							+ addr.getParallelAddr());
					pw.println(((Iofile) modelObj).getLine());
				}
			}
			pw.flush();
		} finally {
			Tool.closeStream(fos);
		}
	}
}
