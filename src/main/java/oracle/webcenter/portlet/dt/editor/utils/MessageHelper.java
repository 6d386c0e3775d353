package oracle.webcenter.portlet.dt.editor.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.resource.PortletEditorBundle;

public final class MessageHelper {
	/**
	 * Must stay declared before BUNDLE, because the static bundle lookup logs through it when the
	 * bundle is missing.
	 */
	private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    private static final String BUNDLE_NAME = PortletEditorBundle.class.getName();
    
    /**
     * Bundle for the default locale, looked up once and kept statically.
     */
    private static final ResourceBundle BUNDLE =
        getResourceBundle(BUNDLE_NAME, Locale.getDefault());

    private static final String SOURCE_CLASS = MessageHelper.class.getName();

    public static ResourceBundle getResourceBundle(String bundleName,
                                                     Locale locale) {
        final String method = "getResourceBundle()";
        // A null locale falls back to the JVM default.
        Locale l = locale == null ? Locale.getDefault() : locale;
        ResourceBundle bundle = null;
        try {
            // Use the ClassLoader of the bundle class to locate the resource
            ClassLoader loader = PortletEditorBundle.class.getClassLoader();
            bundle = ResourceBundle.getBundle(bundleName, l, loader);
        } catch (MissingResourceException mre) {
            sLogger.logp(ADFLogger.WARNING, SOURCE_CLASS, method,
                         "Missing resource bundle", bundleName);
        }
        // Null when the bundle is missing; a warning is logged instead of throwing.
        return bundle;
       }

    private MessageHelper() {
    }
    
    public static String get(final String key) {
        // Throws MissingResourceException for an unknown key.
        return BUNDLE.getString(key);
    }
    
    /**
     * Format a message parameters. 
     * @param key Key in resource bundle
     * @param params array to use for message paramters
     * @return the formatted message
     */
    public static String get(final String key, final Object[] params) {
        String message = get(key);
        // Without params the pattern text is returned as-is. With params, MessageFormat treats
        // quotes and braces specially, e.g. "File {0}" with {"a.xml"} gives "File a.xml".
        if (params != null && params.length > 0) {
            message = MessageFormat.format(message, params);
        }
        return message;
    }
}
