/*
 * Checked exception for when all retries are used up and the device has not answered.
 */
package driver.driverbalanza.Excepciones;

public class DispositivoNoResponde extends Exception{

	public DispositivoNoResponde() {
		super("Se completaron todos los reintentos y el dispositivo no responde");
		
	}

}
