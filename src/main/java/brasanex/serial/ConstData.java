/*
 * Names the Integer ids of UPS configuration and measurement items: detection and bypass limits,
 * enable flags, firmware version, frequency and voltage offsets for bypass and ECO operation,
 * module counts and types, input current and charge values. Each id is a boxed Integer, the type
 * of id that getData in CommonInfo and IofileData takes.
 */
package brasanex.serial;

/**
 * Ids are unique across this interface. Most run from 1 to 63, and the two bypass-loss voltage ids
 * use 1030 and 1031, so any new id must avoid both ranges.
 */
public interface ConstData
{
    /**低检测频率*/
    public static final Integer LOW_DETECT_FREQ=new Integer(1);
    /**
     * Detection frequency and bypass voltage limits are low/high pairs with the low id first, 1/2
     * and 3/4.
     */
    public static final Integer HIGH_DETECT_FREQ=new Integer(2);
    public static final Integer LOW_VOLT_BYPASS=new Integer(3);
    public static final Integer HIGH_VOLT_BYPASS=new Integer(4);
    public static final Integer E_BYPASS_WARNING=new Integer(5);
    public static final Integer E_BATMODE_WARNING=new Integer(6);
    public static final Integer E_CBYPASS_WARNING=new Integer(7);
    public static final Integer E_CBATMODE_WARNING=new Integer(8);
    public static final Integer E_AUTO_REBOOT=new Integer(9);
    public static final Integer E_BYPASS_WHENOFF=new Integer(10);
    public static final Integer E_AUDIBLE_ALARM=new Integer(11);
    public static final Integer E_FAN_LOCKCHECK=new Integer(12);
    public static final Integer VERSION_FIRMWARE=new Integer(13);
    /**
     * Bypass input voltage has one id per phase, R, S and T (14 to 16), while bypass input
     * frequency has the single id 17.
     */
    public static final Integer INVOLT_BYPASS_R=new Integer(14);
    public static final Integer INVOLT_BYPASS_S=new Integer(15);
    public static final Integer INVOLT_BYPASS_T=new Integer(16);
    public static final Integer INFREQ_BYPASS=new Integer(17);
    
    public static final Integer CYCLE_DISCHARGE_DAY=new Integer(18);
	//是否需要UPS故障时自动关闭一些非重要负载，比如灯管
	public static final Integer E_CLOSE_UNIMPORTANT_LOAD=new Integer(19);
	//是不需要检查火线零线接反
	public static final Integer E_LN_WARNING=new Integer(20);

    //最大锁频范围
    public static final Integer HIGH_LOCKFREQ_PER=new Integer(21);
    /**
     * Unlike the pairs above, the high lock frequency offset takes the lower id, 21, and the low
     * one takes 22.
     */
    public static final Integer LOW_LOCKFREQ_PER=new Integer(22);

	/**旁路是否可用,某些老的三进单出的机器是无旁路的,有些虽有旁路模块但旁路开关物理线路未接，也是不可用的*/
	public static final Integer E_BYPASS=new Integer(23);
	/**是否开机自动旁路*/
	public static final Integer E_START_BYPASS=new Integer(24);

