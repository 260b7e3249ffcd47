/*
 * Port for a SHUT device on USB HID. It holds one DeviceUsb, and sendCommand runs each command on
 * the calling thread with this port, so the command can reach the device. The device is actually
 * opened in search; open itself always reports success, and the serial-port and addressed-send
 * members do nothing.
 */
package brasanex.shut.imp;

import javax.comm.SerialPort;

import brasanex.lib.DeviceUsb;
import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SantCommand;
import brasanex.serial.imp.CommPortBase;
import brasanex.serial.imp.RealSender;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.ups.CAddress;

public class HidPortShut extends CommPortBase implements RealSender {
  private static final long serialVersionUID = 1L;
  /**
   * Package-visible and created with the port; each HID command sent through this port uses this
   * one instance.
   */
  DeviceUsb device = new DeviceUsb();

  public HidPortShut() {
    super(new CommMessage(CommMessage.COMM_USB));
    commMes.setProtocol(CommMessage.PROTOCOL_USB);
  }

  public DeviceUsb getDevice(){return device;}

  public void deviceRemoved(){}

  public String getProtocolName() {
    return "Hid";
  }

  public void realSendCommand(ComCommand c) {
    return;
  }

  public boolean isOpen() {
    return device.isOpen();
  }

  public boolean open() {
    return true;
  }

  public void close() {
    device.closeDevice();
  }

  public void sendCommand(ComCommand c) {
    c.sendCommand(this);
  }

  public void sendCommand(ComCommand command, boolean withAddress) {

  } 

  /**
   * There is no serial port here, so code asking for one gets null.
   */
  public SerialPort getSerialPort(){return null;}

  public boolean search(int kind, int baudrate) {
    return device.openDevice();
  }

  public boolean searchCommand(CAddress address, SantCommand command) {
    return false;
  }

  public void syncSendCommand(ComCommand c){
  }

  public int findAllUsb(XCPDeviceData[] list,int size){
    return device.findAllUsb(list,size);
  }

  public boolean openOneDevice(int vendorId,int productId,String serialNumber){
    return device.openOneDevice(vendorId,productId,serialNumber);
  }
  public int findAllUsb(XCPDeviceData[] list, int size, short[] matchers){
    return device.findAllUsb(list,size,matchers);
  }

  public static void main(String[] args) {
    HidPortShut hid = new HidPortShut();
    if (hid.search(0, 0))
      System.out.println("find");
    else
      System.out.println("not find");
  }

}
