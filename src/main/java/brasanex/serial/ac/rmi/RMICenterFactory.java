/*
 * Creates RMICenter stubs; RMICenterClient calls createRMICenter whenever it holds no cached stub.
 */
package brasanex.serial.ac.rmi;

import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public interface RMICenterFactory {

     RMICenter createRMICenter() throws NotBoundException, MalformedURLException, RemoteException ;
}
