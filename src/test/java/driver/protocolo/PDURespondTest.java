/*
 * Checks that a response PDU serializes as its function code, the weight's bytes, ETX and then the
 * check byte, in that order.
 */
package driver.protocolo;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class PDURespondTest {
	@Test
	public void toArrayDaCodigoPesoEtxYCrc() {
		PDURespond respuesta = new PDURespond();
		respuesta.setCodFuncion(PDU.STK);
		respuesta.setPeso(Arrays.asList(49, 50));
		respuesta.setEtx(PDU.ETX);
		// The expected list ends with the 2 given here, so toArray must append the check byte as
		// set.
		respuesta.setCRC(2);
		assertEquals(Arrays.asList(PDU.STK, 49, 50, PDU.ETX, 2), respuesta.toArray());
	}
}
