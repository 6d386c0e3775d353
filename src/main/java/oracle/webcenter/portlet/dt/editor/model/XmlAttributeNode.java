package oracle.webcenter.portlet.dt.editor.model;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Attr;

/**
 * Represents an XML attribute node.
 */
public class XmlAttributeNode extends XmlModelNode {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    /**
     * Constructor.
     *
     * @param gui
     * @param attribute
     * @param parent
     */
    XmlAttributeNode(PortletEditorXmlGui gui, Attr attribute, XmlModelNode parent) {
        super(gui, attribute, parent);
        // toString reads the live Attr rather than the cached fields, so it can run before they
        // are set.
        if (sLogger.isFinest()) {
            sLogger.finest("Instantiating..." + toString());
        }
        // Name and value are cached here. getValue returns the cache, so changes made to the Attr
        // outside setValue are not reflected.
        mName = attribute.getName();
        mValue = attribute.getValue();
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Sets the value.
     *
     * @param value
     */
    public void setValue(final String value) {
        String transactionName = "setAttributeValue";

        try {
            // The DOM write runs as a named transaction task on the XML view, not directly on the
            // Attr.
            FixedNameTransactionTask task =
                new FixedNameTransactionTask(transactionName) {
                    protected void performTask(AbstractModel model) {
                        getAttr().setValue(value);
                    }
                };
            task.run(getXmlView());
            // The cache is updated only if the task completes. On an exception the error is
            // logged, the old value is kept and nothing is thrown to the caller.
            mValue = value;
        } catch (Exception e) {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                            new Object[] {transactionName, e}), e);
        }
    }

    /**
     * Checks to see if this attribute is required.
     *
     * @return <code>true</code> if this attribute is required; <code>false</code> otherwise
     */
    public boolean isRequired() {
        XmlMetadataResolver resolver = getXmlView().getXmlMetadataResolver();
        // Whether the attribute is required depends on its key under the parent element's key, so
        // the node must have a parent.
        return resolver.isRequired(getXmlKey(), getParent().getXmlKey());
    }

    /**
     * Returns a String representation of this object.
     *
     * @return a String representation of this object
     */
    public String toString() {
        // Attribute name and value are read inside a read-only task on the XML view.
        ReadOnlyTask<String> toStringTask =
            new ReadOnlyTask<String>() {
                protected String runImpl(AbstractModel model) {
                    StringBuilder builder = new StringBuilder(100);

                    builder.append("XmlAttributeNode Name=[");
                    builder.append(getAttr().getName());
                    builder.append("] Value=[");
                    builder.append(getAttr().getValue());
                    builder.append("] ID=[");
                    builder.append(System.identityHashCode(XmlAttributeNode.this));
                    builder.append("]");

                    // Assumes the parent of an attribute node is always an element node.
                    XmlElementNode parent = (XmlElementNode)getParent();
                    builder.append(" Parent=[");
                    builder.append(System.identityHashCode(parent));
                    builder.append("]");
    
                    return builder.toString();
                }
            };
        return toStringTask.run(getXmlView());
    }

    /**
     * Returns the attribute node.
     *
     * @return the attribute node
     */
    private Attr getAttr() {
        return (Attr)getNode();
    }

    /** The attribute name. */
    private String mName = null;
    /** The attribute value. */
    private String mValue = null;
}
