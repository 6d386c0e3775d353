package oracle.webcenter.portlet.dt.editor.utils;

import java.util.logging.Logger;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.resource.PortletEditorBundle;

/**
 * Hands out loggers for the portlet editor component that are tied to PortletEditorBundle.
 */
public class PortletDTLogger {
    private static final String DT_LOGGING_COMPONENT = "oracle.webcenter.portlet.dt.editor";
    private static final String RESOURCE_BUNDLE = PortletEditorBundle.class.getName();

    /**
     * No instance required for this class
     */
    private PortletDTLogger(){
    }


    /**
     * Helper method for getting a {@link Logger} to log messages for this component
     * in the default <code>PortletEditorBundle</code>.
     *
     * @return {@link Logger} to log messages for this component
     */
    public static final Logger getLogger(){
        // java.util.logging keeps one logger per name, so every call returns the same logger for
        // this component and bundle.
        return Logger.getLogger(DT_LOGGING_COMPONENT, RESOURCE_BUNDLE);
    }

    /**
     * Creates {@link ADFLogger} to log messages for this component 
     * in the default <code>PortletEditorBundle</code>.
     *
     * @return {@link ADFLogger} to log messages for this component
     */
    public static final ADFLogger getADFLogger(){
        // Uses the same component name and bundle as getLogger, so both kinds of logger report
        // under one name.
        return ADFLogger.createADFLogger(DT_LOGGING_COMPONENT, RESOURCE_BUNDLE);
    }
}
