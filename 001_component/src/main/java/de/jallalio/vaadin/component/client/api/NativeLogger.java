package de.jallalio.vaadin.component.client.api;

/**
 * This class provides public static access to native javascript logging used
 * mostly when debugging.
 */
public final class NativeLogger {

    /**
     * Logs values from Java to the js console.
     *
     * @param m The objects/messages
     */
    public final static native void log( Object m ) /*-{
		$wnd.console.log( $wnd.JSON.stringify(m));
   	}-*/;
}
