package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

import de.jallalio.vaadin.component.client.api.functions.DataFunction;
import de.jallalio.vaadin.component.client.api.functions.NodeFunction;
import de.jallalio.vaadin.component.client.api.functions.SortFunction;
import de.jallalio.vaadin.component.client.api.types.ClientRect;
import de.jallalio.vaadin.component.client.api.types.Node;
import de.jallalio.vaadin.component.client.api.types.Text;

@SuppressWarnings("unchecked")
public class Selection extends JavaScriptObject {

	protected Selection() {
	}
	
	/** <pre>$d3.select(selector).select(selector);</pre> */
	public final native Selection select(final String selector) /*-{
		return this.select(selector);
	}-*/;
	
	/** <pre>$d3.selectAll(selector).selectAll(selector);</pre> */
	public final native Selection selectAll(final String selector) /*-{
		return this.selectAll(selector);
	}-*/;
	
	/**
	 * <pre>$d3.select(selector).append(mode);</pre>
	 * 
	 * @param mode new elements mode
	 * @return self
	 */
	public final native Selection append(final String mode) /*-{
		return this.append(mode);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).classed(name, enabled);</pre>
	 * 
	 * @param name className
	 * @param enabled Enable/Disable
	 * @return self
	 */
	public final native Selection classed(final String name, final Boolean enabled) /*-{
		return this.classed(name, enabled);
	}-*/;	
	
	/**
	 * <pre>$d3.selectAll(selector).attr(name, value);</pre>
	 *
	 * @param name name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Selection attr(final String name, final String value) /*-{
		return this.attr(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).attr(name, value);</pre>
	 *
	 * @param name name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Selection attr(final String name, final Integer value) /*-{
		return this.attr(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).attr(name, value);</pre>
	 *
	 * @param name name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Selection attr(final String name, final Double value) /*-{
		return this.attr(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).attr(name, value);</pre>
	 *
	 * @param name name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Selection attr(final String name, final Boolean value) /*-{
		return this.attr(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).attr(name, function);</pre>
	 *
	 * @param name name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Selection attr(final String name, final DataFunction<?, ?> value) /*-{
		return this.attr(name, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(value));
	}-*/;
	
	/**
	 * <pre>$d3.style(name);</pre>
	 *
	 * @param name name of the attribute
	 * @return self
	 */
	public final native String style(final String name) /*-{
		return this.style(name);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).style(name, value);</pre>
	 * 
	 * @param name name of the style attribute
	 * @param value value of the style attribute
	 * @return self
	 */
	public final native Selection style(final String name, final String value) /*-{
		return this.style(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).style(name, value);</pre>
	 * 
	 * @param name name of the style attribute
	 * @param value value of the style attribute
	 * @return self
	 */
	public final native Selection style(final String name, final Double value) /*-{
		return this.style(name, value);
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).data(values, key);</pre>
	 * 
	 * @param values values
	 * @param key key function
	 * @return self
	 */
	public final native Selection data(final Selection values, final DataFunction<?, ?> key) /*-{
		return this.data(values, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(key));
	}-*/;
	
	public final native Selection text(NodeFunction<?, Node> textFunction) /*-{
		return this.text(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(textFunction));
	}-*/;
	
	/**
	 * <pre>$d3.selectAll(selector).text();</pre>
	 * 
	 * @return Text selection
	 */
	public final native Text text() /*-{
		return this.text();
	}-*/;
	
	public final native Selection call(Selection callee) /*-{
		return this.call(callee);
	}-*/;
	
	public final native Selection on(final String type, final DataFunction<?,?> listener) /*-{
		return this.on(type, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(listener));
	}-*/;
	
	public final native Selection insert(final String type, final String before) /*-{
		return this.insert(type, before);
	}-*/;
	
	public final native Selection enter() /*-{
		return this.enter();
	}-*/;
	
	public final native Selection exit() /*-{
		return this.exit();
	}-*/;
	
	public final native Transition transition() /*-{
		return this.transition();
	}-*/;
	
	public final native Selection forEach(DataFunction<?, ?> callback) /*-{
		return this.forEach(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(callback));
	}-*/;
	
	public final native Selection data(JavaScriptObject values, DataFunction<?, ?> key) /*-{
		return this.data(values, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(key));
	}-*/;
	
	public final native Selection remove() /*-{
		return this.remove();
	}-*/;
	
	public final native Selection translate(double x, double y) /*-{
		return this.translate([x, y]);
	}-*/;
	
	public final native ClientRect getBoundingClientRect() /*-{
		return this.getBoundingClientRect();
	}-*/;
	
	public final native double attrNumber(final String name) /*-{
		return this.attr(name);
	}-*/;
	
	public final native String attrString(final String name) /*-{
		return this.attr(name);
	}-*/;

	public final native JavaScriptObject attrObject(final String name) /*-{
		return this.attr(name);
	}-*/;
	
	/**
	 * <pre>$d3.select(selector).node();</pre>
	 *
	 * @return the Selections first Node.
	 */
	public final native Selection node() /*-{
		return this.node();
	}-*/;
	
	/**
	 * <pre>$d3.select(selector).data(values);</pre>
	 *
	 * @param values values
	 * @return self
	 */
	public final native Selection data(JavaScriptObject values) /*-{
		return this.data(values);
	}-*/;
	
	/**
	 * <pre>$d3.select(selector).text(string);</pre>
	 *
	 * @param string content of the node
	 */
	public final native Selection text(String string) /*-{
		return this.text(string);
	}-*/;
	
	public final native void scale(double scale) /*-{
		this.scale(scale);
	}-*/;
	
	public final native double scale() /*-{
		return this.scale();
	}-*/;
	
	public final native Selection parentNode() /*-{
		return this.parentNode;
	}-*/;
	
	public final native void appendChild(JavaScriptObject child) /*-{
		this.appendChild(child);
	}-*/;
	
	public final native void sort(SortFunction<?, Node> comparator) /*-{
		this.sort(function(a, b) {
			return comparator.@de.jallalio.vaadin.component.client.api.functions.SortFunction::apply(Lcom/google/gwt/dom/client/Element;Lde/jallalio/vaadin/component/client/api/types/Node;Lde/jallalio/vaadin/component/client/api/types/Node;)(null, a, b);
		});
	}-*/;
}
