/*
 * Gives each UPS command an Integer key, the form that DataWriter.sendCommand and syncSendCommand
 * take as cmdkey. Each key is made with new Integer, so it is a distinct object from any other
 * boxed number of the same value: identity checks match only these constants, while equals matches
 * by value.
 */
package brasanex.serial;

/**
 * Values run from 1 to 26 for the main command set, with gaps, and from 100 to 102 for the AC
 * commands, so a new key must avoid every number already used.
 */
public interface ConstCommand
{
    /**更新计算机接受/发送数据*/
    public static final Integer SET_TD=new Integer(1);
    /**AS400测试接口模式*/
    public static final Integer SET_EB=new Integer(2);
    /**计算机关机延时*/
    public static final Integer SET_CB=new Integer(3);
    /**关机间隔*/
    public static final Integer SET_BM=new Integer(4);
    /**关机延时*/
    public static final Integer SET_BO=new Integer(5);
    /**电池放电截止（告警）电压*/
    public static final Integer SET_BV=new Integer(6);
    /**自动关机延时*/
    public static final Integer SET_C=new Integer(7);
    /**关机延时*/
    public static final Integer SET_CT=new Integer(8);
    /**语音报警打开*/
    public static final Integer SET_P=new Integer(10);
    /**关闭UPS*/
    public static final Integer SET_DISSD=new Integer(12);
    /**语音报警关闭*/
    public static final Integer SET_PE=new Integer(13);
    /**立刻恢复*/
    public static final Integer SET_ENSD=new Integer(14);
    /**完全关闭UPS*/
    public static final Integer SET_FOFF=new Integer(15);
    /**由电池对逆变供电*/
    public static final Integer SET_FON=new Integer(16);
    /**关闭开关佳乐UPS*/
    public static final Integer SET_SF=new Integer(17);
    /**打开开关佳乐UPS*/
    public static final Integer SET_SL=new Integer(18);
    /**进行电池自检验*/
    public static final Integer SET_CU=new Integer(19);
    /**保存所有命令到联锁存储器中*/
    public static final Integer SET_LM=new Integer(20);
    /**延时关机及测试数据*/
    public static final Integer SET_S=new Integer(21);
    /**取消关机*/
    public static final Integer SET_T=new Integer(23);
    /**取消测试*/
    public static final Integer SET_TL=new Integer(24);
    /**转旁路*/
    public static final Integer SET_Tn=new Integer(25);
    /**进行电池容量测试*/
    public static final Integer SET_TIME0=new Integer(26);
    /**AC功能检测*/
    public static final Integer SET_AC_LR=new Integer(100);
    /**AC关闭电压设置*/
    public static final Integer SET_AC_OF=new Integer(101);
    /**AC数据设置*/
    public static final Integer SET_AC_XS=new Integer(102);
}
