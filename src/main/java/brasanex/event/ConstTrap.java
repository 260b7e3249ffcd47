/*
 * Gives each device event its own id, 1 to 44. SnmpTrap reads every field here by reflection and
 * labels each one with the field name minus its three-letter prefix. It also pairs each with a
 * clear event at id + 1000, so a new constant joins the trap table with no further code.
 */
package brasanex.event;

/**
 * Ids of the events (traps) that the devices raise.
 */
public interface ConstTrap {
	int ID_eventBatteryDepleted = 1;
	int ID_eventEpromFail = 2;
	int ID_eventInverterOverTemperature = 3;
	int ID_eventLoadUnbalance = 4;
	int ID_eventUnderVoltCircuit = 5;
	int ID_upsOutputOff = 6;
	int ID_ushaBypassOn = 7;
	/**
	 * Also the AC monitor's communication-lost event, the one ACEventMap entry not read from the
	 * QG word.
	 */
	int ID_ushaCommunicationLost = 8;
	int ID_ushaLowBattery = 9;
	int ID_ushaPowerFail = 10;
	/**
	 * SnmpTrap pairs this with test over (12) rather than with a clear event at 1011.
	 */
	int ID_ushaTestInProgress = 11;
	int ID_ushaTestOver = 12;
	int ID_ushaUpsBatteryOpen = 13;
	int ID_ushaUpsBatteryOverCharge = 14;
	int ID_ushaUpsBatteryReverse = 15;
	int ID_ushaUpsBypassAbnormal = 16;
	int ID_ushaUpsBypassPhaseError = 17;
	int ID_ushaUpsChargerfault = 18;
	int ID_ushaUpsEPOActive = 19;
	int ID_ushaUpsFailed = 20;
	int ID_ushaUpsFanLock = 21;
	int ID_ushaUpsInternalwarning = 22;
	int ID_ushaUpsMain1Neutralloss = 23;
	int ID_ushaUpsMain1phaseerror = 24;
	int ID_ushaUpsMaintaincoverisopen = 25;
	int ID_ushaUpsModuleUnlock = 26;
	int ID_ushaUpsModulelocationerror = 27;
	int ID_ushaUpsOnBattery = 28;
	int ID_ushaUpsOverLoad = 29;
	int ID_ushaUpsOverloadforewarning = 30;
	int ID_ushaUpsRedundancyloss = 31;
	int ID_ushaUpsSitefault = 32;
	int ID_ushaUpsTurnonabnormal = 33;
	/**
	 * Ids 34 to 44 are the AC monitor events that ACEventMap ties to bits of the QG word.
	 */
	int ID_acInputOverVolt = 34;
	int ID_acInputUnderVolt = 35;
	int ID_acInputOverCurrent = 36;
	int ID_acInputUnderCurrent = 37;
	int ID_acOverTemperature = 38;
	int ID_acOddVolt = 39;
	int ID_acZeroCurrent = 40;
	int ID_acBranchOverVolt = 41;
	int ID_acBranchUnderVolt = 42;
	int ID_acBranchOverCurrent = 43;
	int ID_acBranchUnderCurrent = 44;
}
