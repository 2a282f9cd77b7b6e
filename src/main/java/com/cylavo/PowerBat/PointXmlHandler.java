/*
 * Collects points from a SAX parse into a caller-supplied list: each element whose qualified name
 * is point becomes a PointF appended in document order, and any other element name is printed to
 * standard output.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import java.util.LinkedList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class PointXmlHandler extends DefaultHandler {
	private final LinkedList points;

	PointXmlHandler(LinkedList points) {
		this.points = points;
	}

	@Override
	public final void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (name.equals("point")) {
			final PointF p = new PointF();
			// Coordinates must be whole numbers; text such as 2.5 makes parseInt throw
			// NumberFormatException out of startElement.
			p.x = Integer.parseInt(AssetXmlParser.getRequiredAttribute(attributes, "x"));
			// y axis is flipped
			p.y = -Integer.parseInt(AssetXmlParser.getRequiredAttribute(attributes, "y"));
			points.add(p);
		}else {
			System.out.print("else " + name + "\n");
		}
	}
}
