package de.jallalio.vaadin.component.client.api.types;

import com.google.gwt.core.client.JavaScriptObject;

public class Node extends DataObject {

	protected Node() { /* JSNI Overlay Constructor */ }
	
	public final native String id() /*-{
	    return this.id;
	}-*/;

	public final native void id(String id) /*-{
	    this.id = id;
	}-*/;
	
	public final native String name() /*-{
	    return this.name;
	}-*/;

	public final native double x() /*-{
	    return this.x;
	}-*/;

	public final native void x(double x) /*-{
	 this.x = x;
	}-*/;
	
	public final native double y() /*-{
	    return this.y;
	}-*/;

	public final native void y(double y) /*-{
	 this.y = y;
	}-*/;
	
	public final native int depth() /*-{
	    return this.depth;
	}-*/;

	public final native Node parent() /*-{
	    return this.parent;
	}-*/;
	
	public final native JavaScriptObject data() /*-{
	    return this.data;
	}-*/;

	public final native JsArray<Node> children() /*-{
	    return this.children;
	}-*/;
	
	public final native void children(JsArray<Node> tempChildren) /*-{
	    this.children = tempChildren;
	}-*/;
	
	public final native JsArray<Node> tempChildren() /*-{
	    return this._children;
	}-*/;
	
	public final native void tempChildren(JsArray<Node> children) /*-{
	    this._children = children;
	}-*/;
	
	public final native int width() /*-{
	    return this.width;
	}-*/;
	
	public final native int height() /*-{
	    return this.height;
	}-*/;
	
	public final native void width(double w) /*-{
	    this.width = w;
	}-*/;
	
	public final native void height(double h) /*-{
	    this.height = h;
	}-*/;
	
	public final native String clazz() /*-{
	    return this.clazz;
	}-*/;
	
	public final native void px(double px) /*-{
	    this.px = px;
	}-*/;
	
	public final native void py(double py) /*-{
	    this.py = py;
	}-*/;
	
	public final native void fixed(boolean fixed) /*-{
	    this.fixed = fixed;
	}-*/;
	
	public final native double px() /*-{
	    return this.px;
	}-*/;
	
	public final native double py() /*-{
	    return this.py;
	}-*/;
}
