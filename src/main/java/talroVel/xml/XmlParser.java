/*
 * Parses an XML asset into a tree of XmlNode objects mirroring its element structure. parseAsset
 * opens the asset stream, parseSource builds a DOM and closes the stream, and parseElement
 * recursively copies each element into a node one level deeper than its parent.
 */
package talroVel.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import talroVel.basic.frame.ElfFrame;

/**
 * Parses XML resources. Use {@link #parseAsset(String)} to parse the specified asset resource.
 */
public final class XmlParser {

	public static final XmlNode parseAsset(String path) throws IOException, ParserConfigurationException, SAXException {
		// Opened through the Android asset manager of the context ElfFrame holds; parseSource
		// closes it after a successful parse.
		InputStream in = ElfFrame.getContext().getAssets().open(path);
		return parseSource(new InputSource(in));
	}

	/*
	 * An element with child elements keeps them as children; otherwise its text content is stored.
	 */
	private static final XmlNode parseElement(Element element, int level) {
		final String tag = element.getTagName();
		final XmlNode node = new XmlNode(tag, level);
		boolean isNode = false;
		final NodeList children = element.getChildNodes();
		final int childCount = children.getLength();
		for (int i = 0; i < childCount; i += 1) {
			Node child = children.item(i);
			// Any element child, even one among text, makes this node a parent, and the text
			// between its child elements is then dropped.
			if (child instanceof Element) {	
				isNode = true;
				break;
			}
		}
		if (isNode) {
			final NodeList childrenAgain = element.getChildNodes();
			final int childCountAgain = childrenAgain.getLength();
			for (int i = 0; i < childCountAgain; i += 1) {
				Node child = childrenAgain.item(i);
				if (child instanceof Element) {
					// Reassigning the parameter does not disturb the loop, since childrenAgain was
					// fetched beforehand.
					element = (Element)child;				
					node.children.add(parseElement(element, level + 1));
				}
			}
		} else {
			// Leaf elements keep their text content; an empty element gives an empty string.
			node.text = element.getTextContent();
		}
		return node;
	}
	
	private static XmlNode parseSource(InputSource xmlFile) throws IOException, ParserConfigurationException, SAXException {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// Do not resolve external entities where the parser supports turning that off.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {}
		final DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(xmlFile);
		Element root = document.getDocumentElement();
		// Both possible streams of the source are closed and close errors are ignored, since the
		// DOM is already built.
		try {
			Reader ioref = xmlFile.getCharacterStream();
			if (ioref != null) {
				ioref.close();
			}
		} catch (IOException ioe) {}
		try {
			InputStream streamref = xmlFile.getByteStream();
			if (streamref != null) {
				streamref.close();
			}
		} catch (IOException ioe) {}
    	return parseElement(root, 0);        
	}
}
