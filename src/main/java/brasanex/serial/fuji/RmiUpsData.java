/*
 * Declares a receiver for UPS values, keyed by Integer ids with or without a typeId, plus strings,
 * event-log entries, output state, warnings and test results.
 */
package brasanex.serial.fuji;

public interface RmiUpsData  {

    public abstract void setIntValue(Integer id, int typeId, int value);

    public abstract void setIntValue(Integer id, int value);

    public abstract void submitIntValue(Integer id, int typeId, int value);

    public abstract void submitIntValue(Integer id, int value);

    public abstract void setStringValue(Integer id, String value);

    public abstract void setEventLog(int ups2ipmEventno, long time);

    public abstract void setOutOn(boolean outOn);

    public abstract void setWarning(String warningMsg);

    public abstract void setAbmStatus(int status);

    public abstract void setTestResult(int testStatus);
}
