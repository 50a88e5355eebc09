package app;

import com.fazecast.jSerialComm.SerialPort;

import java.util.Arrays;

/**
 * Stand-in for the serial library's port, which no registry serves: only the members that
 * driver.driverbalanza.Conector calls, handing the serial work to jSerialComm (8 data bits).
 */
public class Com {
	private final SerialPort _port;

	public Com(Parameters p) throws Exception {
		_port = SerialPort.getCommPort(p.port);
		// jSerialComm numbers parity N, O, E, M, S from 0 and stop bits 1, 1.5, 2 from 1.
		_port.setComPortParameters(Integer.parseInt(p.baudRate), 8,
				Arrays.asList("1", "1.5", "2").indexOf(p.stopBits) + 1, "NOEMS".indexOf(p.parity));
		// A read waits at most 100 ms, so receiveSingleDataInt never blocks the caller's timeout.
		_port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 100, 0);
		if (!_port.openPort()) {
			throw new Exception("No se pudo abrir el puerto " + p.port);
		}
	}

	public void sendSingleData(int dato) throws Exception {
		if (_port.writeBytes(new byte[] { (byte) dato }, 1) != 1) {
			throw new Exception("No se pudo escribir en el puerto");
		}
	}

	/** The next byte (0-255), or -1 when none arrives within the read timeout. */
	public int receiveSingleDataInt() {
		byte[] dato = new byte[1];
		return _port.readBytes(dato, 1) == 1 ? dato[0] & 0xFF : -1;
	}

	public void close() {
		_port.closePort();
	}
}
