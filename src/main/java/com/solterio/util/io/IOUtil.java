package com.solterio.util.io;

import com.solterio.util.Base64;
import com.solterio.util.MigUtil;

import java.awt.BasicStroke;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.beans.Beans;
import java.beans.DefaultPersistenceDelegate;
import java.beans.ExceptionListener;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.border.MatteBorder;

public class IOUtil {

	private static final Map delegates = new HashMap(2);
	private static final IdentityHashMap serializedObjects = new IdentityHashMap();

	private static final ByteArrayOutputStream xmlOutputBuffer = new ByteArrayOutputStream(16 * 1024);
	private static byte[] xmlInputBuffer = new byte[16 * 1024];


	/**
	 * Stores a serialized object identified by key. The object is stored in an
	 * IdentityHashMap until it is fetched again with {@link #getSerializedObject(Object)}.
	 * Map synchronized for thread safety.
	 *
	 * @param key The key to store with.
	 * @param value value to store
	 */
	public static void setSerializedObject(Object key, Object value)
	{
		synchronized (serializedObjects) {
			serializedObjects.put(key, value);
		}
	}

	/**
	 * Gets a serialized object and removes it from the internal map of serialized objects.
	 *
	 * @param key the key to get the object for
	 * @return the object
	 */
	public static Object getSerializedObject(Object key)
	{
		synchronized (serializedObjects) {
			return serializedObjects.remove(key);
		}
	}

	/**
	 * Checks whether or not the string provided is probably a base64 encoded string.
	 * Since calling Base64.isBase64Compliant(..) can be fairly expensive we first
	 * check the length of the string. If it's over 400 characters it's most likely base64
	 * else we check if length is above 100 and start doing the expensive Base64.isBase64Compliant(..).
	 *
	 * @param theString A string to check.
	 * @return <code>true</code> if it is probably base64 string.
	 */
	public static boolean isProbableBase64(String theString)
	{
		if (theString == null) return false;
		int size = theString.length();

		if (size > 400) return true;

		return size > 100 && Base64.isBase64Compliant(theString);
	}

	/**
	 * Checks if provided string is a probable URL.
	 * Checks is done by naive lookup of starting string, so if something
	 * that is not a URL begins with URL protocol, it will
	 * give a faulty response.
	 */
	public static boolean isProbableURL(String theURL)
	{
		if (theURL.length() < 6) return false;
		String prefix = theURL.substring(0, 6).trim().toLowerCase();
		return prefix.startsWith("http:") || prefix.startsWith("https:")
				|| prefix.startsWith("ftp:") || prefix.startsWith("sftp:")
				|| prefix.startsWith("file:");
	}

	/**
	 * Checks if the provided input stream is a zipped stream or not.
	 * If the InputStream does not support marking, this method will immediately
	 * return <code>isURL</code>.
	 *
	 * @param is    An InputStream to check
	 * @param isURL The value to return if the stream does not support marking.
	 * @return true if it is zipped.
	 * @throws java.io.IOException If any exceptions occurs
	 */
	public static boolean isZippedStream(InputStream is, boolean isURL) throws IOException
	{
		if (!is.markSupported()) {
			return isURL;
		}

		is.mark(4);
		byte[] header = new byte[4];

		int n = is.read(header, 0, 4);
		is.reset();

		if (n < 4) return false; //Too small. Can't be zipped.

		/* PK.3.4 */
		return header[0] == 0x50 && header[1] == 0x4b
				&& header[2] == 0x03 && header[3] == 0x04;
	}


	/**
	 * Checks whether or not a stream is buffered and if so returns it and if not returns a
	 * buffered version of the stream.
	 *
	 * @param is     InputStream to be checked
	 * @param bufLen The length of the buffer to create if stream is not already buffered.
	 * @return a BufferedInputStream
	 */
	public static BufferedInputStream bufferInputStream(InputStream is, int bufLen)
	{
		return (is instanceof BufferedInputStream) ? (BufferedInputStream) is : new BufferedInputStream(is, bufLen);
	}

	/**
	 * Checks whether or not a stream is buffered and if so returns it and if not returns a
	 * buffered version of the stream.
	 *
	 * @param os     OutputStream to be checked
	 * @param bufLen The length of the buffer to create if stream is not already buffered.
	 * @return a BufferedOutputStream
	 */
	public static BufferedOutputStream bufferOutputStream(OutputStream os, int bufLen)
	{
		return (os instanceof BufferedOutputStream) ? (BufferedOutputStream) os : new BufferedOutputStream(os, bufLen);
	}

	/**
	 * Gets the requested zip entry as an InputStream.
	 * <p/>
	 * If the zipstream does not have the specified element
	 * <code>null</code> is returned.
	 *
	 * @param is         InputStream containing the zipped stream.
	 * @param entryName  the name of the zip entry to get as a stream.
	 * @return an InputStream for the element.
	 */
	public static ZipInputStream getZipEntryStream(InputStream is, String entryName) throws IOException
	{
		ZipInputStream zis = new ZipInputStream(is);
		ZipEntry entry;

		while ((entry = zis.getNextEntry()) != null) {
			if (entry.getName().equals(entryName)) {
				return zis;
			}
		}

		return null;
	}

