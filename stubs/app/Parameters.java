package app;

/**
 * Stand-in for the serial library's port settings, which no registry serves: only the setters
 * that driver.driverbalanza.Conector calls. Com reads them.
 */
public class Parameters {
	String port, baudRate, parity, stopBits;

	public void setPort(String port) {
		this.port = port;
	}

	public void setBaudRate(String baudRate) {
		this.baudRate = baudRate;
	}

	public void setParity(String parity) {
		this.parity = parity;
	}

	public void setStopBits(String stopBits) {
		this.stopBits = stopBits;
	}
}
