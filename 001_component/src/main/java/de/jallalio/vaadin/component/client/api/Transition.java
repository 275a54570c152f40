package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

import de.jallalio.vaadin.component.client.api.functions.DataFunction;

public class Transition extends JavaScriptObject {

	protected Transition() {
	}

	/**
	 * $d3.selectAll(selector).transition().delay(time);
	 *
	 * @param millisecondDelay time in ms
	 * @return self
	 */
	public final native Transition delay(final int millisecondDelay) /*-{
		return this.delay(millisecondDelay);
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().duration(time);</pre>
	 *
	 * @param duration duration in ms
	 * @return self
	 */
	public final native Transition duration(final int duration) /*-{
		return this.duration(duration);
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().attr(name, value);</pre>
	 *
	 * @param name  name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Transition attr(final String name, final String value) /*-{
		return this.attr(name, value);
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().attr(name, value);</pre>
	 *
	 * @param name  name of the attribute
	 * @param value target value
	 * @return self
	 */
	public final native Transition attr(final String name, final int value) /*-{
		return this.attr(name, value);
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().attr(name, value);</pre>
	 *
	 * @param name  name of the attribute
	 * @param value target function
	 * @return self
	 */
	public final native Transition attr(final String name, final DataFunction<?, ?> value) /*-{
		return this.attr(name, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(value));
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().remove();</pre>
	 *
	 * @return self
	 */
	public final native Transition remove() /*-{
		return this.remove();
	}-*/;

	/**
	 * <pre>$d3.selectAll(selector).transition().transition();</pre>
	 *
	 * @return new Transition
	 */
	public final native Transition transition() /*-{
		return this.transition();
	}-*/;
}
