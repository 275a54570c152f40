package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayNumber;

import de.jallalio.vaadin.component.client.api.functions.SeparationFunction;

/**
 * Overlay on a d3 tree layout object held in JavaScript. GWT requires overlay methods to be final
 * and not add fields. The setters return what the layout returns, documented as self, so calls can
 * be chained.
 */
public class Tree extends JavaScriptObject {
	
	/**
	 * GWT overlay types need a protected no-argument constructor. Instances come only from
	 * JavaScript, never through new.
	 */
	protected Tree() {
	}
	
	/**
	 * <pre>$d3.layout.tree().size();</pre>
	 *
	 * @return size array
	 */
	public final native JsArrayNumber size() /*-{
		return this.size();
	}-*/;

	/**
	 * <pre>$d3.layout.tree().size([width, height]);</pre>
	 *
	 * @return self
	 */
	public final native Tree size(final int width, final int height) /*-{
		return this.size([width, height]);
	}-*/;

	/**
	 * <pre>$d3.layout.tree().nodeSize();</pre>
	 *
	 * @return nodeSize array
	 */
	public final native JsArrayNumber nodeSize() /*-{
		return this.nodeSize();
	}-*/;

	/**
	 * <pre>$d3.layout.tree().nodeSize([width, height]);</pre>
	 *
	 * @return self
	 */
	public final native Tree nodeSize(final double width, final double height) /*-{
		return this.nodeSize([width, height]);
	}-*/;

	/**
	 * <pre>$d3.layout.tree().nodes(root);</pre>
	 *
	 * @param root a dom selection containing all valid nodes
	 * @return the layouted nodes
	 */
	public final native Selection nodes(JavaScriptObject root) /*-{
		return this.nodes(root);
	}-*/;

	/**
	 * <pre>$d3.layout.tree().links(nodes);</pre>
	 *
	 * @param nodes nodes previously layouted
	 * @return the links between the nodes
	 */
	public final native Selection links(final Selection nodes) /*-{
		return this.links(nodes);
	}-*/;
	
	/**
	 * <pre>$d3.layout.tree().separation(separationFunction)</pre>
	 * 
	 * @param separation separation function
	 * @return self
	 */
	public final native Tree separation(final SeparationFunction<?> separation) /*-{
		return this.separation(function(a, b) {
			return separation.@de.jallalio.vaadin.component.client.api.functions.SeparationFunction::separation(Ljava/lang/Object;Ljava/lang/Object;)(a, b);
		});
	}-*/;
}
