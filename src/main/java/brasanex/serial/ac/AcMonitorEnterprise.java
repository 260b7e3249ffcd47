/*
 * Starts AC monitoring: it builds the shared data center from the given factory, turns on device
 * display, loads the TCP comm ports and then runs IPSearchTask on a new background thread.
 */
package brasanex.serial.ac;

import brasanex.serial.CommEnumerator;
import brasanex.serial.ac.rmi.RMICenterFactory;
import brasanex.serial.data.DataFactory;
import brasanex.serial.imp.CCommEnumerator;

/**
 * 交直流监控企业级
 */
public class AcMonitorEnterprise
{
	private AcMonitorEnterprise()
	{
	
	}
	
	public static void start(RMICenterFactory factory)
	{
		//初始化中间数据中心
		DataFactory.getDataCenter(factory);
		//show device on 
		CCommEnumerator.getInitEnumerator().setWinpowerEn(true);
		//getCommports
		CCommEnumerator.getInstance().getCommPorts(CommEnumerator.COMM_TYPE_TCP);
		//ipSearchEn
		Thread searchThread = new Thread(new IPSearchTask());
		searchThread.start();
		
	}
}
