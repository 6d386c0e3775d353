package oracle.webcenter.portlet.dt.editor.utils;

import java.util.Collection;
import java.util.Iterator;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;

/**
 * Class containing factory methods to get browser filters
 *
 */
public final class PortletBrowserFilterFactory {
	private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
	
	private PortletBrowserFilterFactory() {
	}

	/**
	 * Get a filter to filter Portlet Filters: must directly implement one of
	 * the action, event, render or resource filter interfaces
	 * 
	 * @return ClassPackageBrowserFilterV2 for filtering portlet filters
	 */
	public static final ClassPackageBrowserFilterV2 getPortletFilterBrowserFilter() {
		// A new instance is created on each call; the filter keeps no state.
		return new PortletFilterBrowserFilter();
	}
	
	/**
	 * Filter accepts packages and javaClass elements if the javaClass 
	 * directly implements one of the portlet filter interfaces.
	 */
	private static class PortletFilterBrowserFilter 
	                       implements ClassPackageBrowserFilterV2 {
        /**
         * Fixed label used as the source class in log records.
         */
        private static final String SOURCE_CLASS =
            "PortletFilterBrowserFilter";

	    @Override
	    public boolean acceptPackage(String p) {
	    	// Accept all packages
	        return true;
	    }
		
	    @Override
	    public boolean acceptClass(JavaClass cls) {
	    	final String method = "acceptClass";
			if (cls == null) {
				return false;
			}
			// get all interfaces implemented by the class
			Collection interfaces = cls.getInterfaces();
			// A class for which getInterfaces returns nothing is rejected, whatever its
			// superclasses implement.
			if (interfaces == null || interfaces.size() == 0) {
				if (sLogger.isFinest()) {
				    sLogger.finest(SOURCE_CLASS, method, 
				    "interfaces is null or empty");
				}
				return false;
			}
			// The Collection and Iterator are raw, so elements come back as plain Objects, hence
			// the instanceof check below.
			Iterator iter = interfaces.iterator();
			// For each implemented interface, check to see if it is
			// one of the portlet filter interfaces
			while(iter.hasNext()) {
				// Note: there can be generics class, e.g. GenericsType,
				// we only care about JavaType, so ignore others
				Object o = iter.next();
				if (o instanceof JavaType) {
				    String fullName = 
					     ((JavaType)o).getQualifiedName();
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, 
                        "fullName of implemented interface is: " + 
                        fullName);
                    }
                    
                    // The qualified name must exactly match one of the four portlet filter
                    // interface constants. The first match accepts the class; any other interface
                    // is passed over and the loop continues.
                    if (fullName.equals(
                        PortletEditorConstants.
                        PORTLET_FILTER_ACTION_FILTER_INTERFACE_NAME) || 
                        fullName.equals(
                        PortletEditorConstants.
                        PORTLET_FILTER_EVENT_FILTER_INTERFACE_NAME) || 
                        fullName.equals(
                        PortletEditorConstants.
                        PORTLET_FILTER_RENDER_FILTER_INTERFACE_NAME) || 
                        fullName.equals(
                        PortletEditorConstants.
                        PORTLET_FILTER_RESOURCE_FILTER_INTERFACE_NAME)) {
                        return true;
                    }
				}
			} 
			//otherwise not a filter
			return false;
	    }
	}
}
