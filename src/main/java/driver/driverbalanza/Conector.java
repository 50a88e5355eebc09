/*
 * Talks to the scale over a serial port. setParameters opens the port and stores the timeout,
 * sendMessage writes a frame one value at a time, receiveMessage reads one reply frame, and
 * desconectar closes the port. setParameters must be called first, because receiveMessage and
 * desconectar use the port it opens.
 */
package driver.driverbalanza;

import app.Com;
import app.Parameters;
import driver.protocolo.PDU;

import java.util.ArrayList;
import java.util.List;

public class Conector {
	private Com _puerto;
	private Parameters _setting;
	private long _timeOut;
	
	
	
			
	public void setParameters(String port, String baudRate, String parity, String stopBits,
		 String timeOut){
	   try{
		   
		   
		  _setting = new Parameters();
		  _setting.setPort(port);
		  _setting.setBaudRate(baudRate);
		  _setting.setParity(parity);
		  _setting.setStopBits(stopBits); 
		  // If opening fails, the error is thrown to the caller.
		  _puerto = new Com(_setting);
       }catch(Exception e){
    	   throw new RuntimeException(e);
       }
	   // The timeout is in milliseconds, and it is parsed only after the port is open. A
	   // non-numeric value throws NumberFormatException.
	   _timeOut= Long.valueOf(timeOut);
	   
}

	
	
	public void desconectar(){
		try {
			_puerto.close();
			_puerto=null;
		} catch (Exception e) {
		
			e.printStackTrace();
		}
	}
	
	/**
	 * If sending one value fails, the error is printed and the remaining values are still sent.
	 */
	public void sendMessage(List<Integer> message){
		if(_puerto!=null){
			for (Integer c : message) {
				
				try {
					_puerto.sendSingleData(c);
				} catch (Exception e) {
				e.printStackTrace();
				
				}
			}
		}
	}
	public List<Integer> receiveMessage() throws Exception{
		List<Integer> message = new ArrayList<Integer>();
		// A normal frame has 9 values: STK, six weight bytes, ETX and CRC.
		int maxSize = 9;
		int receiveSingleData;
		long tiempoInicial = System.currentTimeMillis();
		
		// Wait for the start byte until the timeout expires
		do {
			if( (System.currentTimeMillis()-tiempoInicial)>_timeOut){
				System.out.println("Tiempo de Espera Agotado");
				
				return null;
			}else{
				receiveSingleData = _puerto.receiveSingleDataInt();
				
			}
		} while (receiveSingleData!=PDU.STK);
		
		
		
		// The timeout only applies while waiting for STK, so this loop blocks until the whole
		// frame has arrived.
		while (message.size()< maxSize) {
			
			message.add(receiveSingleData);
			
			if(message.size()==1 && receiveSingleData == PDU.WACK){
				maxSize=1;
			}
			// If the eighth value is not ETX, the frame is taken to be one byte longer, so 10
			// values are read.
			if(message.size()==8 && receiveSingleData != PDU.ETX){
				maxSize=10;
			}
			if(message.size()< maxSize)
				receiveSingleData = _puerto.receiveSingleDataInt();
			
		}
	return message;
	}
}
