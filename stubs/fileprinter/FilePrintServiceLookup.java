// Stand-in for a printer (a device these machines lack): one PostScript print service that writes to a file.
package fileprinter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

/**
 * Offers one print service: the JDK's PostScript stream service, writing to the file named by the
 * system property "fileprinter.file" (default: printer-output.ps in the working folder). Registered
 * through META-INF/services/javax.print.PrintServiceLookup.
 */
public class FilePrintServiceLookup extends PrintServiceLookup
{
	private PrintService service;

	private synchronized PrintService getService()
	{
		if (service == null) {
			StreamPrintServiceFactory[] f = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
					DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript");
			try {
				if (f.length > 0)
					service = f[0].getPrintService(new FileOutputStream(System.getProperty("fileprinter.file", "printer-output.ps")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return service;
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
	{
		PrintService s = getService();
		return s != null && (flavor == null || s.isDocFlavorSupported(flavor)) ? new PrintService[] {s} : new PrintService[0];
	}

	public PrintService[] getPrintServices()
	{
		return getPrintServices(null, null);
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
	{
		return new MultiDocPrintService[0];
	}

	public PrintService getDefaultPrintService()
	{
		return getService();
	}
}
