package de.jallalio.vaadin.component.client.api.types;

import de.jallalio.vaadin.component.client.api.Selection;
import de.jallalio.vaadin.component.client.api.functions.DataFunction;

public class Text extends DataObject {

	protected Text() { /* JSNI Overlay Constructor */ }
	
	/**
	 * A Java DataFunction cannot be called from JavaScript directly, so it goes through D3.wrap
	 * first.
	 */
	public final native Selection forEach(DataFunction<?, ?> call) /*-{
	    return this.forEach(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(call));
	}-*/;
	
	public final native Selection node() /*-{
	    return this.node();
	}-*/;
	
	public final native String tagName() /*-{
	    return this.tagName;
	}-*/;
	
	public final native String textContent() /*-{
	    return this.textContent;
	}-*/;
	
	public final native Selection textContent(String text) /*-{
	    this.textContent = text;
	    return this;
	}-*/;
	
	/**
	 * Reads the attribute as a number; parseFloat yields NaN when the attribute is absent or not
	 * numeric.
	 */
	public final native double x() /*-{
	    return parseFloat(this.getAttribute("x"));
	}-*/;
	
	public final native double y() /*-{
	    return parseFloat(this.getAttribute("y"));
	}-*/;
	
	/**
	 * Returns the raw attribute string, so values with units such as "em" are kept; null when
	 * unset.
	 */
	public final native String dy() /*-{
	    return this.getAttribute("dy");
	}-*/;
	
	public final native String dx() /*-{
	    return this.getAttribute("dx");
	}-*/;
	
	public final native Text x(double x) /*-{
	    this.setAttribute("x", x);
	    return this;
	}-*/;
	
	public final native Text y(double y) /*-{
	    this.setAttribute("y", y);
	    return this;
	}-*/;
	
	public final native Text dy(String dy) /*-{
	    this.setAttribute("dy", dy);
	    return this;
	}-*/;
	
	public final native Text dx(String dx) /*-{
	    this.setAttribute("dx", dx);
	    return this;
	}-*/;
	
	public final native ClientRect getBoundingClientRect() /*-{
	    return this.getBoundingClientRect();
	}-*/;
}