	/**
	 * This method blocks until entire input stream has been read and copies it
	 * into a byte array.
	 *
	 * @param is Input stream to read.
	 * @return a byte array containing the data from the stream.
	 * @throws IOException a read exception occurred.
	 */
	public static byte[] toByteArray(InputStream is) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		if (!(is instanceof BufferedInputStream)) {
			is = new BufferedInputStream(is);
		}

		byte[] readBuf = new byte[1024 * 64];
		int c;

		while ((c = is.read(readBuf)) != -1) {
			baos.write(readBuf, 0, c);
		}

		baos.close();

		return baos.toByteArray();
	}

	public static byte[] readByteArray(File file) throws IOException
	{
		FileInputStream fis = new FileInputStream(file);
		try {
			byte[] ret = toByteArray(fis);
			fis.close();
			return ret;
		} catch (IOException e) {
			fis.close();
			throw e;
		}
	}

	/**
	 * Writes the provided object as an XML stream to the provided output stream.
	 * If a SecurityException occurs, the data will be written, however, a class loader
	 * will not be set in XMLEncoder.
	 *
	 * @param outputStream The OutputStream to use.
	 * @param bean         The object to use.
	 */
	public static void writeXMLObject(OutputStream outputStream, Object bean)
	{
		writeXMLObject(outputStream, bean, new DefaultExceptionListener());
	}

	/**
	 * Writes the provided object as an XML stream to the provided output stream.
	 * If a SecurityException occurs, the data will be written, however, a class loader
	 * will not be set in XMLEncoder.
	 *
	 * @param outputStream The OutputStream to use.
	 * @param bean         The object to use.
	 * @param exBack a callback {@code ExceptionListener} that will be notified of any exceptions thrown during
	 * encoding. The {@code ExceptionListener} is added the creating {@code XMLEncoder}.
	 */
	public static void writeXMLObject(OutputStream outputStream, Object bean, ExceptionListener exBack)
	{
		ClassLoader c = null;
		Thread thread = Thread.currentThread();

		try {
			c = thread.getContextClassLoader();
			thread.setContextClassLoader(IOUtil.class.getClassLoader());
		} catch (SecurityException se) {
		}

		XMLEncoder encoder = new XMLEncoder(outputStream);

		if (exBack != null) {
			encoder.setExceptionListener(exBack);
		}

		addDelegates(encoder);

		encoder.writeObject(bean);
		encoder.close();

		if (c != null) {
			thread.setContextClassLoader(c);
		}
	}

	/**
	 * Writes object as an xml encoded byte array to <code>out</code>, preceded by its length,
	 * so that <code>out</code> can be used directly again after calling this method.
	 *
	 * @param out ObjectOutput to write the object to
	 * @param o the object to write
	 * @throws IOException Write exceptions from stream
	 */
	public static synchronized void writeAsXML(ObjectOutput out, Object o) throws IOException
	{
		xmlOutputBuffer.reset();
		writeXMLObject(xmlOutputBuffer, o);
		byte[] xmlBytes = xmlOutputBuffer.toByteArray();
		out.writeInt(xmlBytes.length);
		out.write(xmlBytes);
	}

	/**
	 * Reads the object from <code>in</code>. The method reads the correct number of
	 * bytes to correctly use <code>in</code> directly again after calling this method.
	 * This method reads an XMLencoded byte array which has been store with
	 * {@link #writeAsXML(ObjectOutput, Object)}.
	 *
	 * @param in ObjectInput to read the object from
	 * @return a newly created instance of the stored object, <code>null</code> if the end of the stream was reached
	 * @throws IOException Read exceptions from stream
	 */
	public static synchronized Object readAsXML(ObjectInput in) throws IOException
	{
		ClassLoader c = null;
		Thread thread = Thread.currentThread();

		try {
			c = thread.getContextClassLoader();
			thread.setContextClassLoader(IOUtil.class.getClassLoader());
		} catch (SecurityException se) {
		}

		Object ret = null;

		try {
			int xmlBytesLen = in.readInt();

			if (xmlBytesLen > xmlInputBuffer.length) {
				xmlInputBuffer = new byte[xmlBytesLen];
			}

			in.readFully(xmlInputBuffer, 0, xmlBytesLen);
			XMLDecoder xd = new XMLDecoder(new ByteArrayInputStream(xmlInputBuffer, 0, xmlBytesLen));
			ret = xd.readObject();
		} catch (EOFException e) {
			// Ignore it and return null.
		} finally {
			if (c != null) {
				thread.setContextClassLoader(c);
			}
		}

		return ret;
	}

	/**
	 * Adds the persistence delegates of this class to the provided encoder.
	 *
	 * @param encoder The encoder to add delegates to.
	 */
	public static void addPersistanceDelegates(XMLEncoder encoder)
	{
		addDelegates(encoder);
	}

	public static void addDelegates(XMLEncoder encoder)
	{
		initDelegates();

		synchronized (delegates) {
			Iterator it = delegates.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();

				Class clazz = (Class) entry.getKey();
				PersistenceDelegate pd = (PersistenceDelegate) entry.getValue();

				if (clazz != null && pd != null) {
					encoder.setPersistenceDelegate(clazz, pd);
				}
			}
		}
	}


	public static HashMap getDelegates()
	{
		initDelegates();
		synchronized (delegates) {
			return new HashMap(delegates);
		}
	}

	public static void registerDelegatesGlobally()
	{
		Iterator it = getDelegates().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			try {
				Introspector.getBeanInfo((Class) entry.getKey()).getBeanDescriptor().setValue("persistenceDelegate", entry.getValue());
			} catch (IntrospectionException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gets the delegate for the class specified in arguments, <code>null</code> if no delegate.
	 *
	 * @param theClass Class delegation is done for
	 * @return PersistenceDelegate, <code>null</code> if no delegate for class.
	 */
	public static PersistenceDelegate getDelegate(Class theClass)
	{
		initDelegates();
		synchronized (delegates) {
			return (PersistenceDelegate) delegates.get(theClass);
		}
	}

	/**
	 * Sets a delegate for a given class. At design time the delegate is also
	 * set in the bean descriptor of the class.
	 *
	 * @param theClass Class the delegate is for.
	 * @param pd       Delegate to use.
	 */
	public static void setDelegate(Class theClass, PersistenceDelegate pd)
	{
		initDelegates();
		synchronized (delegates) {
			delegates.put(theClass, pd);
		}

		if (Beans.isDesignTime()) {
			try {
				Introspector.getBeanInfo(theClass).getBeanDescriptor().setValue("persistenceDelegate", pd);
			} catch (IntrospectionException e) {
				e.printStackTrace();
			}
		}
	}

	private static void initDelegates()
	{
		synchronized (delegates) {
			if (delegates.size() > 0) return;
		}

		final Map delmap = new HashMap(256);

		delmap.put(Polygon.class, new PolygonPersistenceDelegate());

		if (!MigUtil.isAtLeastJRE6()) {
			delmap.put(Locale.class, new DefaultPersistenceDelegate(new String[]{"language", "country", "variant"}));
			delmap.put(BasicStroke.class, new DefaultPersistenceDelegate(new String[]{"lineWidth", "endCap", "lineJoin", "miterLimit", "dashArray", "dashPhase"}));
			delmap.put(MatteBorder.class, new MatteBorderPersistenceDelegate());
			delmap.put(Insets.class, new InsetsPersistenceDelegate());
		}

		delmap.put(Rectangle2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x", "y", "width", "height"}));
		delmap.put(Rectangle2D.Float.class, new Rectangle2DFloatPersistenceDelegate());
		delmap.put(Line2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x1", "y1", "x2", "y2"}));
		delmap.put(Line2D.Float.class, new Line2DFloatPersistenceDelegate());
		delmap.put(CubicCurve2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x1", "y1", "ctrlX1", "ctrlY1", "ctrlX2", "ctrlY2", "x2", "y2"}));
		delmap.put(CubicCurve2D.Float.class, new CubicCurve2DFloatPersistenceDelegate());
		delmap.put(QuadCurve2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x1", "y1", "ctrlX", "ctrlY", "x2", "y2"}));
		delmap.put(QuadCurve2D.Float.class, new QuadCurve2DFloatPersistenceDelegate());
		delmap.put(Arc2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x", "y", "width", "height", "angleStart", "angleExtent", "arcType"}));
		delmap.put(Arc2D.Float.class, new Arc2DFloatPersistenceDelegate());
		delmap.put(Ellipse2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x", "y", "width", "height"}));
		delmap.put(Ellipse2D.Float.class, new EllipseFloatPersistenceDelegate());
		delmap.put(RoundRectangle2D.Double.class, new DefaultPersistenceDelegate(new String[]{"x", "y", "width", "height", "arcWidth", "arcHeight"}));
		delmap.put(RoundRectangle2D.Float.class, new RoundRectFloatPersistenceDelegate());
		delmap.put(GeneralPath.class, new GeneralPathPersistenceDelegate());

		synchronized (delegates) {
			delegates.putAll(delmap);
		}
	}

	static final String[] PATH_OPERATION_NAMES = new String[]{
		"moveTo", "lineTo", "quadTo", "curveTo", "closePath"};
	static final int[] PATH_OPERATION_COORD_COUNTS = new int[]{2, 2, 4, 6, 0};
}
