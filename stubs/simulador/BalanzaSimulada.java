package simulador;

import driver.protocolo.PDU;
import driver.protocolo.PDURespond;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bench scale (a device): on its end of the line it answers each ENQ or NACK
 * with STK, the weight's characters as given, ETX and a check byte (XOR of the bytes before it).
 * Usage: BalanzaSimulada pathOfItsEnd weight
 */
public class BalanzaSimulada {
	public static void main(String[] args) throws IOException {
		PDURespond respuesta = new PDURespond();
		respuesta.setCodFuncion(PDU.STK);
		respuesta.setEtx(PDU.ETX);
		List<Integer> peso = new ArrayList<Integer>();
		int crc = PDU.STK ^ PDU.ETX;
		for (char c : args[1].toCharArray()) {
			peso.add((int) c);
			crc ^= c;
		}
		respuesta.setPeso(peso);
		respuesta.setCRC(crc);
		List<Integer> trama = respuesta.toArray();
		try (FileInputStream in = new FileInputStream(args[0]);
				FileOutputStream out = new FileOutputStream(args[0])) {
			for (int b; (b = in.read()) != -1;) {
				if (b == PDU.ENQ || b == PDU.NACK) {
					for (int dato : trama) {
						out.write(dato);
					}
				}
			}
		}
	}
}
