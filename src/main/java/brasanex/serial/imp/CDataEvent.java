/*
 * Extends the UPS data buffer so that each status setter first stores a changed value through the
 * superclass and then raises matching UPS events. Every setter returns early on an unchanged
 * value, so events fire only on transitions. Events go through addUPSEvent. For a recovery, when
 * the boolean is true, it swaps the trap id for the related id of the SnmpTrap item. It then wraps
 * a cloned address, the id, a value and the current fault code in a UPSEvent and hands it to the
 * enumerator's CUPSEventProcessor. Output-source changes, both direct ones and those seen across
 * setACFail, share processOutEvent.
 */
package brasanex.serial.imp;

import brasanex.event.ConstTrap;
import brasanex.event.SnmpTrap;
import brasanex.event.TrapItem;
import brasanex.serial.ConstUpsStatus;
import brasanex.serial.UPSEvent;
import brasanex.ups.CAddress;

/**
 * 带事件的ups数据基类
 * 负责产生相应的事件
 *
 */
public class CDataEvent extends CDataBuffer {

    private static final long serialVersionUID = 1L;


    public CDataEvent() {}

    public CDataEvent(CAddress address) {
        super(address);
    }

    public void setConnected(boolean connected) {
        // Returning on an unchanged state keeps repeated polls from emitting the
        // communication-lost event again.
        if (getConnected() == connected) return;
     
        super.setConnected(connected);

        // Connecting sends the communication-lost trap as a recovery, and disconnecting sends it
        // as a new fault.
        if (connected) {
            addUPSEvent(ConstTrap.ID_ushaCommunicationLost,true);
        } else {
            addUPSEvent(ConstTrap.ID_ushaCommunicationLost,false);
        }
    }

    public void setTestresult(int value) {
        int oldValue = getTestresult();
        if (oldValue == value) return;

        super.setTestresult(value);

        if (value == ConstUpsStatus.TESTRESULT_INPROGRESS) {
            addUPSEvent(ConstTrap.ID_ushaTestInProgress,false);
        } else if(value == ConstUpsStatus.TESTRESULT_NOINIT) {
            //do nothing
        } else {
            // When the old value was the uninitialised DEFAULT_INT, a first reading that already
            // holds a result reports nothing; otherwise the result value travels with the
            // test-finished recovery event.
            if(oldValue == DEFAULT_INT) return;    // 从未初始化状态直接到达了此状态，不产生事件
            addUPSEvent(ConstTrap.ID_ushaTestInProgress, true ,value);
        }
    }

    public void setBatstatus(int value) {
        // Only a larger value is stored and reported; a smaller one is ignored here, so returning
        // to normal has to go through clearBatstatus.
        if (value > getBatstatus()) {
            super.setBatstatus(value);

            if (value==ConstUpsStatus.BATSTATUS_LOW)
                addUPSEvent(ConstTrap.ID_ushaLowBattery,false);
            else if (value==ConstUpsStatus.BATSTATUS_DEPLETED)
                addUPSEvent(ConstTrap.ID_eventBatteryDepleted,false);
        }
    }

    public void clearBatstatus(int bat) {
        int value = getBatstatus();
        // Below BATSTATUS_LOW the status is reset without any event; otherwise it is reset only
        // when it equals bat, and the matching recovery event follows unless the old value was
        // DEFAULT_INT.
        if (value < ConstUpsStatus.BATSTATUS_LOW) {
            super.setBatstatus(ConstUpsStatus.BATSTATUS_NORMAL);
        }
        else if (value == bat) {
            super.setBatstatus(ConstUpsStatus.BATSTATUS_NORMAL);

            if (value == DEFAULT_INT) return;

            if (bat == ConstUpsStatus.BATSTATUS_LOW)
                addUPSEvent(ConstTrap.ID_ushaLowBattery,true);
            else if (bat == ConstUpsStatus.BATSTATUS_DEPLETED)
                addUPSEvent(ConstTrap.ID_eventBatteryDepleted,true);
        }
    }

    public void setOutsource(int value) {
        //对原值进行保护，以便产生正确事件。
        if (value == getOutsourceInternal()) return;

        // The change test uses the internal value, but events compare getOutsource before and
        // after, so a stored change that leaves getOutsource equal raises nothing.
        int oldValue = getOutsource();
        super.setOutsource(value);

        processOutEvent(oldValue,getOutsource());
    }

    private void processOutEvent(int oldValue,int value) {
        if (oldValue == value) return;

        Integer oldId = getEventId(oldValue);
        // Leaving DEFAULT_INT sends no recovery, so the first known source raises only its own
        // event; e.g. battery to bypass sends the on-battery recovery, then bypass-on.
        if (oldId != null && oldValue != DEFAULT_INT) addUPSEvent(oldId,true);

        Integer newId = getEventId(value);
        if (newId != null) addUPSEvent(newId,false);
    }

    private Integer getEventId(int outsource) {
        if (outsource == ConstUpsStatus.OUTSOURCE_BAT)
            return ConstTrap.ID_ushaUpsOnBattery;
        else if (outsource == ConstUpsStatus.OUTSOURCE_BYPASS)
            return ConstTrap.ID_ushaBypassOn;
        else if (outsource == ConstUpsStatus.OUTSOURCE_NONE)
            return ConstTrap.ID_upsOutputOff;
        else return null;
    }

    public void setACFail(int value) {
        int oldValue = getACFail();
        if (oldValue == value) return;

        // The output source is captured before the AC change so that any output-source change seen
        // afterwards is reported too.
        int oldOutsource = getOutsource();
        super.setACFail(value);

        boolean of = (value == ConstUpsStatus.AC_NORMAL);
        // Any non-normal value raises power-fail; a return to AC_NORMAL raises the recovery only
        // when coming from AC_FAIL, and from any other old value stays silent.
        if (!of || (of && oldValue == ConstUpsStatus.AC_FAIL)) {
            addUPSEvent(ConstTrap.ID_ushaPowerFail,of);
        }

        processOutEvent(oldOutsource,getOutsource());
    }

    public void setUpsFail(int value) {
        int oldValue = getUpsFail();
        if (oldValue == value) return;

        super.setUpsFail(value);

        boolean of = (value == ConstUpsStatus.UPS_NORMAL);
        if (!of || (of && oldValue == ConstUpsStatus.UPS_FAIL)) {
            addUPSEvent(ConstTrap.ID_ushaUpsFailed,of);
        }
    }

    public boolean addEvent(Integer event) {
        // The event goes out only when the superclass call returns true.
        if (super.addEvent(event)) {
            addUPSEvent(event,false);
            return true;
        }
        return false;
    }
    public boolean removeEvent(Integer event) {
        if (super.removeEvent(event)) {
            addUPSEvent(event,true);
            return true;
        }
        return false;
    }

    private void addUPSEvent(Integer id, boolean of) {
        addUPSEvent(id,of,0);
    }

    private void addUPSEvent(Integer id,boolean of,int value) {
        // 恢复事件使用对应的关联事件号
        if (of) {
            TrapItem item = SnmpTrap.getItem(id);
            // Without a TrapItem there is no related id, so the recovery is logged and dropped.
            if (item == null) {
                LogComm.debug.println("null event, specific=" + id);
                return;
            }
            id = new Integer(item.getRelateId());
        }

        // The event gets a clone of the address rather than the buffer's own field.
        UPSEvent event = new UPSEvent((CAddress)address.clone(),id,value,getFaultCode());
        CUPSEventProcessor processor =
            (CUPSEventProcessor)CCommEnumerator
                .getInstance().getEventProcessor();
        processor.addEvent(event);
    }

}
