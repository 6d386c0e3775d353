/*
 * Reads and writes a QName stored in an element's text, with its namespace taken from an xmlns
 * attribute on that element or from an in-scope prefix binding. getQName reads the DOM inside a
 * read-only task, and setQName edits it inside a named transaction task. Both run against the view
 * from getXmlView() and act on the element returned by getElement(). A value written by setQName
 * reads back through getQName in either the prefixed or the bare text form, depending on whether
 * the element resolves a prefix for the namespace.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.logging.Level;

import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Base class for elements whose text content is a QName, written either as
 * "prefix:localPart" with the prefix declared by an xmlns attribute, or as a
 * plain local part whose namespace comes from the element's xmlns attribute.
 */
public class QNameNode
       extends XmlElementNode
{
    public QNameNode
      ( PortletEditorXmlGui gui
      , Element element
      , XmlElementNode parent
      )
    {
        super(gui, element, parent);
    }

    /**
     * Returns null when the element has no text content. Otherwise the text is split at its first
     * colon, so "a:b:c" gives prefix "a" and local part "b:c".
     */
    public QName getQName()
    {
        String method = "getQName";
        QName qname  = null;

        // The DOM is read inside a ReadOnlyTask rather than directly, and runImpl's result, null
        // included, comes back through run below.
        ReadOnlyTask<QName>getQNameTask =
          new ReadOnlyTask<QName>()
          {
              @Override
              protected QName runImpl( AbstractModel model )
              {
                  QName retrievedQName = null;
                  Element element = getElement();
                  String elementText = element.getTextContent();

                  String attributeName = null;
                  String attributeValue = null;
                  // Records only the first attribute whose name starts with "xmlns" in any letter
                  // case. Its value is used only when the text carries no prefix.
                  if ( element.hasAttributes() )
                  {
                      NamedNodeMap attrMap = element.getAttributes();
                      for ( int i = 0; i < attrMap.getLength(); i++ )
                      {
                        Attr attr = (Attr)attrMap.item(i);
                        // Following is valid XML: <qname xmlns:z="...">z:foo</qname>
                        if ( sLogger.isFinest() )
                        {
                            sLogger.logp(Level.FINEST,SOURCE_CLASS,method,"in getQName");
                            sLogger.finest("Attr("+i+"), name=" + attr.getName() +
                                           ", value="+attr.getValue()
                                          );
                            sLogger.finest("attr.getNamespaceURI()="+attr.getNamespaceURI()+
                                          ", attr.getPrefix()="+attr.getPrefix()
                                         );
                            sLogger.finest("attr.lookupNamespaceURI(x)="+
                                            attr.lookupNamespaceURI("x")
                                         );
                            sLogger.finest("attr.lookupNamespaceURI(y)="+
                                            attr.lookupNamespaceURI("y")
                                         );
                            sLogger.finest("attr.lookupNamespaceURI(z)="+
                                            attr.lookupNamespaceURI("z")
                                         );
                        }
                        if ( attr.getName().toLowerCase().startsWith("xmlns") )
                        {
                          attributeName = attr.getName();
                          attributeValue = attr.getValue();
                          break;
                        }
                      }
                  }

                  if ( elementText != null )
                  {
                    int ind = elementText.indexOf(":");
                    String prefix;
                    String lookupNamespaceURI;
                    // Prefixed form: the namespace comes from the prefix's in-scope binding
                    // through lookupNamespaceURI, which may sit on an ancestor, not from the
                    // attribute recorded above.
                    if ( ind >= 0 )
                    {
                      prefix = elementText.substring(0, ind);
                      lookupNamespaceURI = element.lookupNamespaceURI(prefix);
                      if ( sLogger.isFinest() )
                      {
                          sLogger.finest("*** prefix = "+ prefix);
                          sLogger.finest("*** lookupNamespaceURI = "+ lookupNamespaceURI);
                      }
                      String localPart = elementText.substring(ind+1);
                      // An unbound prefix gives a null URI, which the QName constructor turns into
                      // the empty namespace URI. For example, <qname xmlns:z="ns1">z:foo</qname>
                      // yields namespace "ns1", local part "foo" and prefix "z".
                      retrievedQName = new QName(lookupNamespaceURI,localPart,prefix);
                    }
                    else
                    {
                      // Bare form: the namespace is the first xmlns attribute's value, or the
                      // empty URI if none was found. For example, <qname xmlns="ns1">foo</qname>
                      // yields namespace "ns1" and local part "foo".
                      String namespaceURI = attributeValue;
                      String localPart = elementText;
                      retrievedQName = new QName(namespaceURI,localPart);
                    }
                  }
                  return retrievedQName;
              }
          };

        qname = (QName) getQNameTask.run(getXmlView());

        return qname;
    }

    /**
     * Sets the given QName on this element. Does nothing if the QName is null
     * or has no namespace URI.
     *
     * Every existing xmlns attribute is overwritten with the namespace URI of
     * the argument; if there is none, an "xmlns:x" declaration is added. The
     * text content is then set to the local part, prefixed with whatever
     * prefix the element resolves for that namespace.
     */

    public void setQName(QName qname)
    {
        String method = "setQName";
        final String transactionName = "setQName";
        if ( qname == null || qname.getNamespaceURI() == null ||
             qname.getNamespaceURI().equals("")
           )
        {
          return;
        }

        final String txnName = transactionName;
        final String namespace = qname.getNamespaceURI();
        final String localPart = qname.getLocalPart();
        // QName.getPrefix gives an empty string, not null, for an unprefixed argument. The text
        // written in the task uses the prefix the element resolves, not this one.
        final String prefix = qname.getPrefix();

        if ( sLogger.isFinest() )
        {
          sLogger.logp(Level.FINEST,SOURCE_CLASS,method,"in setQName");
          sLogger.finest("in " + method + ", qname = " + qname);
          sLogger.finest("in " + method + ", namespace = " + namespace +
                         ", localPart = " + localPart + ", prefix = " + prefix
                        );
        }

        String elementText = localPart;
        if ( prefix != null )
        {
          elementText = prefix + ":" + localPart;
        }
        try
        {
            FixedNameTransactionTask task =
             new FixedNameTransactionTask(txnName)
             {
                    @Override
                    protected void performTask(AbstractModel model)
                    {
                        // Every attribute whose name begins with "xmlns", matched case-sensitively
                        // here, is rebound to the new namespace, so several declarations all end
                        // up pointing at the same URI.
                        Element currentEl = getElement();
                        boolean hasSetAttr = false;
                        if ( currentEl.hasAttributes() )
                        {
                            NamedNodeMap attrMap = currentEl.getAttributes();
                            for ( int i = 0; i < attrMap.getLength(); i++ )
                            {
                                Attr attr = (Attr)attrMap.item(i);
                                if ( sLogger.isFinest() )
                                {
                                  sLogger.logp( Level.FINEST, SOURCE_CLASS, method,
                                                "attr[" + i + "] = " + attr
                                              );
                                  sLogger.finest("attr.getName = "+ attr.getName());
                                  sLogger.finest("attr.getValue = "+ attr.getValue());
                                }
                                if ( attr.getName() != null && attr.getName().startsWith("xmlns"))
                                {
                                    // Overwrite the namespace URI regardless of
                                    // which prefix this declaration binds.
                                    attr.setValue(namespace);
                                    hasSetAttr = true;
                                }
                            }
                        }
                        if ( !hasSetAttr )
                        {
                            // No namespace declaration yet: add one with an "x" prefix.
                            currentEl.setAttributeNS
                             ( "http://www.w3.org/2000/xmlns/", "xmlns:x", namespace
                             );
                        }
                        // Use the prefix the element resolves for the namespace,
                        // which need not match the prefix of the QName argument.
                        
                        String prefix = currentEl.lookupPrefix(namespace);

                        // Example: for <qname xmlns="ns1">old</qname> and QName("ns2","bar"), the
                        // default declaration becomes "ns2" and lookupPrefix finds no prefix for a
                        // default binding, so the text becomes "bar". With no attributes at all,
                        // xmlns:x="ns2" is added and the text becomes "x:bar".
                        String textValue = localPart;
                        if ( prefix != null )
                        {
                            textValue = prefix + ":" + localPart;
                        }
                        currentEl.setTextContent(textValue);
                    }
            };
            // The attribute changes and the text change run together as one transaction named
            // "setQName" against the XML view.
            task.run(getXmlView());
        }
        catch (Exception e)
        {
            // Establish the msg for the Exception we've caught:
            String excMsg = MessageHelper.get( "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                               new Object[]{transactionName, e,}
                                             );
            // The failure is only logged and not rethrown, so a caller gets no signal that the
            // update did not happen.
            sLogger.severe(excMsg, e);
        }
    }

  /**
   * Shared by both methods. Finest-level output is built only after an isFinest check, which keeps
   * the string concatenation off the normal path.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = QNameNode.class.getName();

}
