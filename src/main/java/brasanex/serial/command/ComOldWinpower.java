/*
 * Contract for commands that feed replies into RmiUpsData, with a settable received flag and the
 * command text used to match a reply to its command.
 */
package brasanex.serial.command;

import brasanex.serial.fuji.RmiUpsData;

/**
 * 
 * 用于旧式WinPower数据体系的通讯命令。
 *
 */
public interface ComOldWinpower{
    /**
     * 处理命令的返回值。
     * @param dataBuffer 数据集。
     *
     */
    public void processValue(RmiUpsData dataBuffer,String value);
    public boolean isReceived();
    public void setReceived(boolean received);
    /**
     * 取得通讯命令，用于判断返回的命令。
     */
    public String getCommand();
}
