/*
 * Implements XcpApi by delegating to whichever backend search creates and holding it in api until
 * close. search first releases any previous backend. It then builds an XcpShutDevice for the
 * address, only when useJavaShut is set and debug is on, or an XCPComm, and returns that backend's
 * search result. Other delegated calls test for a missing backend and return a fallback
 * (XCPERR_CONNNOTOPEN, -1, null or false) instead of throwing. main and its static helpers run a
 * polling test over a port.
 */
package brasanex.shut.xcp;

import brasanex.log.Debug;
import brasanex.serial.xcp.XCPComm;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.serial.xcp.XCPException;
import brasanex.serial.xcp.XcpApi;
import brasanex.tool.Tool;

public class XcpApiWrapper implements XcpApi, XCPConst_Error, XCPConst_I
{
    /**
     * Backend created by search; it is null before the first search and after close, and that null
     * is what every guard tests.
     */
    private XcpApi api;

    /**
     * Initialised to false and not assigned anywhere in this class, so search takes the XCPComm
     * branch.
     */
    private boolean useJavaShut = false;

    /**
     * Returns true without touching api; a backend exists only after search.
     */
    public boolean open(String addr, int password)
    {
        return true;
    }

    public int search(int pollType, String addr, String model_sub, int connectRate, int connectStyle,
            int password)
    {
        // Closing first means a repeated search never leaves the earlier backend open before api
        // is replaced.
        close();
        if (useJavaShut && Debug.isDebug())
        {
            Debug.out.println("!!!!shut com=" + addr + ",baudrate=" + connectRate);

            // The shut backend receives the address in its constructor and again as the search
            // argument.
            api = new XcpShutDevice(addr);
            int re = api.search(pollType, addr, model_sub, connectRate, connectStyle, password);
            if (re == XCPERR_NOERROR)
            {
                return re;
            }

            return re;
        } else
        {
            //for xcp driver
            Debug.out.println("!!!!!!!!!XCPComm search: " + addr);
            // This branch runs whenever useJavaShut is false or debug is off.
            api = new XCPComm();
            return api.search(pollType, addr, model_sub, connectRate, connectStyle, password);
        }
    }

    public boolean isXcpDriver()
    {
        // False when no backend exists, since instanceof is false for null.
        return api instanceof XCPComm;
    }

    public int close()
    {
        int re = 0;
        if (api != null)
        {
            re = api.close();
            // api is cleared whatever close returns, so later calls report the connection as not
            // open.
            api = null;
        }

        return re;
    }

    public int expireBlock(int code, int from_i, byte[] info)
    {
        if (api == null)
            return XCPERR_CONNNOTOPEN;
        return api.expireBlock(code, from_i, info);
    }

    public String getConnectionAddress() throws XCPException
    {
        // With no backend these getters return null or -1 rather than an error code, so callers
        // test for those values instead.
        if (api == null)
            return null;

        return api.getConnectionAddress();
    }

    public String getConnectionPassword() throws XCPException
    {
        if (api == null)
            return null;
        return api.getConnectionPassword();
    }

    public int getConnectionRate() throws XCPException
    {
        if (api == null)
            return -1;
        return api.getConnectionRate();
    }

    public int getConnectionStyle() throws XCPException
    {
        if (api == null)
            return -1;
        return api.getConnectionStyle();
    }

    public String getVersion() throws XCPException
    {
        if (api == null)
            return null;
        return api.getVersion();
    }

    public int getXCPDeviceType()
    {
        if (api == null)
            return -1;
        return api.getXCPDeviceType();
    }

    public int i_Control(int type, int value, long timeout, long param2) throws XCPException
    {
        // Only the guard runs here; any XCPException from the backend passes through unchanged.
        if (api == null)
            return XCPERR_CONNNOTOPEN;
        return api.i_Control(type, value, timeout, param2);
    }

    public int i_Get(int instance, int get, int param1, int param2, XCPData value)
    {
        if (api == null)
            return XCPERR_CONNNOTOPEN;
        return api.i_Get(instance, get, param1, param2, value);
    }

