package driver.driverbalanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import driver.driverbalanza.Excepciones.DispositivoNoResponde;
import driver.protocolo.PDU;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simulador.BalanzaSimulada;

/** Each test runs getPeso over a socat pseudo-terminal pair: COM1 on one end, the scale's on the other. */
public class DriverBalanzaTest {
	private Process socat;

	@Before
	public void conectarCable() throws Exception {
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=/dev/COM1",
				"pty,raw,echo=0,link=target/balanza").inheritIO().start();
		while (!new File("/dev/COM1").exists() || !new File("target/balanza").exists()) {
			Thread.sleep(20);
		}
	}

	@After
	public void desconectarCable() throws Exception {
		socat.destroy();
		socat.waitFor();
	}

	/** Starts the stand-in scale on its end; it stops when the cable does. */
	private void balanza(String peso) {
		new Thread(() -> {
			try {
				BalanzaSimulada.main(new String[] { "target/balanza", peso });
			} catch (Exception cableDesconectado) {
			}
		}).start();
	}

	@Test
	public void leePesoConComaDecimal() throws Exception {
		balanza("012,50");
		assertEquals(12.5, new driverBalanza(3).getPeso(), 0);
	}

	@Test
	public void tramaDeDiezBytesCuandoElOctavoNoEsEtx() throws Exception {
		balanza("1234,56");
		assertEquals(1234.56, new driverBalanza(3).getPeso(), 0);
	}

	@Test
	public void tramaCompletaNoConsumeLaSiguiente() throws Exception {
		balanza("012,50");
		Conector conector = new Conector();
		conector.setParameters("COM1", "9600", "N", "1", "1000");
		PDU enq = new PDU();
		enq.setCodFuncion(PDU.ENQ);
		conector.sendMessage(enq.toArray());
		conector.sendMessage(enq.toArray());
		List<Integer> primera = conector.receiveMessage();
		assertEquals(9, primera.size());
		assertEquals(primera, conector.receiveMessage());
		conector.desconectar();
	}

	@Test
	public void balanzaMudaAgotaLosReintentos() throws Exception {
		driverBalanza driver = new driverBalanza(1);
		try {
			driver.getPeso();
			fail();
		} catch (DispositivoNoResponde esperado) {
		}
		// The failure closes the port; the same driver reads once the scale answers.
		balanza("000,75");
		assertEquals(0.75, driver.getPeso(), 0);
	}
}
