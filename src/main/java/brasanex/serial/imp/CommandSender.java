/*
 * Runs one background thread that polls every device from the device manager, sending each
 * device's model commands and then its data commands through the RealSender. After each device it
 * may also trigger a model write. Before every device command the thread first sends whatever is
 * waiting in the high queue, then in the low queue, so commands queued by addCommand go out
 * between polled ones. After a full pass, with fewer than five devices, the thread sends pending
 * high commands and then waits on the shared lock, which addCommand notifies to end the wait
 * early. setRunning creates and stops the thread; the queues and lock are shared with it.
 */
package brasanex.serial.imp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import brasanex.log.Debug;
import brasanex.serial.command.ComCommand;

/**
 * 命令发送类
 * 
 * 一个发送线程轮询所有设备发送命令，同时优先发送高级队列和低级队列中的命令。
 * 
 */
public class CommandSender {
	/** 最高级命令队列 */
	private ConcurrentList highList = new ConcurrentList();

	// 写命令，如果没有收到返回的次数
	private static final int NO_REPLY_TIME = 3;
	/** 收到错误返回，1个设备写命令次数 */
	private static final int ERROR_RECEIVE_TIME = 10;

	private CommandRun runner;
	/** 设备管理类 */
	private CDeviceManager devices;
	private RealSender realSender;
	private ConcurrentList lowList = new ConcurrentList();

	private Object lock = new Object();

	/** 构造方法 */
	public CommandSender(CDeviceManager devices, RealSender realSender) {
		this.devices = devices;
		this.realSender = realSender;
	}

	/**
	 * 设置是否运行发送线程
	 * @param run 是否运行
	 */
	public synchronized void setRunning(boolean run) {
		// Starting when already running, or stopping when already stopped, does nothing; isRunning
		// only tests whether a thread object is held.
		if (run == isRunning()) return;

		if (run) {
			// 结束以前的发送线程
			if (runner != null) runner.stopRun();

			// 创建新的发送线程
			runner = new CommandRun(this);
			runner.start();
		} else {
			// 先把线程停止
			if (runner != null) {
				runner.stopRun();
				runner = null;
			}
		}
	}

	public synchronized boolean isRunning() {
		return runner != null;
	}

	/**
	 * 添加一命令到最高级队列或低级队列
	 * @param cmd 要添加的命令
	 * @param high 是否添加到最高级队列
	 */
	public void addCommand(ComCommand cmd, boolean high) {
		synchronized (lock) {
			if (high) highList.add(cmd);
			else lowList.add(cmd);
			// Wakes the sender thread if it is in its idle wait, so a new command does not have to
			// wait out the full delay.
			lock.notifyAll();
			LogComm.debug.println("11 notify addCommand=" + cmd);
		}
	}

	/**
	 * Only the low queue is emptied; queued high commands are kept.
	 */
	public void clearLowCommandList() {
		lowList.clear();
	}

	/**
	 * 该线程是发送线程，每次先从固定的表中取一个设备，然后再按设备的命令表里取出一命令发送
	 * 如果命令表中最后一个命令，则切换到下一设备，并把操作放置在该设备得命令表中第一个命令上
	 */
	private static class CommandRun extends Thread {
		private volatile boolean isRunning;
		private int devCount;
		private final CommandSender sender;

		private CommandRun(CommandSender sender) {
			this.sender = sender;
			this.isRunning = true;
		}

		public void stopRun() {
			isRunning = false;
		}

		public boolean getRun() {
			return isRunning;
		}

		public void run() {
			while (isRunning) {
				try {
					// 轮询一周所有设备
					sendOneCycleDevices();

					// 延时
					long time = 5 - devCount;
					// The wait shrinks as devices are added: 2 devices give (5-2)*423 = 1269 ms
					// and 4 give 423 ms. With 5 or more the result is zero or less, so the thread
					// starts the next pass at once.
					time *= 90 + 10 + 323;
					if (time > 0)
					{
					// 以最大延时去看一看有没有最高级的命令进来
						// 一直监听最高级别队列
						ComCommand cmd = (ComCommand) sender.highList.pop();
						while (isRunning && cmd != null) {
							sender.realSender.realSendCommand(cmd);
							cmd = (ComCommand) sender.highList.pop();
						}
						
						synchronized (sender.lock) {
							sender.lock.wait(time);
						}
					}
				} catch (Exception ex) {
					// Any exception, including an interrupted wait, is logged, and the loop
					// carries on while the thread is still running.
					Debug.printTrace(ex);
					LogComm.comm().log(LogComm.message(ex));
				}
			}
		}

