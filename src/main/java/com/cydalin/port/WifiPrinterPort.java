/*
 * Raw TCP link to a network printer. connect opens a socket to the stored ip and port and keeps
 * its streams, which write, read, clearInput and testConnection use until close. findPrinters
 * discovers printers by UDP: it seeds one address per local IPv4 range, and scanPrinters
 * broadcasts a fixed request to each range and collects the addresses that reply. connect and
 * testConnection return 0 or -1, while write returns the byte count or -2.
 */
package com.cydalin.port;

import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

public class WifiPrinterPort implements PrinterPort {

	private String logTag = "WIFI";
	private String ip = "";
	private int port = 9100;
	
	private  Socket socket = null;
	private  OutputStream outputStream = null;
	private  InputStream inputStream = null;
	
	public WifiPrinterPort(String ip, int port) {
		// An empty ip or zero port is only logged; the values are stored anyway.
		if (ip.equals("") || port == 0) Log.e(logTag, "IP is null or Port is 0");
		this.ip = ip;
		this.port = port;
		// Relaxes the StrictMode policy of the constructing thread, so blocking socket calls later
		// made on that thread are not rejected; the policy stays relaxed for that thread
		// afterwards.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	}

	// Broadcasts a discovery request to each subnet in ipList and appends the addresses that answer with "+OK=".
	private void scanPrinters(ArrayList<String> ipList, int timeOut) {
		int i = 0;
		int length = ipList.size();
		boolean isComplete = false;
		StringBuilder addressBuilder = new StringBuilder();
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			String data = "123456AT+LKSTT";
			final byte[] bytes = data.getBytes();
			String address;
			for (i = 0; i < length; i++) {
				address = ipList.get(i);
				address = address.substring(0, address.length() - 2);
				addressBuilder.setLength(0);
				addressBuilder.append(address).append("255");
				InetAddress targetAddress = InetAddress.getByName(addressBuilder.toString());
				// Each request goes to UDP port 988 on that address; replies are read only after
				// all requests are sent.
				socket.send(new DatagramPacket(bytes, bytes.length, targetAddress, 988));
			}
			byte[] recBuf = new byte[128];
			final DatagramPacket recPack = new DatagramPacket(recBuf, recBuf.length);
			long startTime = System.currentTimeMillis();
			long currentTime = startTime;
			
			// keep listening while within the timeout or while replies keep arriving
			while ((currentTime - startTime) < timeOut || isComplete) {
				boolean isReceived = false;
				try {
					// The 100 ms receive timeout makes receive throw instead of blocking, so the
					// loop rechecks the clock at least every 100 ms; a timeout leaves isReceived
					// false.
					socket.setSoTimeout(100);
					socket.receive(recPack);
					// Decodes the whole 128-byte buffer; a reply containing "+OK=" adds its
					// sender's address, while any datagram at all counts as received and extends
					// the loop.
					String reply = new String(recPack.getData());
					if (reply.indexOf("+OK=") >= 0)
						ipList.add(recPack.getAddress().getHostAddress());
					isReceived = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
				currentTime = System.currentTimeMillis();
				isComplete = isReceived;			
			}
			// The first length entries are the seeds added by findPrinters, so removing them
			// leaves only responder addresses, in arrival order.
			if(ipList.size() >= length) {
				for(i = 0; i < length; i++)
					ipList.remove(0);
			}
			
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (socket != null) socket.close();
		}
	}
	
	@Override
	public int write(byte[] data) {
		if ( null != outputStream) {
            try {
				outputStream.write(data);
			} catch (IOException e) {
				e.printStackTrace();
				return -2;
			}
            // Returns the requested length once write returns; -2 means no open stream or a failed
            // write.
            return data.length;
		}
		else return -2;
	}

	@Override
	public int read(byte[] buffer, int byteCount, int timeOut) {
		if (buffer.length < byteCount) {
			Log.e(logTag, String.format("the Read buffer is Out of Bound[%d < %d]", buffer.length, byteCount));
			// Clamped so reads never pass the buffer end, e.g. an 8-byte buffer with byteCount 16
			// reads at most 8 bytes.
			byteCount = buffer.length;
		}
		int bytes = 0;
		boolean isComplete = false;
		if (null == inputStream) 
			return bytes;
		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis();
		// Stops once byteCount bytes have arrived, or when the timeout has passed and the last 20
		// ms poll brought nothing, so data that keeps coming can stretch the read past timeOut.
		while (bytes < byteCount && (currentTime - startTime <= timeOut || isComplete)) {
			boolean isReceived = false;
			try {
				try {
					Thread.currentThread().sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				int numBytes = 0;
				int availableLength = inputStream.available();
				if (availableLength > 0) {
					// Reads no more than the remaining count, e.g. with 10 wanted, 6 held and 7
					// available, only 4 are read.
					if (availableLength > byteCount - bytes) availableLength = byteCount - bytes;
					numBytes = inputStream.read(buffer, bytes, availableLength);
					isReceived = true;
				}
				currentTime = System.currentTimeMillis();
				bytes += numBytes;
				isComplete = isReceived;
				
			} catch (IOException e) {
				e.printStackTrace();
				// A stream error returns the count of bytes already stored in buffer.
				return bytes;
			}				
		}
		return bytes;
	}

	@Override
	public void notifyStatus(int status, String message) {
		
	}

	@Override
	public boolean isBusy() {
		return false;
	}
	
	/**
	 * Seeds one "x.y.z.10" entry per non-loopback, non-link-local IPv4 interface address. It then scans
	 * for 2000 ms and returns whatever the list holds afterwards.
	 */
	@Override
	public String[] findPrinters(boolean modify) {
		ArrayList<String> addressList = new ArrayList<String>();
		String format = "%d.%d.%d.10";
		try {
			Enumeration<NetworkInterface> nicEnum = NetworkInterface.getNetworkInterfaces();
			while (nicEnum.hasMoreElements()) {
				NetworkInterface ni = nicEnum.nextElement();
				Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
				InetAddress inetAddress = null;
				while (inetAddresses.hasMoreElements()) {
					inetAddress = inetAddresses.nextElement();
					if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()
							|| !(inetAddress instanceof Inet4Address))
						continue;
					byte[] addressArray = inetAddress.getAddress();
					// & 0xff turns each signed byte into 0 to 255, e.g. byte -64 becomes 192; the
					// fourth octet is replaced by 10 through the format.
					addressList.add(String.format(format, (addressArray[0] & 0xff), 
							(addressArray[1] & 0xff), (addressArray[2] & 0xff)));
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		scanPrinters(addressList, 2000);
		String[] addresses = new String[addressList.size()];
		addressList.toArray(addresses);
		return addresses;
	}

	@Override
	public int connect() {
		int result = 0;
		try {
			InetAddress serverAddress  = InetAddress.getByName(ip);
			// The Socket constructor connects at once and blocks until it succeeds or throws.
			socket = new Socket(serverAddress, port);
			outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			result = -1;
			Log.e(logTag, String.format("connect to %s:%d failed", ip, port));
		} catch (NetworkOnMainThreadException ne) {
			result = -1;
			Log.e(logTag, "Error:NewworkOnMainThreadException");
		} catch (IOException e) {
			result = -1;
			e.printStackTrace();
			Log.e(logTag, "Create Stream failed");
		}

        return result;
	}

	@Override
	public void close() {
		try {
			if (outputStream != null) outputStream.close();
			if (inputStream != null) inputStream.close();
			if (socket != null) socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int clearInput() {
		int numBytes = 0;
		if (inputStream != null) {
			try {
				// Discards whatever is already buffered and returns how many bytes were skipped,
				// which is 0 when nothing was pending or on error.
				numBytes = inputStream.available();
				if (numBytes > 0)
					numBytes = (int) inputStream.skip(numBytes);
			} catch (IOException e) {
				e.printStackTrace();
				numBytes = 0;
			}
		}
		return numBytes;
	}

	@Override
	public int testConnection() {
		boolean status = false;
		if (inputStream != null && outputStream != null) {
			try {
				// Checks host reachability within 500 ms, not the state of the open socket; it is
				// attempted only after connect has set both streams.
				status = InetAddress.getByName(ip).isReachable(500);
				if (status) return 0;
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}			
		return -1;
	}

}
