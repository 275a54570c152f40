package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Widget;

import de.jallalio.vaadin.component.client.api.functions.DataFunction;

public class D3 extends JavaScriptObject {

	protected D3() {
	}
	
	/**
	 * Returns the current version of the loaded d3 library:
	 * <pre>$d3.version;</pre>
	 */
	public static final native String version() /*-{
		return $wnd.d3.version;
	}-*/;
	
	/**
	 * Matches elements found by a given css-selector:
	 * <pre>$d3.select(selector);</pre>
	 */
	public static final native Selection select(final String selector) /*-{
		return $wnd.d3.select(selector);
	}-*/;
	
	/**
	 * Matches elements found by a given Selection:
	 * <pre>$d3.selectAll(selection);</pre>
	 */
	public static final native Selection select(final Selection selection) /*-{
		return $wnd.d3.selectAll(selection);
	}-*/;
	
	/**
	 * Matches elements found by a given Element:
	 * <pre>$d3.select(element);</pre>
	 */
	public static final native Selection select(final Element element) /*-{
		return $wnd.d3.select(element);
	}-*/;
	
	/**
	 * Matches elements found in a given Widget:
	 * <pre>$d3.selectAll(widget.getElement());</pre>
	 */
	public static final Selection select(final Widget widget) {
		return select(widget.getElement());
	}
	
	/**
	 * Create a w3c scalable vector graphics instance:
	 * <pre>$d3.svg;</pre>
	 */
	public static final native SVG svg() /*-{
		return $wnd.d3.svg;
	}-*/;
	
	/**
	 * Create a layout:
	 * <pre>$d3.layout;</pre>
	 */
	public static final native Layout layout() /*-{
		return $wnd.d3.layout;
	}-*/;
	
	/**
	 * Create a behavior:
	 * <pre>$d3.behavior;</pre>
	 */
	public static final native Behavior behavior() /*-{
		return $wnd.d3.behavior;
	}-*/;
	
	/**
	 * Create a d3 event:
	 * <pre>$d3.event;</pre>
	 */
	public static final native Event event() /*-{
		return $wnd.d3.event;
	}-*/;
	
	public static final native Selection select(JavaScriptObject selection) /*-{
		return $wnd.d3.select(selection);
	}-*/;
	
	/**
	 * Gives d3 a JavaScript function that calls the Java function with (this, d, i):
	 * <pre>function(d, i) { return javaFunction.apply(this, d, i); }</pre>
	 */
	public static final native JavaScriptObject wrap(final DataFunction<?, ?> javaFunction) /*-{
		return javaFunction == null ? null : function(d, i) {
			return javaFunction.@de.jallalio.vaadin.component.client.api.functions.DataFunction::apply(Lcom/google/gwt/dom/client/Element;Lde/jallalio/vaadin/component/client/api/types/DataObject;I)(this, d, i);
		};
	}-*/;
}
