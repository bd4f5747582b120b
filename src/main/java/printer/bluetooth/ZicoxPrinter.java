/*
 * Drives a Bluetooth label printer. Draw calls turn coordinates and font sizes into commands
 * appended to one static PrintCommandBuilder, and print sends the built page, then waits for the
 * printer's status reply. Connecting and status waits block the calling thread, polling the status
 * field every 5 ms for up to 1600 rounds, while onStateChanged and onData set that field. The
 * expected order is init, connect or connectByAddress, createPage, the draw calls, then print.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.ConnectCallback;
import device.printer.api.callback.PrintCallback;

import java.io.UnsupportedEncodingException;

public class ZicoxPrinter implements LabelPrinter, ConnectionListener{
	/**
	 * Static, so every ZicoxPrinter instance appends to and prints the same page buffer, and
	 * createPage or clearPage resets it for all of them.
	 */
	private static PrintCommandBuilder printerCommands = new PrintCommandBuilder();

	BluetoothDeviceConfig device;
	/**
	 * Replaced by a new BluetoothConnection on each connect attempt; onStateChanged ignores events
	 * from any other connection object.
	 */
	ConnectionBase<BluetoothDeviceConfig> link;
	private String printerName = "zicoxPrinter_1_6";
	private ConnectCallback callback;
	
	/**
	 * The same PrinterInfo object is updated on every connect and returned from getPrinterInfo, so
	 * earlier callers see later changes.
	 */
	private PrinterInfo result = new PrinterInfo();
	private String response = null;
	private PrintCallback taskListener;
	// -1 while waiting, 0 on failure, 1 on success, 2 to repeat the status query
	private int status= -1;
	/**
	 * Becomes 1 once a device whose name contains "688" is connected and is not set back to 0 in
	 * this class; it picks the higher font codes for sizes 20 and 32.
	 */
	private int model = 0;

	@Override
	public void connect(BluetoothDevice device, int timeout) {
		// If already connected to this exact BluetoothDevice object (compared by reference), the
		// method returns without calling the callback. Any other device drops the current link
		// first.
		if (link != null && link.getState() == ConnectState.Connected) {
			BluetoothDevice d = link.getSocket().getRemoteDevice();
			if (d == device) {
				return;
			}
			else {
				link.disconnect();
			}
		}
		// Only a timeout of exactly 0 is handled specially; any other value leaves the wait at the
		// fixed 1600 × 5 ms loop below.
		if (timeout == 0) {
			if (callback != null) {
				callback.onError(-1, "The connection is timeout");
			}
			return;
		}
		connectDevice(device);
		status = -1;
		for (int i=0; i<1600; i++){
			if (status == 1) {
				getPrinterInfo();
				if (callback != null) {
					callback.onSuccess(result);
				}
				return;
			}
			else if (status == 0) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
		// With no state change within the loop, the attempt is abandoned by closing the link.
		disconnect(0);
	}

	@Override
	public void drawText(int x, int y, String text, int fontSize, int fontType, int align, boolean rotate, boolean isRevert) {
		boolean isContraction = false;
		if(align != 0) {
			isContraction = true;
		}
		
		// Maps pixel sizes to printer font codes: 16→1, 20→1 or 2, 24→3, 32→4 or 5, 48→6, 56→9,
		// using the higher code for model 1. Any other size adds no command, so that text never
		// appears on the page.
		switch (fontSize){
			case 16:
				printerCommands.addText(x, y, text, 1, fontType, isContraction, isRevert, rotate);
				break;
			case 20:
				if(model == 0) {
					printerCommands.addText(x, y, text, 1, fontType, isContraction, isRevert, rotate);
			} else {
					printerCommands.addText(x, y, text, 2, fontType, isContraction, isRevert, rotate);
				}
				break;
			case 24:
				printerCommands.addText(x, y, text, 3, fontType, isContraction, isRevert, rotate);				
				break;
			case 32:
				if(model == 0) {
					printerCommands.addText(x, y, text, 4, fontType, isContraction, isRevert, rotate);
			} else {
					printerCommands.addText(x, y, text, 5, fontType, isContraction, isRevert, rotate);
				}
				break;
			case 48:
				printerCommands.addText(x, y, text, 6, fontType, isContraction, isRevert, rotate);				
				break;
			case 56:
				printerCommands.addText(x, y, text, 9, fontType, isContraction, isRevert, rotate);
				break;
		}
	}
	
	@Override
	public void drawBlockText(int left, int top, int right, int bottom, String text,	int fontSize, int align, boolean rotate, boolean isRevert) {
		boolean isContraction = false;
		if(align != 0) {
			isContraction = true;
		}

		switch (fontSize){
			case 16:
				// The trailing 0 and 5 are the same for every size; only the font code varies,
				// chosen as in drawText.
				printerCommands.addWrappedText(left, top, right, bottom, text, 1, isContraction, isRevert, 0, 5);
				break;
			case 20:
				if(model == 0) {
					printerCommands.addWrappedText(left, top, right, bottom, text, 1, isContraction, isRevert, 0, 5);
				} else {
					printerCommands.addWrappedText(left, top, right, bottom, text, 2, isContraction, isRevert, 0, 5);
				}
				break;
			case 24:
				printerCommands.addWrappedText(left, top, right, bottom, text, 3, isContraction, isRevert, 0, 5);				
				break;
			case 32:
				if(model == 0) {
					printerCommands.addWrappedText(left, top, right, bottom, text, 4, isContraction, isRevert, 0, 5);
				} else {
					printerCommands.addWrappedText(left, top, right, bottom, text, 5, isContraction, isRevert, 0, 5);
				}
				break;
			case 48:
				printerCommands.addWrappedText(left, top, right, bottom, text, 6, isContraction, isRevert, 0, 5);
				break;
			case 56:
				printerCommands.addWrappedText(left, top, right, bottom, text, 9, isContraction, isRevert, 0, 5);
				break;
		}
	}

	@Override
	public void print(PrintCallback listener, int timeout) {
		taskListener = listener;
		link.writeWithLength(printerCommands.build(0,1), printerCommands.getLength());
		// waitStatus returns 1, 0 or -1. A 0 needs no callback here because onData has already
		// reported the specific paper, lid or heat error to taskListener.
		int rst = waitStatus();
		if (rst == -1) {
			taskListener.onError(-6, "ERROR_UNKNOWN");
		}
		if (rst == 1) {
			taskListener.onSuccess();
		}
	}

	@Override
	public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean dashed) {
		printerCommands.addLine(startX, startY, endX, endY, lineWidth);
	}

	@Override
	public void drawTextInRect(int left, int top, int right, int bottom, String text,
			int fontSize, int fontType, boolean italic, boolean bold, boolean isCenter) {
		int size = 0;
		try {
			// If the encoding lookup throws, size and textWidth stay 0, and centering starts the
			// text at the middle of the box.
			size = text.getBytes("").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Estimates width as half the font size per byte; for example, fontSize 24 and 4 bytes
		// give 48 dots.
		int textWidth = fontSize * size / 2;

		if (isCenter) {
			// Example: left 0, right 200 and textWidth 48 give left 76; top 0, bottom 40 and
			// fontSize 24 give top 8. Text at least as wide as the box keeps its left edge.
			left = right - left <= textWidth ? left : left + (right - left - textWidth)/2;
			top = top + (bottom - top - fontSize)/2;
		}

		boolean isContraction = false;
		// Here fontType, not align, decides contraction, and the font type passed on is always 0.
		if(fontType != 0) {
			isContraction = true;
		}

		switch (fontSize){
			case 16:
				printerCommands.addText(left, top, text, 1, 0, isContraction, bold, italic);
				break;
			case 20:
				if(model == 0) {
				printerCommands.addText(left, top, text, 1, 0, isContraction, bold, italic);
			} else {
					printerCommands.addText(left, top, text, 2, 0, isContraction, bold, italic);
				}
				break;
			case 24:
				printerCommands.addText(left, top, text, 3, 0, isContraction, bold, italic);				
				break;
			case 32:
				if(model == 0) {
					printerCommands.addText(left, top, text, 4, 0, isContraction, bold, italic);
				} else {
					printerCommands.addText(left, top, text, 5, 0, isContraction, bold, italic);
				}
				break;
			case 48:
				printerCommands.addText(left, top, text, 6, 0, isContraction, bold, italic);				
				break;
			case 56:
				printerCommands.addText(left, top, text, 9, 0, isContraction, bold, italic);
				break;
		}
	}
	
	@Override
	public void drawBitmap(int x, int y, Bitmap bitmap) {
		printerCommands.addBitmap(bitmap, x, y, 0);
	}

	@Override
	public void init(ConnectCallback callback) {
		this.callback = callback;
		// Registers this object as a listener so connection events can reach it. Without init,
		// callback stays null and connect reports its outcome to no one.
		ListenerRegistry.getInstance().addListener(this);
	}

	@Override
	public void onStateChanged(ConnectionBase connection, int state) {
		// Events from any other connection are ignored. State 1 ends a connect wait with success;
		// state 0 ends it with failure and an error callback.
		if (connection != null && connection.equals(link)) {
			if (state == 1) {
				 status = 1;
			}
			else if (state == 0) {
				this.status = 0;
				if (callback != null) {
			        callback.onError(-1, "The connection has been disconnected");
				}
			}
		}
	}

	@Override
	public void disconnect(int fontsize) {
		// The int argument is not read.
		if (link != null) link.disconnect();
	}

	@Override
	public PrinterInfo getPrinterInfo() {
		if (link == null) {
			return null;
		}
		if (link.getState() == ConnectState.Connected) {
			result.setSocket(link.getSocket());
			// The paper width is a fixed string. The model name is whatever text the printer sends
			// back to the query, or null if no reply comes within the polling window.
			result.setPaperWidth("85");
			String modelName = readResponse();
			result.setModelName(modelName);
			return result;
		} else {
			return null;
		}
	}

	@Override
	public void createPage(int width, int dpi) {
		printerCommands.clear();
		printerCommands.setPageSize(width, dpi);
	}

	@Override
	public void connectByAddress(String address, int timeout) {
		if (link != null && link.getState() == ConnectState.Connected) {
			String ra = link.getSocket().getRemoteDevice().getAddress();
			// Here the comparison is by address string, so any device object with the same address
			// counts as already connected.
			if (ra.equals(address)) {
				return;
			}
			else {
				link.disconnect();
			}
		}
		if (timeout == 0) {
			if (callback != null) {
				callback.onError(-1, "The connection is timeout");
			}
			return;
		}
		connectAddress(address);
		status = -1;
		for (int i=0; i<1600; i++){
			if (status == 1) {
				getPrinterInfo();
				if (callback != null) {
					callback.onSuccess(result);
				}
				return;
			}
			else if (status == 0) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
		disconnect(0);
	}

	@Override
	public void onData(ConnectionBase link, byte[] data, int size) {
		// status reply: 0x1D 0x99 <flags> 0xFF
		if (size>=4 && data[0]==0x1D && data[1]==(byte) 0x99 && data[3]==-1) {
			// Bits are checked in order and only the first set bit is reported, so flags 0x03 give
			// ERROR_LACK_PAPER only. A 0x20 bit with no error bit sets status 2, which makes
			// waitStatus send the query again.
			if ((data[2] & 0x1)!=0) {
	            taskListener.onError(-3, "ERROR_LACK_PAPER");
				this.status = 0;
			}
			else if((data[2] & 0x2)!=0) {
	            taskListener.onError(-2, "ERROR_OPENED_LID");
				this.status = 0;
			}
			else if((data[2] & 0x4)!=0) {
	            taskListener.onError(-4, "ERROR_SUPERHEAT");
				this.status = 0;
			}
			else if ((data[2] & 0x20)!=0) {
				this.status = 2;
			}
			else {
				this.status = 1;
			}
			return;
		}
		// Any other data, including a status frame shorter than 4 bytes, is stored as a string
		// decoded with the platform default charset.
		response = bytesToString(data, size);		    	
	}

	@Override
	public void drawBarcode(int x, int y, String content, int barcodeType, int ratioNarrowAndWide, int height, int position) {
		if(barcodeType == 0) {
			// Only barcodeType 0 produces a command, a "128" barcode one dot shorter than the
			// requested height; other types draw nothing.
			printerCommands.addBarcode(x, y, content, "128", ratioNarrowAndWide, height-1, position);
		}
	}

	@Override
	public void clearPage() {
		printerCommands.clear();
	}

	private void connectDevice(BluetoothDevice device) {
		if (device == null) {
			return;
		}
		this.device = new BluetoothDeviceConfig(device);
		link = new BluetoothConnection();
		link.setConfig(this.device);
		try {
			link.connect(this.device);
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.setManufacturer("ZICOX");
		result.setDeviceName(device.getName());
		if(device.getName() != null && device.getName().contains("688")) {
			model = 1;
		}
		result.setAddress(device.getAddress());
		result.setPrinterName(printerName);
	}

	private void connectAddress(String address) {
		if (address == null || address.isEmpty()) {
			return;
		}
		BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		device = new BluetoothDeviceConfig(d);
		link = new BluetoothConnection();
		link.setConfig(device);
		try {
			link.connect(device);
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.setManufacturer("ZICOX");
		result.setDeviceName(d.getName());
		if(d.getName() != null && d.getName().contains("688")) {
			model = 1;
		}
		result.setAddress(d.getAddress());
		result.setPrinterName(printerName);
	}

	private String readResponse() {
		sendQuery();
		response = null;
		// Waits up to 1600 × 5 ms for onData to store a non-status reply; an interrupt or a
		// timeout gives null.
		for (int i = 0; i < 1600; i++) {
			if (response != null) {
				return response;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	private String bytesToString(byte[] data, int size) {
		return new String(data, 0, size);
	}

	private int waitStatus() {
		if (link.getState() != ConnectState.Connected) {
			return -1;
		}
		sendStatusQuery();
		status = -1;
		for(int i=0; i<1600; i++) {
			// A status 2 reply resets status and sends the query again, but the loop counter keeps
			// running, so all retries share the single 1600-round budget.
			if(status == 2) {
				status = -1;
				sendStatusQuery();
			} else if(status != -1) return status;
			try {
				Thread.sleep(5);
			} catch(InterruptedException e) {
				return -1;
			}
		}
		return -1;
	}
	
	private void sendQuery() {
		if (link != null) {
			link.write(new byte[] {});
		}
	}
	
	private void sendStatusQuery() {
		if(link != null) {
			link.write(new byte[]{});
		}
	}
	
}
