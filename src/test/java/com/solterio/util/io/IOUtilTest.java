/*
 * Tests IOUtil's helpers against the JDK. It checks XML round trips of java.awt geometry, both as
 * XMLDecoder documents and as entries inside an ObjectOutputStream, and the global delegate
 * registration. It also covers zip detection and entry lookup on buffered streams, the base64 and
 * URL probes, and a one-shot object handoff. Shapes from sample() are compared by walking their
 * path iterators, not with equals.
 */
package com.solterio.util.io;

import static org.junit.Assert.*;

import java.awt.Polygon;
import java.awt.geom.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class IOUtilTest
{
	/**
	 * The Polygon's arrays hold a fourth point that npoints 3 excludes, so a round trip must keep
	 * the count rather than the array length.
	 */
	private static List sample()
	{
		// Even-odd winding and all five segment kinds make the winding rule and every segment type
		// part of the comparison.
		GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		path.moveTo(1f, 2f);
		path.lineTo(3f, 4f);
		path.quadTo(5f, 6f, 7f, 8f);
		path.curveTo(1f, 1f, 2f, 2f, 3f, 3f);
		path.closePath();
		return new ArrayList(Arrays.asList(new Object[]{
			new Rectangle2D.Float(1.5f, 2, 3, 4), new Line2D.Float(1, 2, 3, 4.5f),
			new CubicCurve2D.Float(1, 2, 3, 4, 5, 6, 7, 8), new QuadCurve2D.Float(1, 2, 3, 4, 5, 6),
			new Arc2D.Float(1, 2, 3, 4, 5, 6, Arc2D.PIE), new Ellipse2D.Float(1, 2, 3, 4),
			new RoundRectangle2D.Float(1, 2, 3, 4, 5, 6), new Arc2D.Double(1, 2, 3, 4, 30, 60, Arc2D.CHORD),
			new QuadCurve2D.Double(1, 2, 3, 4, 5, 6), new Polygon(new int[]{1, 2, 3, 9}, new int[]{4, 5, 6, 9}, 3), path}));
	}

	/**
	 * The six-slot buffers fit a cubic segment, the largest. The isDone checks fail when either
	 * path has extra segments.
	 */
	private static void assertSameGeometry(List expected, List actual)
	{
		assertEquals(expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++) {
			assertSame(expected.get(i).getClass(), actual.get(i).getClass());
			PathIterator a = ((java.awt.Shape) expected.get(i)).getPathIterator(null);
			PathIterator b = ((java.awt.Shape) actual.get(i)).getPathIterator(null);
			assertEquals(a.getWindingRule(), b.getWindingRule());
			double[] ca = new double[6], cb = new double[6];
			for (; !a.isDone(); a.next(), b.next()) {
				assertFalse(b.isDone());
				assertEquals(a.currentSegment(ca), b.currentSegment(cb));
				assertArrayEquals(ca, cb, 1e-6);
			}
			assertTrue(b.isDone());
		}
	}

	@Test
	public void xmlRoundTripKeepsGeometry() throws IOException
	{
		List in = sample();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		IOUtil.writeXMLObject(bos, in);
		// A plain XMLDecoder reads the output, so it must be standard XMLEncoder format.
		List out = (List) new java.beans.XMLDecoder(new ByteArrayInputStream(bos.toByteArray())).readObject();
		assertSameGeometry(in, out);

		// Two values are written into one object stream and read back in order, and a third read
		// at the end must give null.
		ByteArrayOutputStream objBytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(objBytes);
		IOUtil.writeAsXML(oos, in);
		IOUtil.writeAsXML(oos, "second");
		oos.close();
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(objBytes.toByteArray()));
		assertSameGeometry(in, (List) IOUtil.readAsXML(ois));
		assertEquals("second", IOUtil.readAsXML(ois));
		assertNull(IOUtil.readAsXML(ois));
	}

	@Test
	public void globalDelegatesServeEveryEncoder()
	{
		// After global registration, a plain XMLEncoder that IOUtil did not create must still
		// encode Line2D.Float.
		IOUtil.registerDelegatesGlobally();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		java.beans.XMLEncoder enc = new java.beans.XMLEncoder(bos);
		enc.writeObject(new Line2D.Float(1, 2, 3, 4));
		enc.close();
		Line2D.Float l = (Line2D.Float) new java.beans.XMLDecoder(new ByteArrayInputStream(bos.toByteArray())).readObject();
		assertEquals(4f, l.y2, 0);
	}

	@Test
	public void zipDetectionAndEntries() throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(bos);
		zos.putNextEntry(new ZipEntry("a.txt"));
		zos.write("A".getBytes());
		zos.putNextEntry(new ZipEntry("b.txt"));
		zos.write("Bee".getBytes());
		zos.close();
		byte[] zip = bos.toByteArray();

		BufferedInputStream bis = IOUtil.bufferInputStream(new ByteArrayInputStream(zip), 64);
		// An existing BufferedInputStream comes back as the same instance.
		assertSame(bis, IOUtil.bufferInputStream(bis, 64));
		// The next line reads entry b.txt from bis, so detection must leave the stream readable
		// from its start.
		assertTrue(IOUtil.isZippedStream(bis, false));
		assertEquals("Bee", new String(IOUtil.toByteArray(IOUtil.getZipEntryStream(bis, "b.txt"))));
		assertNull(IOUtil.getZipEntryStream(new ByteArrayInputStream(zip), "c.txt"));
		// The two-byte signature alone is not taken as a zip.
		assertFalse(IOUtil.isZippedStream(new BufferedInputStream(new ByteArrayInputStream("PK".getBytes())), true));
		assertTrue(IOUtil.isZippedStream(new FileInputStream(FileDescriptor.in), true));
	}

	@Test
	public void probesAndHandoff()
	{
		StringBuffer b64 = new StringBuffer();
		// 30 repeats give 120 characters from the base64 alphabet. A '#' breaks the alphabet, and
		// a single group of four is judged too short.
		for (int i = 0; i < 30; i++)
			b64.append("QUJD");
		assertTrue(IOUtil.isProbableBase64(b64.toString()));
		assertFalse(IOUtil.isProbableBase64(b64.toString().replace('Q', '#')));
		assertFalse(IOUtil.isProbableBase64("QUJD"));
		// The scheme check ignores case, and a drive-letter path is not taken as a URL.
		assertTrue(IOUtil.isProbableURL("HTTPS://x.org"));
		assertFalse(IOUtil.isProbableURL("c:/file.txt"));

		Object key = new Object();
		// A stored value can be taken once, and a second get returns null.
		IOUtil.setSerializedObject(key, "v");
		assertEquals("v", IOUtil.getSerializedObject(key));
		assertNull(IOUtil.getSerializedObject(key));
	}
}
