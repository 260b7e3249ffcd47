/*
 * Lists the readings that every UPS data source and every module expose, so code can show a whole
 * unit or one ModuleInfo through the same calls. Raw values are reached through dataSet and
 * getData by Integer id, and events through eventSet. The rest are typed getters for status, rated
 * values, per-phase measurements, battery and test data.
 */
package brasanex.serial;

import java.util.Set;

public interface CommonInfo
{
	public Set dataSet();
	public Object getData(Integer integerid);
    public Set eventSet();
    public int getBatstatus();
    public int getOutsource(); 
    public int getTestresult();

    public String getTestStartTime();  /**开始测试时刻*/
    public int getTestTime();   /**测试时间长度，单位秒*/
    
    public int getWorkingMode();
    public int getACFail();
    public int getUpsFail();
    /**额定输入电压*/
    public int getInRatedVolt();
    /**额定输出容量*/
    public int getOutRatedVA();
    /**单相时，表示输入电压*/
    public int getInVoltR();
    /**
     * S and T are the second and third phase of the R reading above; the same R/S/T pattern
     * repeats for output voltage, power, apparent power, load and current.
     */
    public int getInVoltS();
    public int getInVoltT();
    /**单相时，表示输出电压*/
    public int getOutVoltR();
    public int getOutVoltS();
    public int getOutVoltT();
    /**单相时表示输出有功功率W*/
    public int getOutPowerR();
    public int getOutPowerS();
    public int getOutPowerT();
    /**单相时表示输出视在功率VA*/
    public int getOutVAR();
    public int getOutVAS();
    public int getOutVAT();
    /**表示负载百分比*/
    public int getOutLoadR();
    public int getOutLoadS();
    public int getOutLoadT();
    /**输出电流*/
    public int getOutCurR();
    public int getOutCurS();
    public int getOutCurT();
    public int getInFreq();
    public int getOutFreq();
    public int getInnerTemp();
    public int getPBusVolt();
    public int getNBusVolt();
    public int getBatTemp();
    public int getBatVolt();
    public int getNbatVolt();
    public int getBatTime();
    public int getBatCapa();
    public String getFaultCode();
}
