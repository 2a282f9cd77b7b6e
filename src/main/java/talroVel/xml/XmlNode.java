package talroVel.xml;

import java.util.ArrayList;

/**
 * Stores the xml nodes used in {@link talroVel.xml.XmlParser}. Allows you to access the tag, text and children of the XML nodes.
 */

public final class XmlNode {

	/**
	 * The tag name of the node.
	 */
	private String tag;
	
	/**
	 * The text content of the node.
	 */
	public String text;
		
	/**
	 * The children of the node.
	 */
	public final ArrayList children;
	
	/**
	 * The depth of the node in the tree. The top-level node has a depth of zero.
	 */
	private final int depth;
	
	/**
	 * Construct an instance with a specified tag symbol and a depth level.
	 */
	public XmlNode(String tag, int depth) {
		this.tag = tag;
		this.children = new ArrayList();
		this.depth = depth;
	}
	
	/**
	 * Return the sibling that follows the given node, looking first among the direct
	 * children and then among their descendants. Return null if the given node is the
	 * last of its siblings or is not found.
	 */
	public final XmlNode findNext(XmlNode node) {
		// Nodes are compared by identity, not equals. Direct children are searched first, then
		// each child's subtree depth-first, so the first match found wins.
		if (this.children.isEmpty()) {
			return null;
		} else {
			final int count = this.children.size();
			for (int i = 0; i < count; i += 1) {
				XmlNode candidate = (XmlNode)(this.children.get(i));
				if (candidate == node) {
					if (i == count - 1) {
						return null;
					} else {
						return (XmlNode)(this.children.get(i + 1));
					}
				}
			}
		}
		for (XmlNode candidate : (ArrayList<XmlNode>)this.children) {
			XmlNode result = candidate.findNext(node);
			if (result != null) {
				return result;
			}
		}
		return null;		
	}
	
	/*
	 * Check if this node or any of its recursive children is the specified tag. If it is,
	 * then add it to a new array list, which is returned.
	 */
	public final ArrayList findByTag(String tag) {
		ArrayList result = new ArrayList();
		// A null tag on either side gives an empty list. Once this node matches, its descendants
		// are not searched, so a tag nested inside the same tag is not returned.
		if (this.tag != null && tag != null) {
			if (this.tag.equals(tag)) { 
				result.add(this);
			} else {
				for (XmlNode candidate : (ArrayList<XmlNode>)this.children) {
					for (XmlNode found : (ArrayList<XmlNode>)candidate.findByTag(tag)) {
						result.add(found);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Overrides {@link Object#toString()}.
	 */
	@Override
	public final String toString() {
		String margin = "";
		for (int i = 0; i < this.depth; i += 1)
			margin += "\t";
		// Each node starts on a new line, indented one tab per depth level. Leaves print
		// "tag:text", while nodes with children print only the tag.
		String result = "\n" + margin + this.tag;
		if (this.children.isEmpty()) {
			result += ":" + this.text;
		}
		else {
			for (XmlNode child : (ArrayList<XmlNode>)this.children) {
				result += child.toString();
			}
		}
		return result;
	}

}
