/*
 * Holds one prototype command per control code in a static table filled at class load, independent
 * of device model. getCmd returns the stored prototype itself, so SantProtocol clones it before
 * handing it out. ctrlCmdSet exposes the registered codes. The private constructor means the class
 * is used only through its static methods.
 */
package brasanex.serial.protocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import brasanex.serial.ConstCommand;
import brasanex.serial.ac.command.ComAcSetLR;
import brasanex.serial.ac.command.ComAcSetOF;
import brasanex.serial.ac.command.ComAcSetXS;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.set.ComSetBM;
import brasanex.serial.command.set.ComSetBO;
import brasanex.serial.command.set.ComSetBV;
import brasanex.serial.command.set.ComSetC;
import brasanex.serial.command.set.ComSetCB;
import brasanex.serial.command.set.ComSetCT;
import brasanex.serial.command.set.ComSetCU;
import brasanex.serial.command.set.ComSetDISSD;
import brasanex.serial.command.set.ComSetEB;
import brasanex.serial.command.set.ComSetENSD;
import brasanex.serial.command.set.ComSetFOFF;
import brasanex.serial.command.set.ComSetFON;
import brasanex.serial.command.set.ComSetLM;
import brasanex.serial.command.set.ComSetP;
import brasanex.serial.command.set.ComSetPE;
import brasanex.serial.command.set.ComSetS;
import brasanex.serial.command.set.ComSetSF;
import brasanex.serial.command.set.ComSetSL;
import brasanex.serial.command.set.ComSetT;
import brasanex.serial.command.set.ComSetTD;
import brasanex.serial.command.set.ComSetTIME0;
import brasanex.serial.command.set.ComSetTL;
import brasanex.serial.command.set.ComSetTn;

/**
 * 设备的控制指令
 * 根据控制量的值获取对应的指令
 * 通用、与设备型号无关
 */
public class SantCtrlCmds implements ConstCommand
{
    
    /**
     * Filled by 26 puts in the static block below. Keys are matched with equals, so any Integer
     * equal in value to a constant finds its entry.
     */
    private static Map ctrlCmds=new HashMap();
    
    static
    {
        ctrlCmds.put(SET_TD, new ComSetTD());
        ctrlCmds.put(SET_EB, new ComSetEB());
        ctrlCmds.put(SET_CB, new ComSetCB());
        ctrlCmds.put(SET_BM, new ComSetBM());
        ctrlCmds.put(SET_BO, new ComSetBO());
        ctrlCmds.put(SET_BV, new ComSetBV());
        ctrlCmds.put(SET_C, new ComSetC());
        ctrlCmds.put(SET_CT, new ComSetCT());
        ctrlCmds.put(SET_P, new ComSetP());
        ctrlCmds.put(SET_DISSD,new ComSetDISSD());
        ctrlCmds.put(SET_PE,new ComSetPE());
        ctrlCmds.put(SET_ENSD,new ComSetENSD());
        ctrlCmds.put(SET_FOFF,new ComSetFOFF());
        ctrlCmds.put(SET_FON,new ComSetFON());
        ctrlCmds.put(SET_SF, new ComSetSF());
        ctrlCmds.put(SET_SL, new ComSetSL());
        ctrlCmds.put(SET_CU,new ComSetCU());
        ctrlCmds.put(SET_LM,new ComSetLM());
        ctrlCmds.put(SET_S,new ComSetS());
        ctrlCmds.put(SET_T,new ComSetT());
        ctrlCmds.put(SET_TL,new ComSetTL());
        ctrlCmds.put(SET_Tn,new ComSetTn());
        ctrlCmds.put(SET_TIME0,new ComSetTIME0());
        // The three AC monitor set commands are in this table as well, so any SantProtocol
        // subclass without its own override can return them. ProtocolAcMonitor builds its own
        // copies instead.
        ctrlCmds.put(SET_AC_LR, new ComAcSetLR());
        ctrlCmds.put(SET_AC_OF, new ComAcSetOF());
        ctrlCmds.put(SET_AC_XS, new ComAcSetXS());
    }
    
    private SantCtrlCmds(){}
    
    /**
     * Returns null for a code with no entry. Otherwise the result is the shared prototype, so
     * changing it changes what every later lookup and clone sees.
     */
    public static ComCommand getCmd(Integer ctrlCmd)
    {
      return (ComCommand)ctrlCmds.get(ctrlCmd);
    }
    
    /**
     * Returns the map's live key-set view, not a copy. Removing a key through it removes that
     * command from the table.
     */
    public static Set ctrlCmdSet()
    {
      return ctrlCmds.keySet();
    }
}
