/*
 * Edge between two nodes that keeps only their ids, read at construction, so Gson writes plain
 * source and target strings.
 */
package de.jallalio.vaadin.component;

public class Link {

	private String source;
	private String target;

	public Link(Node<?> source, Node<?> target) {
		this.source = source.getId();
		this.target = target.getId();
	}

	public String getSource() {
		return this.source;
	}

	public String getTarget() {
		return this.target;
	}

}
