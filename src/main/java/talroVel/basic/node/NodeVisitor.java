package talroVel.basic.node;

public interface NodeVisitor {
	public void visit(ElfBasicNode node);
}
