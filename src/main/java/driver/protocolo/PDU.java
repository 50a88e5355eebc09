/*
 * Base protocol frame holding a single function code, plus constants for the control codes.
 * toArray turns it into a one-element list for sending.
 */
package driver.protocolo;

import java.util.ArrayList;
import java.util.List;

public class PDU {
    public static final int ENQ = 5;
    public static final int ASK = 6;
    public static final int STK = 2;
    public static final int ETX = 3;
	public static final int NACK = 21 ;
	public static final int WACK = 17 ;
    protected int _codFuncion;

	public int getCodFuncion() {
		return _codFuncion;
	}

	public void setCodFuncion(int codFuncion) {
		_codFuncion = codFuncion;
	}
	
	
	public List<Integer> toArray(){
		List<Integer> arreglo =  new ArrayList<Integer>();
		arreglo.add(_codFuncion);
		return arreglo;
	}
     

 
}