	/**最大模块数目*/
	public static final Integer MAX_MODULE_NUM=new Integer(27);
	/**旁路输出频率偏移值*/
	public static final Integer HIGH_CHANGEFREQ_PER=new Integer(28);
	/**
	 * Bypass frequency change offsets also go high then low, 28 then 29.
	 */
	public static final Integer LOW_CHANGEFREQ_PER=new Integer(29);
	/**旁路输出电压偏移值*/
	public static final Integer HIGH_BYPASS_OUTVOLT_PER=new Integer(30);
	public static final Integer LOW_BYPASS_OUTVOLT_PER=new Integer(31);
	/**
	 * Each of these is its bypass voltage offset id plus 1000, so 30 becomes 1030 and 31 becomes
	 * 1031.
	 */
	public static final Integer HIGH_BYPASSLOSS_OUTVOLT_PER=new Integer(1030);
	public static final Integer LOW_BYPASSLOSS_OUTVOLT_PER=new Integer(1031);
	/**是否能通过ENSD测试关机*/
	public static final Integer E_ENSD_SHUTDOWN=new Integer(32);
	/**锁频锁相配置，LOCKFREQ如果是6，而HIGHLOCKFREQ等于7，则低锁频为47Hz，高锁频为53Hz*/
	public static final Integer LOW_LOCK_FREQ=new Integer(33);
	public static final Integer HIGH_LOCK_FREQ=new Integer(34);
	/**输入电压范围*/
	public static final Integer INPUT_RANGE_SETTING=new Integer(35);
	/**ECO模式*/
	public static final Integer ECO_MODE_SETTING=new Integer(36);

	/**UPS电池放电终止模式*/
	public static final Integer UPS_DISCHARGE_MODEL=new Integer(37);	
	/**定时自检*/
	public static final Integer AUTO_SELFTEST=new Integer(38);	
	/**UPS开机自动转旁路*/
	public static final Integer AUTO_RESTART=new Integer(39);
	
	/**输出频率偏移值*/
	public static final Integer HIGH_ECO_OUTFREQ_PER=new Integer(40);
	/**
	 * ECO output frequency offsets use four ids, high and low for normal and for loss, 40 to 43.
	 * The ECO voltage and bypass frequency groups below repeat that layout at 44 to 47 and at 49
	 * to 52.
	 */
	public static final Integer LOW_ECO_OUTFREQ_PER=new Integer(41);
	public static final Integer HIGH_ECOLOSS_OUTFREQ_PER=new Integer(42);
	public static final Integer LOW_ECOLOSS_OUTFREQ_PER=new Integer(43);	
	/**逆变输出电压偏移值*/
	public static final Integer HIGH_ECO_OUTVOLT_PER=new Integer(44);
	public static final Integer LOW_ECO_OUTVOLT_PER=new Integer(45);
	public static final Integer HIGH_ECOLOSS_OUTVOLT_PER=new Integer(46);
	public static final Integer LOW_ECOLOSS_OUTVOLT_PER=new Integer(47);
	
	
	/**频率跟踪参数*/
	public static final Integer FREQ_SLEW_RATE=new Integer(48);
	/**旁路输出频率偏移值*/
	public static final Integer HIGH_BYPASS_OUTFREQ_PER=new Integer(49);
	public static final Integer LOW_BYPASS_OUTFREQ_PER=new Integer(50);
	public static final Integer HIGH_BYPASSLOSS_OUTFREQ_PER=new Integer(51);
	public static final Integer LOW_BYPASSLOSS_OUTFREQ_PER=new Integer(52);	
	/**是否允许节能*/
	public static final Integer GREEN_FUNCTION=new Integer(53);
	/**模块之间负载平衡*/
	public static final Integer MODULE_SHARING_LOAD=new Integer(54);
	//模块类型
	public static final Integer MODULE_TYPE=new Integer(55);
	//输入电流
	public static final Integer IN_CURRENT_R=new Integer(56);
	/**
	 * Input current has one id per phase, R, S and T, at 56 to 58.
	 */
	public static final Integer IN_CURRENT_S=new Integer(57);
	public static final Integer IN_CURRENT_T=new Integer(58);

	//充电电压电流
	public static final Integer P_CHARGE_VOLT=new Integer(59);
	/**
	 * P and N ids form pairs for charge voltage (59, 60) and for charge current (61, 62).
	 */
	public static final Integer N_CHARGE_VOLT=new Integer(60);
	public static final Integer P_CHARGE_CURRENT=new Integer(61);
	public static final Integer N_CHARGE_CURRENT=new Integer(62);
	/**备份模块个数在蓄电池充电器中可能是1或0*/
	public static final Integer REDUNDANT_MODULE_NUM=new Integer(63);
}
