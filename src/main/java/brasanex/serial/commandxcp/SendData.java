/*
 * Builds and checks one outgoing frame in a 128-byte buffer (1024 >> 3): a 0xAB marker, a length
 * byte, the payload, then a checksum chosen so that all frame bytes sum to zero modulo 256. The
 * constructor fills the buffer once, and sendLen bounds what is sent and what equals compares.
 */
package brasanex.serial.commandxcp;

public class SendData implements Cloneable {
    private byte[] buffer = new byte[(XpcCommand.BUFFER_LENGTH >> 3)];
    private int sendLen;

    /**
     * Example: payload {0x01, 0x02} gives AB 02 01 02 50 with sendLen 5, since AB+02+01+02 is B0
     * and its negation is 50. A payload over 125 bytes runs past the buffer and throws
     * ArrayIndexOutOfBoundsException.
     */
    public SendData(byte[] payload) {
        buffer[0] = (byte) 0xAB;
        buffer[1] = (byte) payload.length;
        int i;
        for (i = 0; i < payload.length; i++) {
            buffer[2+i] = payload[i];
        }
        buffer[2+i] = getChecksum(buffer, payload.length+2);
        this.sendLen = buffer[1] + 3;
    }

    public byte[] getSendData() {
        return this.buffer;
    }

    public int getSendLen() {
        return this.sendLen;
    }

    public byte getChecksum() {
        return this.buffer[this.buffer[1]+2];
    }

    public boolean isValid() {
        return  SendData.isValid(this.buffer,
                this.sendLen-1,
                this.buffer[this.sendLen-1]);
    }
    /**
     * Frames are equal when their sent lengths match and every sent byte matches; buffer bytes
     * past sendLen are ignored.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof SendData) {
            int i;
            SendData s = (SendData) o;
            if (sendLen != s.sendLen)
                return false;
            i = 0;
            while (i<sendLen) {
                if (this.buffer[i] != s.buffer[i]) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }

    public int hashCode () {
        // Byte 2 is the first payload byte, or the checksum for an empty payload; equal frames
        // share it, so this agrees with equals.
        return this.buffer[2];
    }

    /**
     * Shallow copy, so the clone shares this object's buffer array.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String toString() {
        // Pad to at least three digits so the last two are always present
        String hexCode = Integer.toHexString((this.buffer[2] & 0xFF) | 0x100);
        int pointer = hexCode.length();
        // Keeps the last two hex digits: byte 0x05 becomes "105", then "0x05".
        return "0x" + hexCode.substring(pointer - 2, pointer);
    }

    /**
     * Sums the first len bytes as signed values and keeps the low 8 bits. The check passes when
     * adding checksum wraps to zero; for example, a sum of B0 needs a checksum of 50.
     */
    public static boolean isValid(byte[] data, int len, byte checksum) {
        int i;
        byte xcpChecksum = 0;
        int temp = 0;
        for (i = 0; i < len; i++) {
            temp +=  data[i];
        }
        xcpChecksum = (byte) temp;
        return (byte)(xcpChecksum +  checksum) == (byte)(0);
    }

    /**
     * Returns the two's-complement negation of the low byte of the sum, so the sum plus the result
     * is 0 mod 256.
     */
    public static byte getChecksum(byte[] data, int len) {
        int i,temp=0;
        byte xcpChecksum=0;
        for (i=0;i<len;i++) {
            temp += data[i];
        }
        xcpChecksum = (byte) temp;
        return (byte)(~xcpChecksum +1);
    }
}