		/**
		 * 轮询一周每一设备
		 */
		private void sendOneCycleDevices() {
			// 如果正在查找则不写
			if (sender.realSender.isSearching()) return;

			Collection col = sender.devices.getAll();
			devCount = col.size();
			// With no devices the pass ends here, leaving devCount at 0, so the next wait is the
			// longest, 5*423 = 2115 ms.
			if (devCount <= 0) return;
			
			Iterator it = col.iterator();
			while (isRunning) {
				CDevice dev = null;
				try {
					if (!it.hasNext()) break;

					dev = (CDevice) it.next();
				} catch (Exception e) {
					// Any exception from the iterator ends this pass, not the thread.
					break;
				}

				// 发先共用设备寄存器的命令
				boolean sent1 = sendModelCmds(dev);

				// 每次读静态之前都写要读的数据
				// 保证读出来的数据与所要的数据信息一致
				boolean sent2 = sendDataCmds(dev);
				// A device whose data commands failed skips the model write. Otherwise the write
				// happens when a model command got its reply this pass. Only when none did is
				// decFirstSaveModelCount called, and a result of 0 also triggers the write.
				if (!sent2) continue;

				// 如果是第1次保存静态
				if (sent1 || dev.decFirstSaveModelCount() == 0) CCommEnumerator.getInstance().writeModel();
			}
		}

		/**
		 * 发送一循环共用设备寄存器的命令 有一个命令发送则返回真
		 */
		private boolean sendModelCmds(CDevice dev) {
			ArrayList cmdList = dev.getModelCmds();
			if (cmdList == null) return false;

			// Commands already answered are skipped, so each model command is resent on every pass
			// until its reply arrives. The result is true if any command got its reply in this
			// call.
			int cnt = cmdList.size();
			boolean sent = false;

			/*
			 * 依次发送命令
			 */
			for (int i = 0; i < cnt; i++) {
				if (!isRunning) return false;

				// 特权命令
				// 最高级别队列，如果不为空就不发送
				while (sendHighCmd());

				ComCommand cmd = (ComCommand) cmdList.get(i);

				/* 保证所有静态寄存器命令都发送 */
				if (cmd.isReceived()) continue;

				// 发送
				sender.realSender.realSendCommand(cmd);
				if (cmd.isReceived()) sent = true;
			}
			return sent;
		}

		/**
		 * 发送一轮读取设备数据的命令，如果有一条命令失败则终止
		 */
		private boolean sendDataCmds(CDevice dev) {
			/*
			 * 发送一循环的命令
			 */
			ArrayList cmdList = dev.getDataCmds();
			int cnt = cmdList.size();

			for (int i = 0; i < cnt; i++) {
				if (!isRunning) return false;

				// 特权命令
				// 最高级别队列，如果不为空就不发送
				while (sendHighCmd());

				ComCommand cmd = (ComCommand) cmdList.get(i);
				cmd.initBuffer(); //因为每次取得都是同一个实例, 所以先要清除原先的数据
				// 发送命令的次数，直到收到返回
				boolean ret = sendCommandTimes(dev, cmd);
				// The first data command with no reply ends this device's data pass with false.
				if (!ret) return false;
			}
			return true;
		}

		/**
		 * 发送最高级命令，没有则发送低级命令
		 */
		private boolean sendHighCmd() {
			ComCommand cmd = (ComCommand) sender.highList.pop();
			if (cmd == null) cmd = (ComCommand) sender.lowList.pop();
			if (cmd != null) {
				// If the thread is stopping, the popped command is not sent, and false ends the
				// caller's drain loop.
				if (!isRunning) return false;
				sender.realSender.realSendCommand(cmd);
				return true;
			}
			return false;
		}

		/**
		 * 对于一个设备一个命令发送
		 * @param cmd 设备的包命令
		 * @return 是否收到返回
		 */
		private boolean sendCommandTimes(CDevice dev, ComCommand cmd) {
			if (cmd == null) return false;

			boolean received = false;

			if (dev.getConnected()) {
				int noBack = 0;
				int totalCnt = ERROR_RECEIVE_TIME;

				// Connected device: up to 10 sends. A reply that is not yet accepted (getReply)
				// resets the no-reply count, and 3 sends in a row with no reply at all end the
				// tries. Example: silent, bad, silent, silent, silent stops on the fifth send. The
				// device is marked disconnected only if no send was accepted.
				for (int i = 0; i < totalCnt; i++) {
					// Stopping part-way returns without marking the device disconnected.
					if (!isRunning) return received;

					// 发送
					sender.realSender.realSendCommand(cmd);
					if (cmd.isReceived()) {
						received = true;
						break;
					}

					// 如果是暂时返回数据不正确
					if (cmd.getReply()) {
						noBack = 0;
						continue;
					}

					// 如果连续3次没有收到返回，认为是设备已掉线
					if (++noBack >= NO_REPLY_TIME) break;
				}

				if (!received) dev.setConnected(false, cmd);
			} else // 设备还没连接
			{
				int totalCnt = 2;
				boolean conned = false;

				// Unconnected device: at most two sends, the second only if the first drew some
				// reply. When setConnected(true) returns true, the connection is fresh and the
				// model commands are reinitialised.
				for (int i = 0; i < totalCnt; i++) {
					if (!isRunning) return received;

					// 发送
					sender.realSender.realSendCommand(cmd);
					if (cmd.isReceived()) {
						received = true;
						if (dev.setConnected(true, cmd)) conned = true;
						break;
					}

					// 没有任何返回则不再发
					if (cmd.getReply()) continue;
					break;
				}
				
				// 刚连上，初始化共用设备寄存器
				if (conned) {
					dev.initModelCmds();
				}
			}
			return received;
		}
	}
}
