/*
 * Base for requests that the device answers with data. sendCommand, on the caller's thread, writes
 * the eight-byte command through ShutSendData with the last-frame flag and waits on this object.
 * serialEvent, on the port's event thread, first expects one ACK byte, then reads data frames into
 * a report buffer and wakes the sender on the last frame or on an error. Both threads share reply,
 * received, pos and cancelSend; subclasses fill command bytes 0 to 5 through getCommand.
 */
package brasanex.shut.com;

import java.io.IOException;

import javax.comm.SerialPortEvent;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ConstShut;
import brasanex.shut.imp.CommPortShut;
import brasanex.shut.imp.ShutTool;

/**
 * Commuinicazion Shut -> Pc
 */
public abstract class
    ComGet extends ComShut implements ConstShut {
  private static final int RETRY = 3;
  //frame
  public static final int FRAME_ERROR = -1;
  public static final int FRAME_OK = 0;
  public static final int FRAME_REPEAT = 1;
  public static final int FRAME_LAST = 2;

  private byte command[] = new byte[SHUT_CMD_LEN];  //send
  private int comLen = SHUT_CMD_LEN;       //pc kommando-laenge
  private byte recBuf[];//report receiver buffer
  private int recBufLen;//report receiver buffer
  private int pos;
  private byte ack[] = new byte[1];
  private boolean cancelSend;
  private byte recFrame[] = new byte[MAX_FRAME_REC];
  private byte reportBuf[];
  private int reportBufLen;
  private boolean useReportBuf;
  private int waitTime;

  public ComGet( byte buffer[], int size, int waitTime) {
    recBuf = buffer;
    recBufLen = size;//max data size
    this.waitTime = waitTime;
    // A smaller buffer is filled through the port's shared report buffer, with up to 0xff bytes
    // requested and then copied. E.g. with size 10, a 12-byte reply copies its first 10 bytes and
    // an 8-byte reply is an error.
    if( recBufLen < REPORT_ZONE_SIZE) {
      //default
      command[6] = (byte) 0xff; //max size
      command[7] = (byte) 0x00;
      useReportBuf = true;
    }
  }

  public byte[] getCommand() {
    return command;
  }

  public int getPos() {
    return pos;
  }

  public void sendCommand( CommPort comm) {
    if( useReportBuf) {
      reportBuf = ( (CommPortShut) comm).getReportBuf();
      reportBufLen = REPORT_ZONE_SIZE;
    }
    else {
      reportBuf = recBuf;
      reportBufLen = recBufLen;
    }
    // State is reset before each send, so the same command object can be sent again.
    pos = 0;
    received = false;
    reply = false;
    cancelSend = false;
    try {
      int retry;
      ShutSendData shutSendData = new ShutSendData( command, 0, comLen,
          SHUT_BM_TOKEN_LAST);

      //Senden
      for( retry = 0; retry < RETRY; retry++ ) {
        write( comm, shutSendData.getSendData(), 0,
               shutSendData.getSendLen());
        //warte
        synchronized( this) {
          try {
            wait( waitTime);
          }
          catch( InterruptedException ex) {
            LogComm.comm().log( LogComm.message( ex));
          }
        }
        // An ACK does not wake this thread, so it waits for the last frame, an error or waitTime
        // and then stops resending. A NAK or an unexpected byte wakes it early, and the command is
        // sent again.
        if( reply || cancelSend) {
          break; //ack empfangen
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
        if( reply) { //reply == true Frame Empfang(data)
          //muss hier maximal auf 3 begrenzt werden, da shut kein acc schickt
          int frameCount = 0;
          // frameCount limits consecutive NAKed frames per event to RETRY, and a good frame resets
          // it. If the buffer fills before a last frame, the loop ends without waking the sender,
          // which then waits out waitTime.
          while( frameCount < RETRY && pos < reportBufLen) {
            int frameState = readFrame( serial);
            if( frameState == FRAME_LAST) {
              received = true;
              synchronized( this) {
                notifyAll();
              }
              return;
            }
            if( frameState == FRAME_ERROR) {
              synchronized( this) {
                notifyAll();
              }
              return;
            }
            if( frameState == FRAME_REPEAT) {
              ++frameCount; //undendlich error verhindern
            }
            else {
              frameCount = 0;
            }
          }
        }
        else { //rec reply(acc)
          ack[0] = 0;
          read( serial, ack);
          if( ack[0] == SHUT_TOKEN_ACK) { //0x06
            reply = true;
            //Response
          }
          else if( ack[0] == SHUT_TOKEN_NAK) { //0x15
            synchronized( this) {
              notifyAll();
            }
          }
          else {
            // An unexpected byte makes the port send ComSync_Off; this command is then handed back
            // to the port as its current command, and the sender is woken to retry.
            serial.sendCommand( new ComSync_Off());
            ( (CommPortShut) serial).setCurCommand( this);
            synchronized( this) {
              notifyAll();
            }
          }
        }
      }
      catch( IOException ex1) {
        LogComm.comm().log( LogComm.message( ex1));
      }
    }
  }

  private int readFrame( CommPort serial) throws IOException {
    int len = read( serial, recFrame);
    if( len < SHUT_FRAME_REC_LEN) {
      return sendRepeatNak( serial);
    }
    // Both nibbles must match, e.g. 0x44 means 4 data bytes and 0x43 is rejected, so a frame
    // carries at most 15 data bytes.
    int lenCheck = (recFrame[SHUT_FRAME_LSBMSB] >> 4) & 0x0f;
    if( lenCheck != ( (recFrame[SHUT_FRAME_LSBMSB]) & 0x0f)) {
      return sendRepeatNak( serial);
    }

    lenCheck = (recFrame[SHUT_FRAME_LSBMSB]) & 0x0f;
    // Token, length, data and checksum: a 4-byte payload needs at least 7 bytes read.
    if( len < lenCheck + SHUT_FRAME_DATA + 1) {
      return sendRepeatNak( serial);
    }

    int checkSum = ShutTool.calcCheckSum( recFrame,
                                                SHUT_FRAME_DATA, lenCheck);

    if( recFrame[lenCheck + SHUT_FRAME_DATA] != checkSum) {
      return sendRepeatNak( serial);
    }

    // Data that would overrun the buffer aborts the transfer without sending an ACK or NAK.
    if( pos + lenCheck > reportBufLen || pos + lenCheck > reportBuf.length) {
      return FRAME_ERROR;
    }

    for( int i = 0; i < lenCheck; i++ ) {
      if( i + SHUT_FRAME_DATA >= MAX_FRAME_REC) {
        Debug.out.println( "??????reportid=" + ( command[2] & 0xff)
                           + " frame,i=" + SHUT_FRAME_DATA + "," + i + " :: max frame=" +
                           MAX_FRAME_REC);
      }
      reportBuf[pos + i] = recFrame[i + SHUT_FRAME_DATA];
    }
    pos += lenCheck;

    //ack
    ack[0] = SHUT_TOKEN_ACK;
    write( serial, ack, 0, 1);

    if( (recFrame[SHUT_FRAME_TOKEN] & SHUT_BM_TOKEN_LAST) ==
       SHUT_BM_TOKEN_LAST) {
      if( useReportBuf) {
        // Only ComGet_Str accepts a reply shorter than the expected report length.
        if( pos < recBufLen && !(this instanceof ComGet_Str)) {
          return FRAME_ERROR; //report too short
        }

        for( int i = 0; i < recBufLen; i++ ) recBuf[i] = reportBuf[i];
      }
      return FRAME_LAST;
    }

    return FRAME_OK;
  }

  private int sendRepeatNak( CommPort serial) throws IOException {
    ack[0] = SHUT_TOKEN_NAK;
    write( serial, ack, 0, 1);
    return FRAME_REPEAT;
  }
}
