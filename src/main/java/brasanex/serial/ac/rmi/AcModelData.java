/*
 * Holds fourteen integer settings and a rename text for a device, stored as one comma-separated
 * line. getLine writes the fourteen numbers in a fixed order followed by rename, giving fifteen
 * fields, and parse reads them back in the same order. equalModelData compares all fifteen values,
 * while copyDeviceData copies the connection flag and the fourteen numbers but leaves rename as it
 * was. setRename removes commas, so a stored name cannot add fields to the line.
 */
package brasanex.serial.ac.rmi;

import java.io.Serializable;
import java.util.Set;

import brasanex.serial.IofileData;
import brasanex.serial.imp.CDataBuffer;
import brasanex.tool.Strtool;

public class AcModelData implements IofileData, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Not part of getLine, parse or equalModelData; only copyDeviceData carries it over.
	 */
	private boolean connected;
	/**
	 * Each default reads AcGenData.DEFAULT_INT when an object is constructed, so a later change
	 * there affects only objects built afterwards.
	 */
	private int zerocur = AcGenData.DEFAULT_INT;
	private int oddvolt = AcGenData.DEFAULT_INT;
	private int warntemp = AcGenData.DEFAULT_INT;
	private int voltnum = AcGenData.DEFAULT_INT;
	private int currentnum = AcGenData.DEFAULT_INT;
	private int switchnum = AcGenData.DEFAULT_INT;

	private int inhvolt = AcGenData.DEFAULT_INT;
	private int inlvolt = AcGenData.DEFAULT_INT;
	private int inhcur = AcGenData.DEFAULT_INT;
	private int inlcur = AcGenData.DEFAULT_INT;

	private int spurhvolt = AcGenData.DEFAULT_INT;
	private int spurlvolt = AcGenData.DEFAULT_INT;
	private int spurhcur = AcGenData.DEFAULT_INT;
	private int spurlcur = AcGenData.DEFAULT_INT;

	/**
	 * Starts as empty text, so getLine on a fresh object ends with a trailing comma.
	 */
	private String rename = "";

	public boolean getConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;

	}

	public Set dataSet() {
		return CDataBuffer.emptyDatas.keySet();
	}

	public Set eventSet() {
		return CDataBuffer.emptyEvents;
	}

	public Object getData(Integer id) {
		return null;
	}

	public String getPi() {
		return "18";
	}

	public int getZerocur() {
		return zerocur;
	}

	public void setZerocur(int zerocur) {
		this.zerocur = zerocur;
	}

	public int getOddvolt() {
		return oddvolt;
	}

	public void setOddvolt(int oddvolt) {
		this.oddvolt = oddvolt;
	}

	public int getWarntemp() {
		return warntemp;
	}

	public void setWarntemp(int warntemp) {
		this.warntemp = warntemp;
	}

	public int getVoltnum() {
		return voltnum;
	}

	public void setVoltnum(int voltnum) {
		this.voltnum = voltnum;
	}

	public int getCurrentnum() {
		return currentnum;
	}

	public void setCurrentnum(int currentnum) {
		this.currentnum = currentnum;
	}

	public int getSwitchnum() {
		return switchnum;
	}

	public void setSwitchnum(int switchnum) {
		this.switchnum = switchnum;
	}

	public int getInhvolt() {
		return inhvolt;
	}

	public void setInhvolt(int inhvolt) {
		this.inhvolt = inhvolt;
	}

	public int getInlvolt() {
		return inlvolt;
	}

	public void setInlvolt(int inlvolt) {
		this.inlvolt = inlvolt;
	}

	public int getInhcur() {
		return inhcur;
	}

	public void setInhcur(int inhcur) {
		this.inhcur = inhcur;
	}

	public int getInlcur() {
		return inlcur;
	}

	public void setInlcur(int inlcur) {
		this.inlcur = inlcur;
	}

	public int getSpurhvolt() {
		return spurhvolt;
	}

	public void setSpurhvolt(int spurhvolt) {
		this.spurhvolt = spurhvolt;
	}

	public int getSpurlvolt() {
		return spurlvolt;
	}

	public void setSpurlvolt(int spurlvolt) {
		this.spurlvolt = spurlvolt;
	}

	public int getSpurhcur() {
		return spurhcur;
	}

	public void setSpurhcur(int spurhcur) {
		this.spurhcur = spurhcur;
	}

	public int getSpurlcur() {
		return spurlcur;
	}

	public void setSpurlcur(int spurlcur) {
		this.spurlcur = spurlcur;
	}

	public String getRename() {
		return rename;
	}

	/**
	 * Trims the text, then deletes every comma, and reports true only when the result differs from
	 * the current name; " Pump,1 " becomes "Pump1". Null input, or a name that is equal after
	 * cleaning, returns false and changes nothing.
	 */
	public boolean setRename(String rename) {
	    if(rename != null){
	        rename = rename.trim().replaceAll(",","");
	        if(!this.rename.equals(rename)){
	            this.rename = rename;
	            return true;
	        }
	    }
	    return false;

	}

	/**
	 * A null argument throws NullPointerException; connected is not compared.
	 */
	public boolean equalModelData(AcModelData data) {
		return zerocur == data.zerocur && oddvolt == data.oddvolt
				&& warntemp == data.warntemp && voltnum == data.voltnum
				&& currentnum == data.currentnum && switchnum == data.switchnum
				&& inhvolt == data.inhvolt && inlvolt == data.inlvolt
				&& inhcur == data.inhcur && inlcur == data.inlcur
				&& spurhvolt == data.spurhvolt && spurlvolt == data.spurlvolt
				&& spurhcur == data.spurhcur && spurlcur == data.spurlcur
				&& rename.equals(data.rename);
	}

	/**
	 * rename is not copied, so the receiver keeps its own name.
	 */
	public void copyDeviceData(AcModelData data) {
		this.connected = data.connected;
		this.zerocur = data.zerocur;
		this.oddvolt = data.oddvolt;
		this.warntemp = data.warntemp;
		this.voltnum = data.voltnum;
		this.currentnum = data.currentnum;
		this.switchnum = data.switchnum;
		this.inhvolt = data.inhvolt;
		this.inlvolt = data.inlvolt;
		this.inhcur = data.inhcur;
		this.inlcur = data.inlcur;
		this.spurhvolt = data.spurhvolt;
		this.spurlvolt = data.spurlvolt;
		this.spurhcur = data.spurhcur;
		this.spurlcur = data.spurlcur;
	}

	/**
	 * With all defaults at 0 and an empty name this yields "0,0,0,0,0,0,0,0,0,0,0,0,0,0,", which
	 * is fourteen numbers and fifteen fields.
	 */
	public String getLine() {
		StringBuffer sb = new StringBuffer();
		sb.append(zerocur);
		sb.append(",").append(oddvolt);
		sb.append(",").append(warntemp);
		sb.append(",").append(voltnum);
		sb.append(",").append(currentnum);
		sb.append(",").append(switchnum);

		sb.append(",").append(inhvolt);
		sb.append(",").append(inlvolt);
		sb.append(",").append(inhcur);
		sb.append(",").append(inlcur);

		sb.append(",").append(spurhvolt);
		sb.append(",").append(spurlvolt);
		sb.append(",").append(spurhcur);
		sb.append(",").append(spurlcur);

		sb.append(",").append(rename);
		return sb.toString();

	}

	public boolean parse(String line) {
		String[] lp = Strtool.split(line, ",");
		// Fifteen parts are required: the fourteen numbers in getLine's order plus the name.
		if (lp.length != 3 * 5)
			return false;

		try {
			// every number is checked before any field changes
			for (int i = 0; i < 3 * 5 - 1; i++)
				Integer.parseInt(lp[i]);
		    // pi walks lp in exactly getLine's order, so the two methods must change together.
		    int pi = 0;
			zerocur = Integer.parseInt(lp[pi++]);
			oddvolt = Integer.parseInt(lp[pi++]);
			warntemp = Integer.parseInt(lp[pi++]);
			voltnum = Integer.parseInt(lp[pi++]);
			currentnum = Integer.parseInt(lp[pi++]);
			switchnum = Integer.parseInt(lp[pi++]);

			inhvolt = Integer.parseInt(lp[pi++]);
			inlvolt = Integer.parseInt(lp[pi++]);
			inhcur = Integer.parseInt(lp[pi++]);
			inlcur = Integer.parseInt(lp[pi++]);

			spurhvolt = Integer.parseInt(lp[pi++]);
			spurlvolt = Integer.parseInt(lp[pi++]);
			spurhcur = Integer.parseInt(lp[pi++]);
			spurlcur = Integer.parseInt(lp[pi++]);

			// The last part is stored as given, without the trimming that setRename applies.
			rename = lp[pi++];

		} catch (Exception e) {
			// A part such as "12a", or a value beyond int range, ends here with false.
			return false;
		}

		return true;
	}
}