    public int i_IS(int index, long param1, long param2, int param3, XCPData answer)
    {
        if (api == null)
            return XCPERR_CONNNOTOPEN;
        return api.i_IS(index, param1, param2, param3, answer);
    }

    public int i_Set(int index, long param1, long param2) throws XCPException
    {
        if (api == null)
            return XCPERR_CONNNOTOPEN;
        return api.i_Set(index, param1, param2);
    }

    public boolean isOpen()
    {
        if (api == null)
            return false;
        return api.isOpen();
    }

    public boolean loadDescFromFile()
    {
        if (api == null)
            return false;
        return api.loadDescFromFile();
    }

    public void setDebug()
    {
        // Without a backend this does nothing, so calling it before search has no later effect.
        if (api == null)
            return;
        api.setDebug();

    }

    public int setDefaultTimeout(int timeout)
    {
        if (api == null)
            return -1;
        return api.setDefaultTimeout(timeout);
    }

    public int findAllUsb(XCPDeviceData[] devices, int max_usb_count, int pollType)
    {
        // Returns 0 for any arguments, without consulting api.
        return 0;
    }

    public int searchOneUsb(int vendorId, int productId, String serialNum)
    {
        // Returns XCPERR_CONNNOTOPEN for any arguments, without consulting api.
        return XCPERR_CONNNOTOPEN;
    }

    public static void main(String[] args)
    {
        XcpApiWrapper wrapper = new XcpApiWrapper();
        // Searches on COM1 with connectRate 0, connectStyle 130 and password 4000, then polls
        // twice.
        int re = wrapper.search(1, "COM1", "", 0, 130, 4000);
        if (re != XCPERR_NOERROR)
        {
            // The wrapper is still closed on failure, releasing whatever backend search created.
            System.out.println("search no");
            wrapper.close();
            return;
        }
        System.out.println("start get!!!");

        // i++ < 2 tests the old value, so the body runs for i = 0 and 1, which is two rounds.
        for (int i = 0; i++ < 2;)
        {
            long tm = System.currentTimeMillis();
            test(wrapper);
            // After each round's reads, blocks 49 through 59 are expired with an empty info array.
            for (int j = 49; j < 60; j++)
            {
                re = wrapper.expireBlock(j, 0, new byte[0]);
            }
            // Elapsed time covers the reads and the expiries but not the one-second sleep that
            // follows.
            System.out.println("**********poll time=" + (System.currentTimeMillis() - tm));
            Tool.sleep(1000);
        }

        wrapper.close();
    }

    private static int my_get(XcpApi api, int i, int get, int p1, int p2, XCPData data)
    {
        // Prints the error code on failure, or the instance, get value and data on success, and
        // returns the code unchanged.
        int re1 = api.i_Get(i, get, p1, p2, data);
        if (re1 != XCPERR_NOERROR)
            System.out.println("get Error =" + re1);
        else
            System.out.println("i_Get: " + i + "," + get + "=" + data);

        return re1;
    }

    private static int my_is(XcpApi api, int index, int i, int get, int p1, XCPData data)
    {
        // Same printing pattern as my_get, for i_IS; the label shows index and i.
        int re1 = api.i_IS(index, i, get, p1, data);
        if (re1 != XCPERR_NOERROR)
            System.out.println("get Error =" + re1);
        else
            System.out.println("i_Is: " + index + "," + i + "=" + data);

        return re1;
    }

