/*
 * Sends one command, identified by an Integer key plus a string parameter, to the device whose
 * writer this is.
 */
package brasanex.serial;

public interface DataWriter
{
    public void sendCommand(Integer cmdkey,String param);
    /**同步发送，只用于严格同步的UPS(目前只有UPS未同步的情况，TD、EB、CB、A1、A2)*/
    public void syncSendCommand(Integer cmdkey,String param);
}
