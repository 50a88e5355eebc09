/*
 * Reply frame that adds weight bytes, an ETX value and a CRC to the function code. toArray writes
 * them in wire order: code, weight, ETX, CRC.
 */
package driver.protocolo;

import java.util.List;

public class PDURespond  extends PDU{
	
	protected List<Integer> _peso;
	protected int _etx;
	protected int CRC;
	

	public int getCRC() {
		return CRC;
	}
	public void setCRC(int cRC) {
		CRC = cRC;
	}
	
	public int getEtx() {
		return _etx;
	}
	public void setEtx(int etx) {
		_etx = etx;
	}
	
	
	public List<Integer> getPeso() {
		return _peso;
	}
	public void setPeso(List<Integer> peso) {
		_peso = peso;
	}
	
	/**
	 * setPeso must be called first, because addAll throws on a null list.
	 */
	public List<Integer> toArray(){
		List<Integer> arreglo = super.toArray();
		arreglo.addAll(_peso);
		arreglo.add(_etx);
		arreglo.add(CRC);
		return arreglo;
	}
	
	public boolean comprobarCRC(){
		return true;
	}

		
}