    private static int test(XcpApi api)
    {
        // One XCPData is shared by every read, and each result is printed before the next call
        // overwrites it. Only the last call's code is returned, so earlier failures show only in
        // the printed output.
        XCPData data = new XCPData();
        my_get(api, 94, 0, 0, 0, data);
        my_get(api, 92, 0, 0, 0, data);
        my_get(api, 69, 0, 0, 0, data);
        my_get(api, 42, 0, 0, 0, data);
        my_get(api, 4, 0, 0, 0, data);
        my_get(api, 52, 0, 0, 0, data);
        my_get(api, 17, 1, 0, 0, data);
        my_get(api, 17, 2, 0, 0, data);
        my_get(api, 17, 3, 0, 0, data);
        my_get(api, 16, 0, 0, 0, data);
        my_get(api, 22, 34, 0, 0, data);
        my_get(api, 22, 35, 0, 0, data);
        my_get(api, 22, 36, 0, 0, data);
        my_get(api, 30, 0, 0, 0, data);
        my_get(api, 32, 1, 0, 0, data);
        my_get(api, 32, 2, 0, 0, data);
        my_get(api, 32, 3, 0, 0, data);
        my_get(api, 29, 1, 0, 0, data);
        my_get(api, 29, 2, 0, 0, data);
        my_get(api, 29, 3, 0, 0, data);
        my_get(api, 19, 0, 0, 0, data);
        my_get(api, 33, 0, 0, 0, data);
        my_get(api, 34, 2, 0, 0, data);
        my_get(api, 34, 3, 0, 0, data);
        my_get(api, 70, 74, 0, 0, data);
        my_get(api, 23, 75, 0, 0, data);
        my_get(api, 23, 76, 0, 0, data);
        my_get(api, 70, 141, 0, 0, data);
        my_get(api, 70, 133, 0, 0, data);
        my_get(api, 70, 138, 0, 0, data);
        my_get(api, 23, 109, 0, 0, data);
        my_get(api, 23, 136, 0, 0, data);
        my_get(api, 23, 137, 0, 0, data);
        my_get(api, 23, 139, 0, 0, data);
        my_get(api, 23, 140, 0, 0, data);
        my_get(api, 48, 0, 0, 0, data);
        my_get(api, 11, 0, 0, 0, data);

        // index supplies the get argument for the three reads below, so changing it retargets all
        // three.
        int index = 1;
        my_get(api, 31, index, 0, 0, data);
        my_get(api, 2, index, 0, 0, data);
        my_get(api, 3, index, 0, 0, data);

        // These reads all pass instance 1, each with a different get value.
        my_get(api, 1, 138, 0, 0, data);
        my_get(api, 1, 143, 0, 0, data);
        my_get(api, 1, 227, 0, 0, data);
        my_get(api, 1, 196, 0, 0, data);
        my_get(api, 1, 197, 0, 0, data);
        my_get(api, 1, 94, 0, 0, data);
        my_get(api, 1, 95, 0, 0, data);
        my_get(api, 1, 172, 0, 0, data);
        my_get(api, 1, 173, 0, 0, data);
        my_get(api, 1, 199, 0, 0, data);
        my_get(api, 1, 55, 0, 0, data);
        my_get(api, 1, 149, 0, 0, data);
        my_get(api, 1, 59, 0, 0, data);
        my_get(api, 1, 105, 0, 0, data);
        my_get(api, 1, 6, 0, 0, data);
        my_get(api, 1, 7, 0, 0, data);
        my_get(api, 1, 8, 0, 0, data);
        my_get(api, 1, 194, 0, 0, data);
        my_get(api, 1, 12, 0, 0, data);
        my_get(api, 1, 159, 0, 0, data);
        my_get(api, 1, 162, 0, 0, data);
        my_get(api, 1, 68, 0, 0, data);
        my_get(api, 1, 34, 0, 0, data);
        my_get(api, 1, 0, 0, 0, data);
        my_get(api, 1, 1, 0, 0, data);
        my_get(api, 1, 26, 0, 0, data);
        my_get(api, 1, 27, 0, 0, data);
        my_get(api, 1, 28, 0, 0, data);
        my_get(api, 1, 29, 0, 0, data);
        my_get(api, 1, 31, 0, 0, data);
        my_get(api, 1, 30, 0, 0, data);
        my_get(api, 1, 58, 0, 0, data);
        my_get(api, 1, 73, 0, 0, data);
        my_get(api, 1, 53, 0, 0, data);
        my_get(api, 1, 193, 0, 0, data);
        my_get(api, 1, 231, 0, 0, data);
        my_get(api, 1, 3, 0, 0, data);
        my_get(api, 1, 4, 0, 0, data);
        return my_get(api, 1, 5, 0, 0, data);
    }
}
