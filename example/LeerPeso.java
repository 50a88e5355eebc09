import driver.driverbalanza.driverBalanza;

/** Reads the scale on COM1 once, with three tries, and prints the weight. */
public class LeerPeso {
	public static void main(String[] args) throws Exception {
		System.out.println(new driverBalanza(3).getPeso());
	}
}
