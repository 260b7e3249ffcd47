/*
 * Constants shared by the serial command classes: frame layout offsets, control and token byte
 * values, timeouts, and the retry counts used when exchanging framed requests and reports with the
 * device.
 */
package brasanex.shut;

public interface ConstShut {
  /**
   * ComGet uses this as the size below which a caller's buffer is filled through the port's shared
   * report buffer, and also as that shared buffer's usable length.
   */
  static final int REPORT_ZONE_SIZE           = 0xff;
  static final int MAX_FRAME_REC              = 32;
  
  static final int SHUT_CMD_LEN               = 8;
  
  /**
   * ComGet rejects a received frame shorter than this with a NAK. In a frame, byte 0 is the token,
   * byte 1 repeats the data length in both nibbles, data starts at byte 2, and one checksum byte
   * follows the data.
   */
  static final int SHUT_FRAME_REC_LEN         = 2;
  static final int SHUT_FRAME_TOKEN           = 0;
  static final int SHUT_FRAME_LSBMSB          = 1;
  static final int SHUT_FRAME_DATA            = 2;
  static final int SHUT_FRAMING_BYTES         = 3;

  static final int SHUT_DEFAULT_BAUDRATE      = 2400;
  
  static final int SHUT_TIMEOUT               = 1000;
  static final int SHUT_SPEEDSET_WAIT         = 30;
  static final int SHUT_SYNC_WAIT             = 500;
  
  static final int SHUT_CTRL_B_CMD            = 2;
  static final int SHUT_CTRL_G_CMD            = 7;
  static final int SHUT_SET_SPEED_OK          = 42;
  static final int SHUT_SET_SPEED_NOK         = 33;
  static final int SHUT_SPEED_CHAR_OFFSET     = 48;

  static final int SHUT_TOKEN_ACK             = 0x06;
  static final int SHUT_TOKEN_NAK             = 0x15;
  static final int SHUT_TOKEN_SYNC            = 0x16;
  static final int SHUT_TOKEN_SYNC_LIGHT      = 0x17;
  static final int SHUT_TOKEN_SYNC_OFF        = 0x18;
  static final int SHUT_ESC                   = 0x1b;
  
  static final int SHUT_TOKEN_REQUEST         = 0x01;
  static final int SHUT_TOKEN_REPLY           = 0x04;
  static final int SHUT_TOKEN_NOTIFY          = 0x05;

  /**
   * Set in a frame's token byte to mark the last frame of a transfer.
   */
  static final int SHUT_BM_TOKEN_LAST         = 0x80;

  static final int SHUT_REFRESH_TIMEOUT       = 5;
  static final int SHUT_INIT_TIMEOUT          = 10;
  static final int SHUT_COM_LOSS_LIMIT        = 1;
  static final int SHUT_REPORT_RETRY          = 3; 
  
  static final int SHUT_SYNC_RETRY            = 5; 
}
