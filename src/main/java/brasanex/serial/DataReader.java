/*
 * Extends the shared readings with whole-unit data: the module collection, connection state and
 * model, rated and configured limits, input and output phase and voltage types, shutdown state,
 * and battery and cell counts. DEFAULT_INT gives implementations a fixed marker value that no real
 * reading uses.
 */
package brasanex.serial;

import java.util.Collection;

public interface DataReader extends CommonInfo
{
	/**默认的值，不能是-1，因为-1也是有效值*/
	public static final int DEFAULT_INT=-1000;
	public Collection moduleInfoCollection();
    public String getPi();
    public boolean getConnected();
    public String getModel();
	public int getInSource();
	public int getInPhase();    /**输入相类型*/
    public int getOutPhase();   /**输出相类型*/
    public int getOutRatedVolt();    /**额定输出电压*/
    public int getInRatedCurr();   /**额定输入电流*/
    public int getOutRatedCurr();   /**额定输出电流*/
    public int getInRatedFreq();   /**额定输入频率*/
    public int getOutRatedFreq();   /**额定输出频率*/
    public int getOutRatedPower();  /**额定输出功率*/
    public int getConfOverTemp();   /**机器温度过热值*/
    public int getConfOverLoad();   /**机器过载值*/
    public int getBatRatedVolt();   /**电池额定电压*/
    public int getUpsType();   /**机器型号*/
    public int getShutdown();
    public int getInVoltType();
    public int getOutVoltType();
    public int getBatDischargeTime(); //电池放电时间长度
    public int getEmdHumidity(); //环境湿度
    public int getOutCurPer(); // 负载百分比
    public int getCellNum(); // 单个电池电池数
    public int getBatNum();
}
