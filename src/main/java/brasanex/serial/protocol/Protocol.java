/*
 * Maps two-character protocol codes to one shared, pre-built Protocol instance per code. Each
 * protocol holds two ordered command lists: one for model queries and one for data polling. The
 * static table is filled once at class load. getProtocol looks a code up there and falls back to
 * the shared unknown-protocol instance when the code has no entry. Every subclass constructor runs
 * through Protocol's constructor, which calls initModelCmds and then initDataCmds. The isModelType
 * flag decides which list each addCmd call in those two phases goes to. Control commands are
 * produced on demand by each subclass's getCtrlCmd.
 */
package brasanex.serial.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brasanex.serial.ConstCommand;
import brasanex.serial.command.ComCommand;

/**
   协议基类
   不同的协议的 getCtrlCmd 返回不同的指令
 */
public abstract class Protocol implements ConstCommand,Serializable
{
  //设备类型
    public static final String PI_UNKNOWN="00";//未知
    public static final String	PI_NEWC_1KNN	="01";//新C系列(1KNN/3KNN/6KNN/10KNN/15KNN/20KNN)
    public static final String PI_OLDC_RS232="02";//老C系列(RS232)
    public static final String	PI_RELAY		="03";//继电器协议
    public static final String PI_OFFLINE="04";//ctloffline(Blazer)1K_3K
    public static final String PI_3C3="05";//3C3
    public static final String PI_ARRAY="06";//ARRAY
    public static final String PI_PARALLEL="07";//RS485(Parallel)
    public static final String PI_3A3="08";//3A3
    public static final String PI_XP="09";//XP
    public static final String PI_ERD="0A";//ERD
    public static final String  PI_MINI="0B";//Mini Array 1~20K protocol
    public static final String  PI_CLAIRE="0C";//Claire框架机1-3K
    public static final String  PI_CASTLE="0D";//Castle框架机1-3K
    public static final String  PI_TELE="0E";//TelecomPower
    public static final String  PI_MAGIC40="0F";//Magic castle20-40K
    public static final String  PI_VIGOR="10";//Vigor
    public static final String  PI_GRIPOWER="11";//Gripower
    public static final String  PI_MAGIC6="12";//Magic castle6-20K
    public static final String  PI_TITAN="13";//泰坦(Titan pro)
    public static final String  PI_HP_R3000="14";//HP R3000v
    public static final String  PI_ATS="15";//ATS（双电源转换开关）协议
    public static final String  PI_AS400="16";//AS400
    public static final String  PI_INVERTER="17";//逆变器协议
    public static final String  PI_ACMONITOR="18";//Ac Monitor(Ac32)
    public static final String	PI_FUJITSU="19";//FUJITSU
  
  private String pi;
  /**
   * True only while initModelCmds runs inside the constructor. After that it stays false, so any
   * later addCmd goes to the data list.
   */
  private boolean isModelType;

    /**
     * Keyed by the exact code string. "05" returns the 3C3 instance, while a lowercase "0a" finds
     * nothing. PI_INVERTER ("17") and PI_FUJITSU ("19") have no entry here, so they resolve to the
     * unknown protocol.
     */
    private static Map protocols=new HashMap();
    
    /**
     * Both lists keep addCmd order. The getters hand out these same list objects, and each
     * protocol is a shared singleton, so changes made through a getter are seen by every user of
     * that protocol.
     */
    private ArrayList dataCmds=new ArrayList();
    private ArrayList modelCmds=new ArrayList();

    static
    {
      protocols.put(PI_UNKNOWN, new ProtocolUnknown());
      protocols.put(PI_NEWC_1KNN, new ProtocolNewC_1KNN());
      protocols.put(PI_OLDC_RS232, new ProtocolOldC_RS232());
      protocols.put(PI_RELAY, new ProtocolRelay());
      protocols.put(PI_OFFLINE, new ProtocolOffline());
      protocols.put(PI_3C3,new Protocol3C3());
      protocols.put(PI_ARRAY,new ProtocolArray());
      protocols.put(PI_PARALLEL, new ProtocolParallel());
      protocols.put(PI_3A3,new Protocol3A3());
      protocols.put(PI_XP,new ProtocolXP());
      protocols.put(PI_ERD, new ProtocolERD());
      protocols.put(PI_MINI, new ProtocolMini());
      protocols.put(PI_CLAIRE, new ProtocolClaire());
      protocols.put(PI_CASTLE, new ProtocolCastle());
      protocols.put(PI_TELE,new ProtocolTele());
      protocols.put(PI_MAGIC40, new ProtocolMagic40());
      protocols.put(PI_VIGOR, new ProtocolVigor());
      protocols.put(PI_GRIPOWER, new ProtocolGripower());
      protocols.put(PI_MAGIC6, new ProtocolMagic6());
      protocols.put(PI_TITAN, new ProtocolTitan());
      protocols.put(PI_HP_R3000, new ProtocolHP_R3000());
      protocols.put(PI_ATS, new ProtocolAts());
      protocols.put(PI_AS400, new ProtocolAS400());
      protocols.put(PI_ACMONITOR, new ProtocolAcMonitor());
    }
    
    public static Protocol getProtocol(String pi)
    {
      Object protocol=protocols.get(pi);
      if(protocol==null)
      {
        // Every unmatched code, null included, gets this same instance. Each miss overwrites the
        // code recorded on it, so its toString shows the most recent one.
        protocol=protocols.get(PI_UNKNOWN);
        ((ProtocolUnknown)protocol).setErrorPI(pi);
      }
      return (Protocol)protocol;
    }
    
  public abstract void initModelCmds();
  public abstract void initDataCmds();
  public abstract ComCommand getCtrlCmd(Integer ctrlCmd);
  
  /**
   * The flag must be set before initModelCmds and cleared before initDataCmds, or commands would
   * land in the wrong list.
   */
  public Protocol(String pi)
  {
    this.pi=pi;
    this.isModelType=true;
    this.initModelCmds();
    this.isModelType=false;
    this.initDataCmds();
  }
  
  public String getPi()
  {
    return this.pi;
  }
  
  protected void addCmd(ComCommand cmd)
  {
    if(isModelType)
      modelCmds.add(cmd);
    else
      dataCmds.add(cmd);
  }
  
  public ArrayList getModelCmds()
  {
    return this.modelCmds;
  }
  
  public ArrayList getDataCmds()
  {
    return this.dataCmds;
  }
}
