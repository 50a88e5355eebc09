/*
 * Reads one weight from the scale. getPeso opens the port and sends an ENQ frame, retrying until a
 * reply with code STK passes its CRC check. It then sends an ASK, turns the weight bytes into a
 * double and closes the port. procesarRespuesta splits a raw reply into its function code, weight
 * bytes, ETX and CRC.
 */
package driver.driverbalanza;

import driver.driverbalanza.Excepciones.DispositivoNoResponde;
import driver.protocolo.PDU;
import driver.protocolo.PDURespond;

import java.util.List;

public class driverBalanza {
	private Conector _conector; 
	private int _nroReintentos;
	private List<Integer> respuesta;
	
	
	public driverBalanza(int nroReintentos){
		_conector= new Conector();
		_nroReintentos=nroReintentos;
	}
		
	
	private void conectar(){
		
			_conector.setParameters("COM1","9600","N","1","3000");	
			
		
			
		}
	
	public double getPeso() throws Exception{
		this.conectar();
		PDU Enq= new PDU();
		PDU Ask = new PDU();
		Enq.setCodFuncion(PDU.ENQ);
		Ask.setCodFuncion(PDU.ASK);
		PDURespond respond =null;
		
		// Each attempt sends one request. After a failed CRC check the next request is NACK
		// instead of ENQ.
		for(int intento =0; intento<_nroReintentos;intento++)
			try {
				
				_conector.sendMessage(Enq.toArray());
				respuesta = _conector.receiveMessage();
				
				if(respuesta!=null){
				
				respond = this.procesarRespuesta(respuesta);
			
				if(respond.getCodFuncion()==PDURespond.STK && respond.comprobarCRC()){
				
					_conector.sendMessage(Ask.toArray());
					break;
				}else{
					if(respond.comprobarCRC()==false){
						Enq.setCodFuncion(PDURespond.NACK);
					}else{
						Enq.setCodFuncion(PDURespond.ENQ);
					}
					
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
				_conector.desconectar();
				throw new Exception(e);
			}
			// Only the reply to the last attempt is checked here. If that attempt timed out, the
			// port is closed and DispositivoNoResponde is thrown.
			if(respuesta==null){
				_conector.desconectar();
				throw new DispositivoNoResponde();
				
				
			}
		
		String peso="";
		for (Integer i : respond.getPeso()) {
			// Each value is a character code. The comma is then replaced with a dot, so "012,50"
			// parses as 12.5.
			peso+=String.valueOf((Character.toChars(i)));
		}
		String pesoNormalizado =peso.replace(",",".");
		_conector.desconectar();
		return Double.valueOf(pesoNormalizado);
		
	}
	
	private PDURespond procesarRespuesta(List<Integer> respuesta){
		
		PDURespond response = new PDURespond();
		response.setCodFuncion(respuesta.remove(0));
		if(response.getCodFuncion()==PDURespond.STK){
			// The list is trimmed in place from the end, CRC first and then ETX. For a 9-value
			// frame this leaves six weight values.
			response.setCRC(respuesta.remove(respuesta.size()-1));
			response.setEtx(respuesta.remove(respuesta.size()-1));
			response.setPeso(respuesta);
		}
		return response;
	}
	

}
