/*
 * Writes a feature report to the device in two phases. sendCommand first sends the eight-byte
 * SET_REPORT command until it is acknowledged, then sends the report buffer in frames, retrying
 * each one. serialEvent runs on the port's event thread and reads one reply byte per event: before
 * the command ACK it sets reply, afterwards it sets received. A NAK wakes the sender to resend,
 * and any other byte sets cancelSend. Nothing is returned; received is true afterwards only if the
 * last frame sent was acknowledged.
 */
package brasanex.shut.com;

import java.io.IOException;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ConstShut;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.Report;

/**
 * Commuinicazion Pc -> Shut
 */
public class ComPut_Int
    extends ComShut implements ConstShut, ConstDescriptor {
  private static final int RETRY = 3;

  private byte command[] = new byte[SHUT_CMD_LEN];  //send
  private int comLen = SHUT_CMD_LEN;       //pc kommando-laenge
  private byte ack[] = new byte[1];
  private boolean cancelSend;
  private byte recBuf[];
  private int recBufLen;
  private int pos;
  private int millisec = 200; //waittime: 3 timeout * 200 = 600 ms

  public ComPut_Int( Report report) {
    recBuf = report.getBuffer();
    recBufLen = report.getSize();//max data size
    command[0] = (byte) RT_SET_REPORT;
    command[1] = (byte) R_SET_REPORT;
    command[2] = (byte) report.getReportId();
    command[3] = (byte) RT_FEATURE;
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
    command[6] = (byte) R_SET_REPORT_SIZE;
    command[7] = (byte) 0x00;
  }

  public byte[] getCommand() {
    return command;
  }

  public int getPos() {
    return pos;
  }

  public void sendCommand( CommPort comm) {
    pos = 0;
    received = false;
    reply = false;
    cancelSend = false;
    try {
      int retry;
      ShutSendData shutSendData = new ShutSendData( command, 0, comLen, 0);
      //Senden
      for( retry = 0; retry < RETRY; retry++ ) {
        write( comm, shutSendData.getSendData(), 0,
               shutSendData.getSendLen());
        //warte
        synchronized( this) {
          try {
            wait( millisec);
          }
          catch( InterruptedException ex) {
            LogComm.comm().log( LogComm.message( ex));
          }
        }
        // An ACK does not wake the sender, so an acknowledged command still costs the full wait;
        // cancelSend is also seen only after the wait ends.
        if( reply) {
          break; //ack empfangen
        }
        if( cancelSend) {
          return;
        }
      }
      // After RETRY unanswered or NAKed attempts, no data is sent.
      if( !reply) {
        return; //no ack
      }

      //the report in frames of eight bytes, each acknowledged before the next
      for( int off = 0; off < recBufLen && ( off == 0 || received); off += 8 ) {
        // Cleared per frame so the previous frame's ACK cannot count for this one.
        received = false;
        shutSendData = new ShutSendData( recBuf, off, recBufLen,
                                              SHUT_BM_TOKEN_LAST);
        //Senden
        for( retry = 0; retry < RETRY; retry++ ) {
          write( comm, shutSendData.getSendData(), 0,
                 shutSendData.getSendLen());
          //warte
          synchronized( this) {
            try {
              wait( millisec);
            }
            catch( InterruptedException ex) {
              LogComm.comm().log( LogComm.message( ex));
            }
          }
          // cancelSend ends the retries and, with received still false, ends the outer loop too.
          if( received || cancelSend) {
            break; //ack empfangen
          }
        }
      }
    }
    catch( IOException ex) {
      LogComm.comm().log( LogComm.message( ex));
    }
  }

  public void serialEvent( SerialPortEvent event, CommPort serial) {
    //evaluiere Ereignisart
    if( event.getEventType() == SerialPortEvent.DATA_AVAILABLE) {
      try {
        if( reply) { //frame ack
          ack[0] = 0;
          read( serial, ack);
          if( ack[0] == SHUT_TOKEN_ACK) {
            received = true;
            synchronized( this) {
              notifyAll();
            }
          }
          else if( ack[0] == SHUT_TOKEN_NAK) {
            //frame wiederholen
            synchronized( this) {
              notifyAll();
            }
          }
          else {
            // Unlike the ACK and NAK cases this does not notify, so the sender notices the cancel
            // only after its wait times out.
            cancelSend = true;
          }
        }
        else { //kommando ack
          ack[0] = 0;
          read( serial, ack);
          if( ack[0] == SHUT_TOKEN_ACK) {
            reply = true;
            //Response
          }
          else if( ack[0] == SHUT_TOKEN_NAK) { //0x15
            //kommando wiederholen
            synchronized( this) {
              notifyAll();
            }
          }
          else {
            cancelSend = true;
          }
        }
      }
      catch( IOException ex1) {
        LogComm.comm().log( LogComm.message( ex1));
      }
    }
  }

}
